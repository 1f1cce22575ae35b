/*
 * Holds a response whose code and msg are both strings, plus a list of DataBean rows. Each row is
 * a flat set of string fields with plain getters and setters, and there is no parsing or checking.
 */
package com.example.admin.dongdaoz_business.entity;

import java.util.List;

public class ChildFragment1NewBean {

    /**
     * code : 1
     * msg : 获取意向简历列表数据成功
     */

    private String code;
    /**
     * code is a String, so compare it with equals, e.g. "1".equals(getCode()), not with ==.
     */
    private String msg;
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

    /**
     * Returns the stored list itself, or null when none was set.
     */
    public List<DataBean> getData() {
        return data;
    }

    /**
     * Keeps the reference passed in, so later changes to that list appear through getData.
     */
    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * memberguid, touxiang and realname exist alongside the sampled keys even though the sample
     * omits them.
     */
    public static class DataBean {
        /**
         * sex : 1
         * diquid : 2818
         * diqucn : 戎华市
         * xueli : 0
         * gongzuonianfen : 100
         * qiwangyuexin : 3001-4500
         * zhiwei : 57
         * zhiweicn : 市场营销
         * jieshao : 我是一个很认真的人！
         * xingji : 2
         * refreshtime : 1486206589
         */

        private String memberguid;
        private String touxiang;
        private String realname;
        private String sex;
        private String diquid;
        private String diqucn;
        private String xueli;
        private String gongzuonianfen;
        /**
         * Held as one range string, e.g. 3001-4500, not split into two numbers.
         */
        private String qiwangyuexin;
        private String zhiwei;
        private String zhiweicn;
        private String jieshao;
        private String xingji;
        /**
         * Stored as given, e.g. the sample 1486206589 stays text, and no conversion happens here.
         */
        private String refreshtime;

        /**
         * Returns null until setTouxiang is called.
         */
        public String getTouxiang() {
            return touxiang;
        }

        public void setTouxiang(String touxiang) {
            this.touxiang = touxiang;
        }

        public String getRealname() {
            return realname;
        }

        public void setRealname(String realname) {
            this.realname = realname;
        }

        public String getMemberguid() {
            return memberguid;
        }

        public void setMemberguid(String memberguid) {
            this.memberguid = memberguid;
        }

        public String getXueli() {
            return xueli;
        }

        public void setXueli(String xueli) {
            this.xueli = xueli;
        }

        public String getGongzuonianfen() {
            return gongzuonianfen;
        }

        public void setGongzuonianfen(String gongzuonianfen) {
            this.gongzuonianfen = gongzuonianfen;
        }

        public String getQiwangyuexin() {
            return qiwangyuexin;
        }

        public void setQiwangyuexin(String qiwangyuexin) {
            this.qiwangyuexin = qiwangyuexin;
        }

        public String getSex() {
            return sex;
        }

        public void setSex(String sex) {
            this.sex = sex;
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

        public String getJieshao() {
            return jieshao;
        }

        public void setJieshao(String jieshao) {
            this.jieshao = jieshao;
        }

        public String getRefreshtime() {
            return refreshtime;
        }

        public void setRefreshtime(String refreshtime) {
            this.refreshtime = refreshtime;
        }

        public String getXingji() {
            return xingji;
        }

        /**
         * Like the other setters, stores the value without checks, so null is allowed.
         */
        public void setXingji(String xingji) {
            this.xingji = xingji;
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
    }
}
