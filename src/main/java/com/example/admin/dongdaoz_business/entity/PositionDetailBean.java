/*
 * Holds a response made of a code, a message and a list of nested records, with every field in
 * both classes a String kept exactly as set and never parsed or checked. Neither class implements
 * Serializable, so writing either one with ObjectOutputStream throws NotSerializableException.
 */
package com.example.admin.dongdaoz_business.entity;

import java.util.List;

/**
 * The header uses code and msg, both Strings, rather than the int state and info of the other
 * beans here. Code that tests state cannot be reused unchanged, because testing code means
 * comparing text.
 */
public class PositionDetailBean {

    private String code;
    private String msg;
    /**
     * Null until setData runs, and getData returns the stored list itself, so changes through it
     * are shared.
     */
    private List<DataBean> data;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Static nested, so it is created without an outer PositionDetailBean instance.
     */
    public static class DataBean {

        /**
         * id is a String here, while the records in MyYaoQingBean and NearbyTalents hold id as an
         * int. Moving values between them needs Integer.parseInt or String.valueOf.
         */
        private String id;
        private String biaoti;
        private String gongzuonianxian;
        /**
         * yuexinqishi and yuexinjiezhi are Strings, so comparing them as numbers needs parsing. As
         * text, "9000" compares greater than "10000" because '9' is greater than '1'.
         */
        private String yuexinqishi;
        private String yuexinjiezhi;
        /**
         * xueli and xuelicn are separate fields, and setting one leaves the other unchanged.
         */
        private String xueli;
        private String xuelicn;
        /**
         * renshu is a String, so any count arithmetic needs it parsed first.
         */
        private String renshu;
        private String biaoqian;
        private String zhiweimiaoshu;
        private String zhuanye;
        /**
         * rewardflag is a String here but an int in MyYaoQingBean.ListBean, so copying between the
         * two needs conversion. A test against "0" here is a text comparison, not the numeric test
         * made there.
         */
        private String rewardflag;
        /**
         * balancemoney is a String, so it must be parsed before any arithmetic, and a non-numeric
         * value would make Integer.parseInt or Double.parseDouble throw NumberFormatException.
         */
        private String balancemoney;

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

        public String getXuelicn() {
            return xuelicn;
        }

        public void setXuelicn(String xuelicn) {
            this.xuelicn = xuelicn;
        }

        public String getRenshu() {
            return renshu;
        }

        public void setRenshu(String renshu) {
            this.renshu = renshu;
        }

        public String getBiaoqian() {
            return biaoqian;
        }

        public void setBiaoqian(String biaoqian) {
            this.biaoqian = biaoqian;
        }

        public String getZhiweimiaoshu() {
            return zhiweimiaoshu;
        }

        public void setZhiweimiaoshu(String zhiweimiaoshu) {
            this.zhiweimiaoshu = zhiweimiaoshu;
        }

        public String getZhuanye() {
            return zhuanye;
        }

        public void setZhuanye(String zhuanye) {
            this.zhuanye = zhuanye;
        }

        public String getRewardflag() {
            return rewardflag;
        }

        public void setRewardflag(String rewardflag) {
            this.rewardflag = rewardflag;
        }

        public String getBalancemoney() {
            return balancemoney;
        }

        public void setBalancemoney(String balancemoney) {
            this.balancemoney = balancemoney;
        }
    }
}
