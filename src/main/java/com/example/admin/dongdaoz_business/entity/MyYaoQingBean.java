/*
 * Holds a paged result made of two header values (state and info), a count, and a list of nested
 * records. Each record is a flat set of String and int values, reached through plain getters and
 * setters. Nothing here validates, converts or links values: every setter stores its argument as
 * given and every getter returns the stored field, so whatever fills an instance decides what the
 * values mean. Both the outer class and its nested record implement Serializable, so a whole
 * instance can go through Java serialization only if the List implementation placed in it is
 * serializable too; otherwise NotSerializableException is thrown.
 */
package com.example.admin.dongdaoz_business.entity;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so the JVM computes one from the class shape. Adding, removing
 * or retyping a field changes it, and bytes written before such a change then fail to deserialize
 * with InvalidClassException.
 */
public class MyYaoQingBean implements Serializable {

    /**
     * An int, so it reads 0 until setState is called, and a caller cannot tell "never set" from an
     * explicit 0.
     */
    private int state;
    private String info;
    /**
     * Stored separately from list. Nothing keeps it equal to the number of records in list, and
     * setting one leaves the other unchanged, so a dataCount of 25 beside a list of 10 is kept as
     * given.
     */
    private int dataCount;
    /**
     * Null, not empty, until setList runs, so code iterating getList() must handle null.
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

    public int getDataCount() {
        return dataCount;
    }

    public void setDataCount(int dataCount) {
        this.dataCount = dataCount;
    }

    /**
     * Returns the stored reference itself, so changes made through it are seen by this bean and by
     * every other holder of the same list.
     */
    public List<ListBean> getList() {
        return list;
    }

    /**
     * Stores the reference without copying and accepts null. Later changes the caller makes to its
     * list show up here.
     */
    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * Static nested, so it holds no link to an enclosing MyYaoQingBean and can be created on its
     * own with new MyYaoQingBean.ListBean(). It shares its simple name with OrderBean.ListBean,
     * but the two are unrelated types, so code using both must qualify them by their outer class.
     */
    public static class ListBean implements Serializable {

        /**
         * In this record the int fields default to 0 and the String fields to null, and no setter
         * rejects any value.
         */
        private int id;
        /**
         * rencaiid and qiyeid are Strings while id and jobid are ints, so comparing or matching
         * values across these types needs an explicit conversion such as Integer.parseInt or
         * String.valueOf.
         */
        private String rencaiid;
        private String qiyeid;
        private int jobid;
        private String biaoti;
        private String yuyuetime;
        private String touxiang;
        /**
         * status, qystatus, fanxianstatus, videostatus, videorcstatus, videoqystatus and o2ostatus
         * are independent ints, and no setter updates another. newstatus sits beside them as a
         * String, so checks on it compare text rather than numbers.
         */
        private int status;
        private int qystatus;
        private int fanxianstatus;
        private int videostatus;
        private String newstatus;
        private String realname;
        /**
         * Held as a 32-bit int, so the largest value it can take is 2,147,483,647; anything larger
         * cannot be stored here without changing the type.
         */
        private int shijianchuo;
        private String sex;
        private String zhuangtaicn;
        private int videorcstatus;
        private int videoqystatus;
        private int o2ostatus;
        private String gongzuonianfen;
        private String xueli;
        private String diqucn;
        /**
         * rewardflag, rewardmoney and rewardmoneymax are plain ints with no check linking them;
         * for example, rewardmoney 500 with rewardmoneymax 300 is stored exactly as given.
         */
        private int rewardflag;
        private int rewardmoney;
        private int rewardmoneymax;
        private int membertype;
        /**
         * yuexinqishi and yuexinjiezhi are Strings, unlike the int reward fields, so numeric
         * comparison needs parsing first. As text, "9000" compares greater than "10000".
         */
        private String yuexinqishi;
        private String yuexinjiezhi;
        private String zhiweicn;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getRencaiid() {
            return rencaiid;
        }

