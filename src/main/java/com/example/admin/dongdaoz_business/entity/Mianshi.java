/*
 * Holds a status code, a message, a count and a list of ListEntity rows, with plain getters and
 * setters and no logic. The outer Mianshi class does not implement Serializable while its
 * ListEntity does, so single rows can be written with Java serialization but the wrapper as a
 * whole cannot.
 */
package com.example.admin.dongdaoz_business.entity;

import java.io.Serializable;
import java.util.List;

public class Mianshi {

    private int state;
    private String info;
    /**
     * dataCount is stored on its own and not derived from the list, so it can differ from
     * list.size(); use the list size for the rows actually held.
     */
    private int dataCount;
    /**
     * Null until setList is called; setList keeps the given reference, so rows added to that list
     * later appear here too.
     */
    private List<ListEntity> list;

    public void setState(int state) {
        this.state = state;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public void setDataCount(int dataCount) {
        this.dataCount = dataCount;
    }

    public void setList(List<ListEntity> list) {
        this.list = list;
    }

    public int getState() {
        return state;
    }

    public String getInfo() {
        return info;
    }

    public int getDataCount() {
        return dataCount;
    }

    public List<ListEntity> getList() {
        return list;
    }

    /**
     * ListEntity mostly mirrors the row fields of Fragment1Bean.ListBean, adding zhuangtaicn and
     * leaving out fields such as the reward and salary ones, so rows of one type cannot be cast to
     * the other and must be copied field by field.
     */
    public static class ListEntity implements Serializable{
        /**
         * The int fields of a row default to 0 and the String fields to null when never set, so 0
         * in id, jobid or any status field cannot be told apart from a missing value.
         */
        private int id;
        private String rencaiid;
        private String qiyeid;
        private int jobid;
        private String biaoti;
        private String yuyuetime;
        private String touxiang;
        private int status;
        private int qystatus;
        private int fanxianstatus;
        private int videostatus;
        private String realname;
        /**
         * shijianchuo is a signed 32-bit int, so it only holds values up to 2147483647; anything
         * larger has to be kept in a wider type before it reaches this field.
         */
        private int shijianchuo;
        private String sex;
        /**
         * zhuangtaicn is text held alongside the int status fields; nothing here keeps it
         * consistent with status or qystatus, so it must be set together with them.
         */
        private String zhuangtaicn;
        private int videorcstatus;
        private int videoqystatus;
        /**
         * This class declares no serialVersionUID, so the JVM derives one from the fields; adding,
         * removing or retyping any of them stops earlier serialized rows from being read back.
         */
        private int o2ostatus;

        public void setId(int id) {
            this.id = id;
        }

        public void setRencaiid(String rencaiid) {
            this.rencaiid = rencaiid;
        }

        public void setQiyeid(String qiyeid) {
            this.qiyeid = qiyeid;
        }

        public void setJobid(int jobid) {
            this.jobid = jobid;
        }

        public void setBiaoti(String biaoti) {
            this.biaoti = biaoti;
        }

        public void setYuyuetime(String yuyuetime) {
            this.yuyuetime = yuyuetime;
        }

        public void setTouxiang(String touxiang) {
            this.touxiang = touxiang;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setQystatus(int qystatus) {
            this.qystatus = qystatus;
        }

        public void setFanxianstatus(int fanxianstatus) {
            this.fanxianstatus = fanxianstatus;
        }

        public void setVideostatus(int videostatus) {
            this.videostatus = videostatus;
        }

        public void setRealname(String realname) {
            this.realname = realname;
        }

        public void setShijianchuo(int shijianchuo) {
            this.shijianchuo = shijianchuo;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }

        public void setZhuangtaicn(String zhuangtaicn) {
            this.zhuangtaicn = zhuangtaicn;
        }

        public void setVideorcstatus(int videorcstatus) {
            this.videorcstatus = videorcstatus;
        }

        public void setVideoqystatus(int videoqystatus) {
            this.videoqystatus = videoqystatus;
        }

        public void setO2ostatus(int o2ostatus) {
            this.o2ostatus = o2ostatus;
        }

        public int getId() {
            return id;
        }

        public String getRencaiid() {
            return rencaiid;
        }

        public String getQiyeid() {
            return qiyeid;
        }

        public int getJobid() {
            return jobid;
        }

        public String getBiaoti() {
            return biaoti;
        }

        public String getYuyuetime() {
            return yuyuetime;
        }

        public String getTouxiang() {
            return touxiang;
        }

        public int getStatus() {
            return status;
        }

        public int getQystatus() {
            return qystatus;
        }

        public int getFanxianstatus() {
            return fanxianstatus;
        }

        public int getVideostatus() {
            return videostatus;
        }

        public String getRealname() {
            return realname;
        }

        public int getShijianchuo() {
            return shijianchuo;
        }

        public String getSex() {
            return sex;
        }

        public String getZhuangtaicn() {
            return zhuangtaicn;
        }

        public int getVideorcstatus() {
            return videorcstatus;
        }

        public int getVideoqystatus() {
            return videoqystatus;
        }

        public int getO2ostatus() {
            return o2ostatus;
        }
    }
}
