/*
 * Reply with a String code and a list of DataBean postings. DataBean implements Serializable, so
 * one posting can go whole into an Intent or Bundle extra. The outer reply class is not
 * Serializable, so only single records can travel that way. Every record field is a String,
 * rewardflag and rewardmoneymax included, so callers must parse or compare text themselves.
 */
package com.example.admin.dongdaoz_business.entity;

import java.io.Serializable;
import java.util.List;

/** The company's own job postings. */
public class CompanyPositionNew {

    /**
     * A String, unlike the int state of AccountM, so compare it with equals and not with ==.
     */
    private String code;
    /**
     * Null when the reply carries no data; check before iterating.
     */
    private List<DataBean> data;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * No serialVersionUID is declared, so the runtime derives one from the class structure.
     * Adding, removing or retyping a field changes it, and an instance serialized before the
     * change will not deserialize after it.
     */
    public static class DataBean implements Serializable {

        /**
         * Every field is a String, and String is Serializable, so the record serializes with no
         * custom code. A non-serializable field added here would make writeObject throw.
         */
        private String id;
        private String biaoti;
        /**
         * zhiwei and zhiweicn are kept side by side as separate strings. Nothing here derives one
         * from the other.
         */
        private String zhiwei;
        private String zhiweicn;
        private String gongzuonianxian;
        private String yuexinqishi;
        /**
         * yuexinqishi and yuexinjiezhi are plain strings. Comparing them as text orders them by
         * characters, so parse them before any numeric use.
         */
        private String yuexinjiezhi;
        private String xueli;
        private String biaoqian;
        /**
         * rewardflag is a String, not a boolean, so callers test it by comparing text.
         */
        private String rewardflag;
        /**
         * Also text, so parse it before arithmetic. Integer.parseInt throws NumberFormatException
         * on non-digit input.
         */
        private String rewardmoneymax;
        private String membertype;
        private String gongsming;
        private String qiyelogo;
        /**
         * Another String rather than a boolean, so it stays null when the reply omits it.
         */
        private String isxiaxian;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getBiaoti() {
            return biaoti;
        }

        public void setBiaoti(String biaoti) {
            this.biaoti = biaoti;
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

        public String getGongzuonianxian() {
            return gongzuonianxian;
        }

        public void setGongzuonianxian(String gongzuonianxian) {
            this.gongzuonianxian = gongzuonianxian;
        }

        public String getYuexinqishi() {
            return yuexinqishi;
        }

        public void setYuexinqishi(String yuexinqishi) {
            this.yuexinqishi = yuexinqishi;
        }

        public String getYuexinjiezhi() {
            return yuexinjiezhi;
        }

        public void setYuexinjiezhi(String yuexinjiezhi) {
            this.yuexinjiezhi = yuexinjiezhi;
        }

        public String getXueli() {
            return xueli;
        }

        public void setXueli(String xueli) {
            this.xueli = xueli;
        }

        public String getBiaoqian() {
            return biaoqian;
        }

        public void setBiaoqian(String biaoqian) {
            this.biaoqian = biaoqian;
        }

        public String getRewardflag() {
            return rewardflag;
        }

        public void setRewardflag(String rewardflag) {
            this.rewardflag = rewardflag;
        }

        public String getRewardmoneymax() {
            return rewardmoneymax;
        }

        public void setRewardmoneymax(String rewardmoneymax) {
            this.rewardmoneymax = rewardmoneymax;
        }

        public String getMembertype() {
            return membertype;
        }

        public void setMembertype(String membertype) {
            this.membertype = membertype;
        }

        public String getGongsming() {
            return gongsming;
        }

        public void setGongsming(String gongsming) {
            this.gongsming = gongsming;
        }

        public String getQiyelogo() {
            return qiyelogo;
        }

        public void setQiyelogo(String qiyelogo) {
            this.qiyelogo = qiyelogo;
        }

        public String getIsxiaxian() {
            return isxiaxian;
        }

        public void setIsxiaxian(String isxiaxian) {
            this.isxiaxian = isxiaxian;
        }
    }
}