        public void setRencaiid(String rencaiid) {
            this.rencaiid = rencaiid;
        }

        public String getQiyeid() {
            return qiyeid;
        }

        public void setQiyeid(String qiyeid) {
            this.qiyeid = qiyeid;
        }

        public int getJobid() {
            return jobid;
        }

        public void setJobid(int jobid) {
            this.jobid = jobid;
        }

        public String getBiaoti() {
            return biaoti;
        }

        public void setBiaoti(String biaoti) {
            this.biaoti = biaoti;
        }

        public String getYuyuetime() {
            return yuyuetime;
        }

        public void setYuyuetime(String yuyuetime) {
            this.yuyuetime = yuyuetime;
        }

        public String getTouxiang() {
            return touxiang;
        }

        public void setTouxiang(String touxiang) {
            this.touxiang = touxiang;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public int getQystatus() {
            return qystatus;
        }

        public void setQystatus(int qystatus) {
            this.qystatus = qystatus;
        }

        public int getFanxianstatus() {
            return fanxianstatus;
        }

        public void setFanxianstatus(int fanxianstatus) {
            this.fanxianstatus = fanxianstatus;
        }

        public int getVideostatus() {
            return videostatus;
        }

        public void setVideostatus(int videostatus) {
            this.videostatus = videostatus;
        }

        public String getRealname() {
            return realname;
        }

        public void setRealname(String realname) {
            this.realname = realname;
        }

        public int getShijianchuo() {
            return shijianchuo;
        }

        public void setShijianchuo(int shijianchuo) {
            this.shijianchuo = shijianchuo;
        }

        public String getSex() {
            return sex;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }

        public String getZhuangtaicn() {
            return zhuangtaicn;
        }

        public void setZhuangtaicn(String zhuangtaicn) {
            this.zhuangtaicn = zhuangtaicn;
        }

        public int getVideorcstatus() {
            return videorcstatus;
        }

        public void setVideorcstatus(int videorcstatus) {
            this.videorcstatus = videorcstatus;
        }

        public int getVideoqystatus() {
            return videoqystatus;
        }

        public void setVideoqystatus(int videoqystatus) {
            this.videoqystatus = videoqystatus;
        }

        public int getO2ostatus() {
            return o2ostatus;
        }

        public void setO2ostatus(int o2ostatus) {
            this.o2ostatus = o2ostatus;
        }

        public String getGongzuonianfen() {
            return gongzuonianfen;
        }

        public void setGongzuonianfen(String gongzuonianfen) {
            this.gongzuonianfen = gongzuonianfen;
        }

        public String getXueli() {
            return xueli;
        }

        public void setXueli(String xueli) {
            this.xueli = xueli;
        }

        public String getDiqucn() {
            return diqucn;
        }

        public void setDiqucn(String diqucn) {
            this.diqucn = diqucn;
        }

        public int getRewardflag() {
            return rewardflag;
        }

        public void setRewardflag(int rewardflag) {
            this.rewardflag = rewardflag;
        }

        public int getRewardmoney() {
            return rewardmoney;
        }

        public void setRewardmoney(int rewardmoney) {
            this.rewardmoney = rewardmoney;
        }

        public int getRewardmoneymax() {
            return rewardmoneymax;
        }

        public void setRewardmoneymax(int rewardmoneymax) {
            this.rewardmoneymax = rewardmoneymax;
        }

        public int getMembertype() {
            return membertype;
        }

        public void setMembertype(int membertype) {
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

        /**
         * These accessors come after the others rather than in field order, which has no effect in
         * Java.
         */
        public String getNewstatus() {
            return newstatus;
        }

        public void setNewstatus(String newstatus) {
            this.newstatus = newstatus;
        }

        public String getZhiweicn() {
            return zhiweicn;
        }

        public void setZhiweicn(String zhiweicn) {
            this.zhiweicn = zhiweicn;
        }

    }
}
