/*
 * Holds a response made of two header values and a list of nested records whose fields are nearly
 * all Strings, read and written only through direct getters and setters. No logic runs on set or
 * get, so values stay in whatever form they were given. The nested ListEntity implements
 * Serializable but the outer class does not. A ListEntity can therefore be written with Java
 * serialization on its own, while writing a NearbyTalents instance with ObjectOutputStream throws
 * NotSerializableException.
 */
package com.example.admin.dongdaoz_business.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Unlike MyYaoQingBean and OrderBean, there is no dataCount field, so the only size information is
 * the list itself.
 */
public class NearbyTalents {

    /**
     * state and info start as 0 and null and change only through their setters.
     */
    private int state;
    private String info;
    /**
     * Null until setList runs, and getList returns this same reference rather than a copy.
     */
    private List<ListEntity> list;

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public List<ListEntity> getList() {
        return list;
    }

    public void setList(List<ListEntity> list) {
        this.list = list;
    }

    /**
     * Static nested, so it needs no outer instance. Its name differs from the ListBean used by the
     * other list beans in this package.
     */
    public static class ListEntity implements Serializable {

        /**
         * id and chushengnianfen are the only int fields and default to 0; every other field is a
         * String and defaults to null.
         */
        private int id;
        private String memberguid;
        private String realname;
        private String sex;
        private int chushengnianfen;
        private String gongzuonianfen;
        private String touxiang;
        private String video;
        private String videoimg;
        /**
         * The pairs category/categorycn, zhiwei/zhiweicn, diquid/diqucn, zhuangtai/zhuangtaicn and
         * xueli/xuelicn are independent fields. Setting one member of a pair leaves the other
         * untouched, so the two can disagree.
         */
        private String category;
        private String categorycn;
        private String zhiwei;
        private String zhiweicn;
        private String diquid;
        private String diqucn;
        private String zhuangtai;
        private String zhuangtaicn;
        private String qiwangyuexin;
        private String jieshao;
        /**
         * checked is a String rather than a boolean, so tests on it must compare text.
         */
        private String checked;
        private String xingji;
        private String xueli;
        private String xuelicn;
        /**
         * Kept as a single unparsed String; any interpretation of its contents happens outside
         * this class.
         */
        private String baiduzuobiao;
        /**
         * distinct is a String, so ordering records by it numerically needs parsing first.
         * Compared as text, "10" sorts before "9".
         */
        private String distinct;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getMemberguid() {
            return memberguid;
        }

        public void setMemberguid(String memberguid) {
            this.memberguid = memberguid;
        }

        public String getRealname() {
            return realname;
        }

        public void setRealname(String realname) {
            this.realname = realname;
        }

        public String getSex() {
            return sex;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }

        public int getChushengnianfen() {
            return chushengnianfen;
        }

        public void setChushengnianfen(int chushengnianfen) {
            this.chushengnianfen = chushengnianfen;
        }

        public String getGongzuonianfen() {
            return gongzuonianfen;
        }

        public void setGongzuonianfen(String gongzuonianfen) {
            this.gongzuonianfen = gongzuonianfen;
        }

        public String getTouxiang() {
            return touxiang;
        }

        public void setTouxiang(String touxiang) {
            this.touxiang = touxiang;
        }

        public String getVideo() {
            return video;
        }

        public void setVideo(String video) {
            this.video = video;
        }

        public String getVideoimg() {
            return videoimg;
        }

        public void setVideoimg(String videoimg) {
            this.videoimg = videoimg;
        }

        public String getCategory() {
            return category;
        }

        public void setCategory(String category) {
            this.category = category;
        }

        public String getCategorycn() {
            return categorycn;
        }

        public void setCategorycn(String categorycn) {
            this.categorycn = categorycn;
        }

        public String getZhiwei() {
            return zhiwei;
        }

        public void setZhiwei(String zhiwei) {
            this.zhiwei = zhiwei;
        }

        public String getZhiweicn() {
            return zhiweicn;
        }

        public void setZhiweicn(String zhiweicn) {
            this.zhiweicn = zhiweicn;
        }

        public String getDiquid() {
            return diquid;
        }

        public void setDiquid(String diquid) {
            this.diquid = diquid;
        }

        public String getDiqucn() {
            return diqucn;
        }

        public void setDiqucn(String diqucn) {
            this.diqucn = diqucn;
        }

        public String getZhuangtai() {
            return zhuangtai;
        }

        public void setZhuangtai(String zhuangtai) {
            this.zhuangtai = zhuangtai;
        }

        public String getZhuangtaicn() {
            return zhuangtaicn;
        }

        public void setZhuangtaicn(String zhuangtaicn) {
            this.zhuangtaicn = zhuangtaicn;
        }

        public String getQiwangyuexin() {
            return qiwangyuexin;
        }

        public void setQiwangyuexin(String qiwangyuexin) {
            this.qiwangyuexin = qiwangyuexin;
        }

        public String getJieshao() {
            return jieshao;
        }

        public void setJieshao(String jieshao) {
            this.jieshao = jieshao;
        }

        public String getChecked() {
            return checked;
        }

        public void setChecked(String checked) {
            this.checked = checked;
        }

        public String getXingji() {
            return xingji;
        }

        public void setXingji(String xingji) {
            this.xingji = xingji;
        }

        public String getXueli() {
            return xueli;
        }

        public void setXueli(String xueli) {
            this.xueli = xueli;
        }

        public String getXuelicn() {
            return xuelicn;
        }

        public void setXuelicn(String xuelicn) {
            this.xuelicn = xuelicn;
        }

        public String getBaiduzuobiao() {
            return baiduzuobiao;
        }

        public void setBaiduzuobiao(String baiduzuobiao) {
            this.baiduzuobiao = baiduzuobiao;
        }

        public String getDistinct() {
            return distinct;
        }

        public void setDistinct(String distinct) {
            this.distinct = distinct;
        }
    }
}
