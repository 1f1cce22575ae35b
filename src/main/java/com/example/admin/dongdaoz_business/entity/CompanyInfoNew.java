/*
 * Holds a response with string code and msg and a list of DataBean rows of counts and amounts, all
 * kept as strings. Both the outer class and DataBean implement Serializable, so the whole object
 * can go through Java serialization, for example as an Intent extra.
 */
package com.example.admin.dongdaoz_business.entity;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so Java computes one from the class shape. Adding or removing a
 * field changes it, and data serialized before the change then fails to read back.
 */
public class CompanyInfoNew implements Serializable {

    /**
     * code : 1
     * msg : 查询我成功
     */

    private String code;
    private String msg;
    /**
     * List itself is not Serializable, so writing the object works only if the list set here is a
     * serializable type such as ArrayList, or null.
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
     * DataBean has to stay Serializable for the outer object to serialize, since each list element
     * is written too.
     */
    public static class DataBean implements Serializable{
        /**
         * gongsming : 12345
         * tote : 999523
         * alreadynum : 6
         * many : 3
         * resumecount : 105
         * yaoyuealldaycount : 1
         * yaoyueallcount : 42
         * totalmoney : 0.00
         * balancemoney : 0.00
         * creditscore : 500
         * membertype : 1
         * packname : 暂无收费项
         */

        private String gongsming;
        private String tote;
        private String alreadynum;
        private String many;
        private String resumecount;
        private String yaoyuealldaycount;
        private String yaoyueallcount;
        /**
         * Money values stay text, e.g. 0.00 in the sample, which keeps both decimal places but
         * means any arithmetic needs parsing first.
         */
        private String totalmoney;
        private String balancemoney;
        private String creditscore;
        private String membertype;
        private String packname;
        /**
         * qiyelogo is not in the sample above but has its own field and accessors.
         */
        private String qiyelogo;

        public String getQiyelogo() {
            return qiyelogo;
        }

        public void setQiyelogo(String qiyelogo) {
            this.qiyelogo = qiyelogo;
        }

        public String getMembertype() {
            return membertype;
        }

        public void setMembertype(String membertype) {
            this.membertype = membertype;
        }

        public String getPackname() {
            return packname;
        }

        public void setPackname(String packname) {
            this.packname = packname;
        }

        public String getGongsming() {
            return gongsming;
        }

        public void setGongsming(String gongsming) {
            this.gongsming = gongsming;
        }

        public String getTote() {
            return tote;
        }

        public void setTote(String tote) {
            this.tote = tote;
        }

        public String getAlreadynum() {
            return alreadynum;
        }

        public void setAlreadynum(String alreadynum) {
            this.alreadynum = alreadynum;
        }

        public String getMany() {
            return many;
        }

        public void setMany(String many) {
            this.many = many;
        }

        public String getResumecount() {
            return resumecount;
        }

        public void setResumecount(String resumecount) {
            this.resumecount = resumecount;
        }

        public String getYaoyuealldaycount() {
            return yaoyuealldaycount;
        }

        public void setYaoyuealldaycount(String yaoyuealldaycount) {
            this.yaoyuealldaycount = yaoyuealldaycount;
        }

        public String getYaoyueallcount() {
            return yaoyueallcount;
        }

        public void setYaoyueallcount(String yaoyueallcount) {
            this.yaoyueallcount = yaoyueallcount;
        }

        public String getTotalmoney() {
            return totalmoney;
        }

        public void setTotalmoney(String totalmoney) {
            this.totalmoney = totalmoney;
        }

        public String getBalancemoney() {
            return balancemoney;
        }

        public void setBalancemoney(String balancemoney) {
            this.balancemoney = balancemoney;
        }

        public String getCreditscore() {
            return creditscore;
        }

        /**
         * Stores the value as given; null and non-numeric text are accepted.
         */
        public void setCreditscore(String creditscore) {
            this.creditscore = creditscore;
        }
    }
}
