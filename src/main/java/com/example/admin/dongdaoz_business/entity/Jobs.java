/*
 * Models both a job list response and each job in it: the same Jobs class is the wrapper holding
 * list and the element type of that list. Every field is a String, including counts and distances,
 * so callers parse values themselves before comparing or computing with them. It extends BaseRes
 * and implements Serializable, so a Jobs with its nested list can be written with Java
 * serialization as long as the BaseRes state can be too.
 */
package com.example.admin.dongdaoz_business.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Because the elements of list are themselves Jobs, each element also carries its own list field
 * and whatever it inherits from BaseRes, and serializing the wrapper walks into every element.
 */
public class Jobs extends BaseRes implements Serializable{
    private String id;
    private String jobid;
    private String biaoti;
    private String dizhi;
    private String diquid;
    private String diqucn;
    private String gongsiming;
    private String gengxinshijian;
    private String memberguid;
    private String yuexinqishi;
    private String yuexinjiezhi;
    private String gongzuonianxian;
    private String zhiwei;
    private String zhiweicn;
    private String xueli;
    /**
     * juli and baiduzuobiao are kept as raw text; any distance or coordinate work has to parse
     * them first, and a null or non-numeric value would make that parse fail.
     */
    private String juli;
    private String baiduzuobiao;
    /**
     * datacount is a String, so sorting or comparing it as text misorders numbers: "10" comes
     * before "9"; parse it with Integer.parseInt before any numeric use.
     */
    private String datacount;
    private String membertype;
    private String qiyelogo;
    /**
     * This list is null until setList is called, and setList stores the reference without copying
     * it, so later changes to the caller's list show through getList.
     */
    private List<Jobs> list;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getJobid() {
        return jobid;
    }

    public void setJobid(String jobid) {
        this.jobid = jobid;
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

    public String getGengxinshijian() {
        return gengxinshijian;
    }

    public void setGengxinshijian(String gengxinshijian) {
        this.gengxinshijian = gengxinshijian;
    }

    public String getMemberguid() {
        return memberguid;
    }

    public void setMemberguid(String memberguid) {
        this.memberguid = memberguid;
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

    public String getJuli() {
        return juli;
    }

    public void setJuli(String juli) {
        this.juli = juli;
    }

    public String getBaiduzuobiao() {
        return baiduzuobiao;
    }

    public void setBaiduzuobiao(String baiduzuobiao) {
        this.baiduzuobiao = baiduzuobiao;
    }

    public String getDatacount() {
        return datacount;
    }

    public void setDatacount(String datacount) {
        this.datacount = datacount;
    }

    public List<Jobs> getList() {
        return list;
    }

    public void setList(List<Jobs> list) {
        this.list = list;
    }

    /**
     * membertype is a String here, though the Fragment1Bean and GetCompanyServe beans hold
     * membertype as an int, so values cannot be moved between these beans without conversion.
     */
    public String getMembertype() {
        return membertype;
    }

    public String getQiyelogo() {
        return qiyelogo;
    }

    public void setQiyelogo(String qiyelogo) {
        this.qiyelogo = qiyelogo;
    }

    public void setMembertype(String membertype) {
        this.membertype = membertype;
    }
}
