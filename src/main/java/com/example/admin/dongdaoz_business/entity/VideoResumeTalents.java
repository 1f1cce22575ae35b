/*
 * A serializable holder for a paged talent-list reply: a status code, a message, a total count and
 * a list of ListEntity records, each a flat set of fields that the code only stores and returns.
 * Nothing is computed or checked. Callers fill an instance through the setters and read it back
 * through the getters. The int fields default to 0 and the object fields to null until set.
 */
package com.example.admin.dongdaoz_business.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 视频简历人才
 */
public class VideoResumeTalents implements Serializable{

    /**
     * Only stored and returned; no value of state is checked or given meaning here.
     */
    private int state;
    private String info;
    /**
     * Kept apart from list, and nothing keeps the two in step, so dataCount may differ from
     * list.size(), for example a total across pages against the records on one page.
     */
    private int dataCount;
    /**
     * Stays null until setList is called, so readers must check it before iterating.
     */
    private List<ListEntity> list;

    public void setState(int state) {
        this.state = state;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public void setDataCount(int dataCount) {
        this.dataCount = dataCount;
    }

    public void setList(List<ListEntity> list) {
        this.list = list;
    }

    public int getState() {
        return state;
    }

    public String getInfo() {
        return info;
    }

    public int getDataCount() {
        return dataCount;
    }

    /**
     * Returns the same list object that was passed in, so changes a caller makes to it show up in
     * this holder too.
     */
    public List<ListEntity> getList() {
        return list;
    }

    /**
     * This class must be Serializable as well, because writing the outer object also writes every
     * element of list, and a non-serializable element would make that write fail. Being static, it
     * holds no reference to an enclosing VideoResumeTalents, so one record can be created, kept or
     * serialized on its own.
     */
    public static class ListEntity implements Serializable{

        /**
         * Primitive, so a record that never had setId called reports 0 rather than null.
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
        private String checked;
        private String xingji;
        private String xueli;
        private String xuelicn;

        public void setId(int id) {
            this.id = id;
        }

        public void setMemberguid(String memberguid) {
            this.memberguid = memberguid;
        }

        public void setRealname(String realname) {
            this.realname = realname;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }

        /**
         * An int, unlike the String fields around it, so an unset value reads as 0 and cannot be
         * told apart from a stored 0.
         */
        public void setChushengnianfen(int chushengnianfen) {
            this.chushengnianfen = chushengnianfen;
        }

        public void setGongzuonianfen(String gongzuonianfen) {
            this.gongzuonianfen = gongzuonianfen;
        }

        public void setTouxiang(String touxiang) {
            this.touxiang = touxiang;
        }

        public void setVideo(String video) {
            this.video = video;
        }

        public void setVideoimg(String videoimg) {
            this.videoimg = videoimg;
        }

        public void setCategory(String category) {
            this.category = category;
        }

        public void setCategorycn(String categorycn) {
            this.categorycn = categorycn;
        }

        public void setZhiwei(String zhiwei) {
            this.zhiwei = zhiwei;
        }

        public void setZhiweicn(String zhiweicn) {
            this.zhiweicn = zhiweicn;
        }

        public void setDiquid(String diquid) {
            this.diquid = diquid;
        }

        public void setDiqucn(String diqucn) {
            this.diqucn = diqucn;
        }

        public void setZhuangtai(String zhuangtai) {
            this.zhuangtai = zhuangtai;
        }

        public void setZhuangtaicn(String zhuangtaicn) {
            this.zhuangtaicn = zhuangtaicn;
        }

        public void setQiwangyuexin(String qiwangyuexin) {
            this.qiwangyuexin = qiwangyuexin;
        }

        public void setJieshao(String jieshao) {
            this.jieshao = jieshao;
        }

        public void setChecked(String checked) {
            this.checked = checked;
        }

        public void setXingji(String xingji) {
            this.xingji = xingji;
        }

        public void setXueli(String xueli) {
            this.xueli = xueli;
        }

        public void setXuelicn(String xuelicn) {
            this.xuelicn = xuelicn;
        }

        public int getId() {
            return id;
        }

        public String getMemberguid() {
            return memberguid;
        }

        public String getRealname() {
            return realname;
        }

        public String getSex() {
            return sex;
        }

        public int getChushengnianfen() {
            return chushengnianfen;
        }

        public String getGongzuonianfen() {
            return gongzuonianfen;
        }

        public String getTouxiang() {
            return touxiang;
        }

        public String getVideo() {
            return video;
        }

        public String getVideoimg() {
            return videoimg;
        }

        public String getCategory() {
            return category;
        }

        public String getCategorycn() {
            return categorycn;
        }

        public String getZhiwei() {
            return zhiwei;
        }

        public String getZhiweicn() {
            return zhiweicn;
        }

        public String getDiquid() {
            return diquid;
        }

        public String getDiqucn() {
            return diqucn;
        }

        public String getZhuangtai() {
            return zhuangtai;
        }

        public String getZhuangtaicn() {
            return zhuangtaicn;
        }

        public String getQiwangyuexin() {
            return qiwangyuexin;
        }

        public String getJieshao() {
            return jieshao;
        }

        public String getChecked() {
            return checked;
        }

        public String getXingji() {
            return xingji;
        }

        public String getXueli() {
            return xueli;
        }

        public String getXuelicn() {
            return xuelicn;
        }

        @Override
        public String toString() {
            // Lists every field in declaration order, putting quotes around Strings but not ints.
            // A null String prints as the quoted text null, so a record with only id 5 set starts
            // ListEntity{id=5, memberguid='null', realname='null'.
            return "ListEntity{" +
                    "id=" + id +
                    ", memberguid='" + memberguid + '\'' +
                    ", realname='" + realname + '\'' +
                    ", sex='" + sex + '\'' +
                    ", chushengnianfen=" + chushengnianfen +
                    ", gongzuonianfen='" + gongzuonianfen + '\'' +
                    ", touxiang='" + touxiang + '\'' +
                    ", video='" + video + '\'' +
                    ", videoimg='" + videoimg + '\'' +
                    ", category='" + category + '\'' +
                    ", categorycn='" + categorycn + '\'' +
                    ", zhiwei='" + zhiwei + '\'' +
                    ", zhiweicn='" + zhiweicn + '\'' +
                    ", diquid='" + diquid + '\'' +
                    ", diqucn='" + diqucn + '\'' +
                    ", zhuangtai='" + zhuangtai + '\'' +
                    ", zhuangtaicn='" + zhuangtaicn + '\'' +
                    ", qiwangyuexin='" + qiwangyuexin + '\'' +
                    ", jieshao='" + jieshao + '\'' +
                    ", checked='" + checked + '\'' +
                    ", xingji='" + xingji + '\'' +
                    ", xueli='" + xueli + '\'' +
                    ", xuelicn='" + xuelicn + '\'' +
                    '}';
        }
    }
}
