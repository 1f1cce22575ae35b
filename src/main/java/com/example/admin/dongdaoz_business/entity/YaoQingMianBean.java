/*
 * Reply with a String code and a list of DataBean postings. The entries share most field names
 * with CompanyPositionNew.DataBean but differ in three ways. They add updatetime and diqucn, they
 * drop zhiwei, rewardflag and isxiaxian, and they are not Serializable. Code that reads both kinds
 * must go through each type's own getters, because the two classes have no common supertype.
 */
package com.example.admin.dongdaoz_business.entity;

import java.util.List;

/** Postings offered when inviting a candidate. */
public class YaoQingMianBean {

    /**
     * Compare as text with equals.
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
     * Lacks Serializable, so an entry cannot go into an Intent extra as
     * CompanyPositionNew.DataBean can.
     */
    public static class DataBean {

        private String id;
        private String biaoti;
        /**
         * yuexinqishi and yuexinjiezhi are strings, so parse them before any numeric use.
         */
        private String yuexinqishi;
        private String yuexinjiezhi;
        private String membertype;
        /**
         * Text, not a number.
         */
        private String rewardmoneymax;
        private String qiyelogo;
        private String zhiweicn;
        /**
         * Kept as a raw string, and nothing here parses or formats it.
         */
        private String updatetime;
        /**
         * The same diqucn field name as in ChaXunFaPiaoBean.ListBean.
         */
        private String diqucn;
        private String xueli;
        private String gongzuonianxian;
        private String gongsming;
        /**
         * biaoqian is a single string, and nothing here splits it.
         */
        private String biaoqian;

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

        public String getMembertype() {
            return membertype;
        }

        public void setMembertype(String membertype) {
            this.membertype = membertype;
        }

        public String getRewardmoneymax() {
            return rewardmoneymax;
        }

        public void setRewardmoneymax(String rewardmoneymax) {
            this.rewardmoneymax = rewardmoneymax;
        }

        public String getQiyelogo() {
            return qiyelogo;
        }

        public void setQiyelogo(String qiyelogo) {
            this.qiyelogo = qiyelogo;
        }

        public String getZhiweicn() {
            return zhiweicn;
        }

        public void setZhiweicn(String zhiweicn) {
            this.zhiweicn = zhiweicn;
        }

        public String getUpdatetime() {
            return updatetime;
        }

        public void setUpdatetime(String updatetime) {
            this.updatetime = updatetime;
        }

        public String getDiqucn() {
            return diqucn;
        }

        public void setDiqucn(String diqucn) {
            this.diqucn = diqucn;
        }

        public String getXueli() {
            return xueli;
        }

        public void setXueli(String xueli) {
            this.xueli = xueli;
        }

        public String getGongzuonianxian() {
            return gongzuonianxian;
        }

        public void setGongzuonianxian(String gongzuonianxian) {
            this.gongzuonianxian = gongzuonianxian;
        }

        public String getGongsming() {
            return gongsming;
        }

        public void setGongsming(String gongsming) {
            this.gongsming = gongsming;
        }

        public String getBiaoqian() {
            return biaoqian;
        }

        public void setBiaoqian(String biaoqian) {
            this.biaoqian = biaoqian;
        }
    }
}
