/*
 * Reply with a String code and a list of DataBean entries, each holding flower, rewardmoney,
 * content and commentlable as strings.
 */
package com.example.admin.dongdaoz_business.entity;

import java.util.List;

/** The company's evaluation of a candidate. */
public class RencaiPingjia {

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
     * Not Serializable, so an entry cannot go into an Intent extra as it is.
     */
    public static class DataBean {

        /**
         * flower and rewardmoney are text, so parse them before any arithmetic.
         */
        private String flower;
        private String rewardmoney;
        private String content;
        /**
         * A Gson-style mapper binds by field name, so the reply key must match this exact
         * spelling.
         */
        private String commentlable;

        public String getFlower() {
            return flower;
        }

        public void setFlower(String flower) {
            this.flower = flower;
        }

        public String getRewardmoney() {
            return rewardmoney;
        }

        public void setRewardmoney(String rewardmoney) {
            this.rewardmoney = rewardmoney;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getCommentlable() {
            return commentlable;
        }

        public void setCommentlable(String commentlable) {
            this.commentlable = commentlable;
        }
    }
}
