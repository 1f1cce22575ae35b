/*
 * Holds a response: an int state, an info string and a list of ListBean rows, each a flat set of
 * string fields with plain getters and setters. Only ListBean implements Serializable, so single
 * rows can be serialized on their own but the outer object cannot.
 */
package com.example.admin.dongdaoz_business.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Not Serializable, unlike its rows, so passing the whole object through Java serialization throws
 * NotSerializableException.
 */
public class CompanyPosition {

    /**
     * state : 1
     * info : 返回成功
     */

    private int state;
    /**
     * state defaults to 0, and info and list default to null, until set.
     */
    private String info;
    /**
     * id : 40257
     * biaoti : 如意
     * dizhi : icn刻意
     * diquid : 4
     * diqucn : 广州
     * gongsiming : icn企业名称721124
     * updatetime : 1447998869
     * membertype : 0
     * yuexinqishi : 1521
     * yuexinjiezhi : 1521
     * gongzuonianxian : 102
     * gongzuonianxiancn : 3-5年
     * zhiwei : 2
     * zhiweicn : 销售
     * xueli : 1
     * xuelicn : 大专
     * isxiaxian : 1
     * jobchecked : 1
     * biaoqian : 金牌客服
     * zhiweimiaoshu : 大气魄酒1222
     * renshu : 100-499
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
     * Returns the stored list itself, not a copy, or null if unset.
     */
    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * Serializable with no serialVersionUID, so Java derives one from the fields; changing the
     * field set makes rows serialized earlier unreadable.
     */
    public static class ListBean implements Serializable{
        private String id;
        private String biaoti;
        private String dizhi;
        private String diquid;
        private String diqucn;
        private String gongsiming;
        private String updatetime;
        private String memberguid;
        private String membertype;
        /**
         * yuexinqishi and yuexinjiezhi are kept as separate strings; the sample gives 1521 for
         * both, which the setters accept since nothing compares them.
         */
        private String yuexinqishi;
        private String yuexinjiezhi;
        /**
         * gongzuonianxian and gongzuonianxiancn, like xueli and xuelicn, are set independently and
         * never kept in step here.
         */
        private String gongzuonianxian;
        private String gongzuonianxiancn;
        private String zhiwei;
        private String zhiweicn;
        private String xueli;
        private String xuelicn;
        /**
         * isxiaxian and jobchecked are Strings, so callers compare their text, e.g.
         * "1".equals(getJobchecked()).
         */
        private String isxiaxian;
        private String jobchecked;
        private String biaoqian;
        /**
         * qiyelogo and memberguid are not in the sample above but still have fields and accessors.
         */
        private String qiyelogo;
        private String zhiweimiaoshu;
        /**
         * renshu holds text such as 100-499 here, unlike CompanyInfo's renshu, whose sample is 1
         * with a separate renshucn.
         */
        private String renshu;

        public String getId() {
            return id;
        }

        /**
         * id is a String in this row, so 40257 from the sample is kept as text.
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

        public String getGongzuonianxiancn() {
            return gongzuonianxiancn;
        }

        public void setGongzuonianxiancn(String gongzuonianxiancn) {
            this.gongzuonianxiancn = gongzuonianxiancn;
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

        public String getIsxiaxian() {
            return isxiaxian;
        }

        public void setIsxiaxian(String isxiaxian) {
            this.isxiaxian = isxiaxian;
        }

        public String getJobchecked() {
            return jobchecked;
        }

        /**
         * Stores whatever it is given, null included.
         */
        public void setJobchecked(String jobchecked) {
            this.jobchecked = jobchecked;
        }
    }
}
