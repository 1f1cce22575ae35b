/*
 * Holds one response: an int state, an info message and a list of ListBean rows. Each row is a
 * flat set of string fields with plain getters and setters. Nothing here parses, checks or
 * converts values, so readers get back exactly what was stored.
 */
package com.example.admin.dongdaoz_business.entity;

import java.util.List;

/**
 * Every field starts as 0 or null and changes only through its setter.
 */
public class ChildFragment1Bean {

    /**
     * state : 1
     * info : 返回成功
     */

    private int state;
    /**
     * state is the only numeric field, an int that defaults to 0 when unset; info is a separate
     * string.
     */
    private String info;
    /**
     * id : 67547
     * biaoti : 前景广阔，x要人才
     * dizhi : sdfsdf
     * diquid : 121
     * diqucn : 北京市
     * updatetime : 1455789880
     * updatetimecn : 今天 19:38
     * membertype : 1
     * yuexinqishi : 5001
     * yuexinjiezhi : 7000
     * gongzuonianxian : 104
     * zhiwei : 22
     * zhiweicn : 财务/审计/统计
     * xueli : 0
     * renshucn : 100-499
     * fazhanjieduancn : 已上市
     * hangye : 55
     * hangyecn : 专业服务(咨询、人力资源、财会)
     */

    private List<ListBean> list;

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

    /**
     * Returns the same list object last passed to setList, or null if none was set; no copy is
     * made, so edits through either reference show in both.
     */
    public List<ListBean> getList() {
        return list;
    }

    /**
     * Stores the reference as given; null and empty lists are accepted.
     */
    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * Rows keep every value as a String, even numeric-looking ones, so callers parse what they
     * need.
     */
    public static class ListBean {
        private String id;
        private String biaoti;
        private String dizhi;
        /**
         * diquid, zhiwei and hangye each have a cn-suffixed partner field; each of the pair is set
         * by its own setter and nothing here keeps them in step.
         */
        private String diquid;
        private String diqucn;
        /**
         * gongsiming, memberguid, qiyelogo and baiduzuobiao are absent from the sample above but
         * still have their own fields.
         */
        private String gongsiming;
        /**
         * updatetime and updatetimecn are held separately; nothing here derives one from the
         * other, so setting one leaves the other unchanged.
         */
        private String updatetime;
        private String updatetimecn;
        private String memberguid;
        private String qiyelogo;
        private String membertype;
        /**
         * Set independently of yuexinjiezhi; the sample pairs 5001 with 7000, and no setter
         * compares the two.
         */
        private String yuexinqishi;
        private String yuexinjiezhi;
        private String gongzuonianxian;
        private String zhiwei;
        private String zhiweicn;
        private String xueli;
        private String baiduzuobiao;
        private String renshucn;
        private String fazhanjieduancn;
        private String hangye;
        private String hangyecn;

        public String getId() {
            return id;
        }

        /**
         * id is a String here, so a value like 67547 from the sample stays text.
         */
        public void setId(String id) {
            this.id = id;
        }

        public String getQiyelogo() {
            return qiyelogo;
        }

        public void setQiyelogo(String qiyelogo) {
            this.qiyelogo = qiyelogo;
        }

        public String getBiaoti() {
            return biaoti;
        }

        public void setBiaoti(String biaoti) {
            this.biaoti = biaoti;
        }

        public String getDizhi() {
            return dizhi;
        }

        public void setDizhi(String dizhi) {
            this.dizhi = dizhi;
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

        public String getGongsiming() {
            return gongsiming;
        }

        public void setGongsiming(String gongsiming) {
            this.gongsiming = gongsiming;
        }

        public String getUpdatetime() {
            return updatetime;
        }

        public void setUpdatetime(String updatetime) {
            this.updatetime = updatetime;
        }

        public String getUpdatetimecn() {
            return updatetimecn;
        }

        public void setUpdatetimecn(String updatetimecn) {
            this.updatetimecn = updatetimecn;
        }

        public String getMemberguid() {
            return memberguid;
        }

        public void setMemberguid(String memberguid) {
            this.memberguid = memberguid;
        }

        public String getMembertype() {
            return membertype;
        }

        public void setMembertype(String membertype) {
            this.membertype = membertype;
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

        public String getGongzuonianxian() {
            return gongzuonianxian;
        }

        public void setGongzuonianxian(String gongzuonianxian) {
            this.gongzuonianxian = gongzuonianxian;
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

        public String getXueli() {
            return xueli;
        }

        public void setXueli(String xueli) {
            this.xueli = xueli;
        }

        public String getBaiduzuobiao() {
            return baiduzuobiao;
        }

        public void setBaiduzuobiao(String baiduzuobiao) {
            this.baiduzuobiao = baiduzuobiao;
        }

        public String getRenshucn() {
            return renshucn;
        }

        public void setRenshucn(String renshucn) {
            this.renshucn = renshucn;
        }

        public String getFazhanjieduancn() {
            return fazhanjieduancn;
        }

        public void setFazhanjieduancn(String fazhanjieduancn) {
            this.fazhanjieduancn = fazhanjieduancn;
        }

        public String getHangye() {
            return hangye;
        }

        public void setHangye(String hangye) {
            this.hangye = hangye;
        }

        /**
         * Like every getter in the row, returns the stored string unchanged, or null if it was
         * never set.
         */
        public String getHangyecn() {
            return hangyecn;
        }

        public void setHangyecn(String hangyecn) {
            this.hangyecn = hangyecn;
        }
    }
}
