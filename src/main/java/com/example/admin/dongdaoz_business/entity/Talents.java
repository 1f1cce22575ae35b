/*
 * Wraps an int state, a String info and a list of ListEntity entries, each entry holding one
 * profile summary. Almost every ListEntity field is a String, including some that are ints in
 * RenCaiDetail.ListEntity and RencaiInfo.ListBean. No accessor validates, converts or copies, so
 * unset fields stay null or 0.
 */
package com.example.admin.dongdaoz_business.entity;

import java.util.List;

/**
 * Does not implement Serializable, unlike RencaiInfo, so it cannot be written with Java object
 * serialization as it stands.
 */
public class Talents {

    private String info;
    private int state;
    /**
     * Null until setList runs; the setter stores the caller's list reference and getList returns
     * that same object, so edits on either side are shared.
     */
    private List<ListEntity> list;

    public void setInfo(String info) {
        this.info = info;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setList(List<ListEntity> list) {
        this.list = list;
    }

    public String getInfo() {
        return info;
    }

    public int getState() {
        return state;
    }

    public List<ListEntity> getList() {
        return list;
    }


    /**
     * Declares no equals or hashCode, so Object's identity-based versions apply. Two entries with
     * identical field values are not equal, and List.contains or indexOf only find the exact same
     * instance.
     */
    public static class ListEntity {

        /**
         * id and chushengnianfen are the only int fields here; id, memberguid and distinct have no
         * same-named counterpart in RenCaiDetail.ListEntity or RencaiInfo.ListBean.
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
         * category, zhuangtai and xueli are Strings here but ints in the detail classes.
         * Converting with Integer.parseInt throws NumberFormatException for null or non-numeric
         * text, so callers must handle that case.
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
        private String checked;
        private String xingji;
        private String xueli;
        private String xuelicn;
        private String distinct;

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

        /**
         * Stores the value as given; this field is not read by any other method in this class
         * beyond its getter.
         */
        public void setDistinct(String distinct) {
            this.distinct = distinct;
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

        /**
         * Returns null until setDistinct has been called.
         */
        public String getDistinct() {
            return distinct;
        }
    }
}
