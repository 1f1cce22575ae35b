/*
 * Models the same top-level record as RenCaiDetail: an int state, a String info and a single
 * nested ListBean carrying one profile's values. Every class in the graph implements Serializable,
 * so a filled instance can be written with Java serialization. This holds provided the runtime
 * List implementations stored in the two collection fields are serializable too. Unlike
 * RenCaiDetail, both history collections here are typed lists: ResumejiaoyusBean and
 * ResumegongzuosBean. Accessors only store and return values or references, with no validation or
 * copying.
 */
package com.example.admin.dongdaoz_business.entity;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so the runtime derives one from the class structure. Adding,
 * removing or retyping a field then makes previously serialized instances fail to read back with
 * InvalidClassException.
 */
public class RencaiInfo implements Serializable {

    private int state;
    private String info;
    /**
     * A single ListBean despite the name; null until setList runs, and it is serialized along with
     * this object when non-null.
     */
    private ListBean list;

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
     * Returns the stored ListBean itself, so edits made through it change this RencaiInfo.
     */
    public ListBean getList() {
        return list;
    }

    public void setList(ListBean list) {
        this.list = list;
    }

    /**
     * Must implement Serializable because it is reachable from a RencaiInfo; without it,
     * serializing a RencaiInfo with a non-null list throws NotSerializableException. Like the
     * outer class, it declares no serialVersionUID.
     */
    public static class ListBean implements Serializable{

        /**
         * category, zhuangtai and xueli are int here but String in Talents.ListEntity, and each
         * has a separately set text companion that the code never derives from it.
         */
        private int category;
        private String categorycn;
        private String zhiwei;
        private String zhiweicn;
        /**
         * diquid is a String here but an int in ResumegongzuosBean, so moving the value between
         * them requires a conversion.
         */
        private String diquid;
        private String diqucn;
        private int zhuangtai;
        private String zhuangtaicn;
        private String qiwangyuexin;
        private int xueli;
        private String xuelicn;
        private String video;
        private String videoimg;
        private String xingji;
        private String checked;
        private String refreshtime;
        private String realname;
        private String sex;
        /**
         * An int, unlike the String gongzuonianfen, so arithmetic on the second value requires
         * parsing it first.
         */
        private int chushengnianfen;
        private String gongzuonianfen;
        private String touxiang;
        private String alertcontent;
        private String mobile;
        /**
         * Independent of mobile; changing the number through setMobile leaves this value as it
         * was.
         */
        private int mobilestatus;
        private String jieshao;//自我介绍
        /**
         * Declared as the List interface, which is not itself Serializable. Serialization
         * therefore succeeds only when the runtime list object set here is serializable, as
         * ArrayList is, and every element is a ResumejiaoyusBean.
         */
        private List<ResumejiaoyusBean> resumejiaoyus;
        /**
         * Same requirement as resumejiaoyus: the stored list object and its ResumegongzuosBean
         * elements must all be serializable for a RencaiInfo to serialize.
         */
        private List<ResumegongzuosBean> resumegongzuos;

        public String getRealname() {
            return realname;
        }

        public void setRealname(String realname) {
            this.realname = realname;
        }

        public String getSex() {
            return sex;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }

        public int getChushengnianfen() {
            return chushengnianfen;
        }

        public void setChushengnianfen(int chushengnianfen) {
            this.chushengnianfen = chushengnianfen;
        }

        public String getGongzuonianfen() {
            return gongzuonianfen;
        }

        public void setGongzuonianfen(String gongzuonianfen) {
            this.gongzuonianfen = gongzuonianfen;
        }

        public String getTouxiang() {
            return touxiang;
        }

        public void setTouxiang(String touxiang) {
            this.touxiang = touxiang;
        }

        public int getCategory() {
            return category;
        }

        public void setCategory(int category) {
            this.category = category;
        }

        public String getCategorycn() {
            return categorycn;
        }

        public void setCategorycn(String categorycn) {
            this.categorycn = categorycn;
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

        public int getZhuangtai() {
            return zhuangtai;
        }

        public void setZhuangtai(int zhuangtai) {
            this.zhuangtai = zhuangtai;
        }

        public String getZhuangtaicn() {
            return zhuangtaicn;
        }

        public void setZhuangtaicn(String zhuangtaicn) {
            this.zhuangtaicn = zhuangtaicn;
        }

        public String getQiwangyuexin() {
            return qiwangyuexin;
        }

        public void setQiwangyuexin(String qiwangyuexin) {
            this.qiwangyuexin = qiwangyuexin;
        }

        public String getJieshao() {
            return jieshao;
        }

        public void setJieshao(String jieshao) {
            this.jieshao = jieshao;
        }

        public int getXueli() {
            return xueli;
        }

        public void setXueli(int xueli) {
            this.xueli = xueli;
        }

        public String getXuelicn() {
            return xuelicn;
        }

        public void setXuelicn(String xuelicn) {
            this.xuelicn = xuelicn;
        }

        public String getVideo() {
            return video;
        }

        public void setVideo(String video) {
            this.video = video;
        }

        public String getVideoimg() {
            return videoimg;
        }

        public void setVideoimg(String videoimg) {
            this.videoimg = videoimg;
        }

        public String getXingji() {
            return xingji;
        }

        public void setXingji(String xingji) {
            this.xingji = xingji;
        }

        public String getChecked() {
            return checked;
        }

        public void setChecked(String checked) {
            this.checked = checked;
        }

        public String getRefreshtime() {
            return refreshtime;
        }

        public void setRefreshtime(String refreshtime) {
            this.refreshtime = refreshtime;
        }

        public String getAlertcontent() {
            return alertcontent;
        }

        public void setAlertcontent(String alertcontent) {
            this.alertcontent = alertcontent;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public int getMobilestatus() {
            return mobilestatus;
        }

        public void setMobilestatus(int mobilestatus) {
            this.mobilestatus = mobilestatus;
        }

        /**
         * Returns the live list, not a copy; changes through it alter this bean's contents and
         * what gets serialized.
         */
        public List<ResumejiaoyusBean> getResumejiaoyus() {
            return resumejiaoyus;
        }

        /**
         * Keeps the caller's reference, so later edits to that list by the caller also appear in
         * this ListBean.
         */
        public void setResumejiaoyus(List<ResumejiaoyusBean> resumejiaoyus) {
            this.resumejiaoyus = resumejiaoyus;
        }

        public List<ResumegongzuosBean> getResumegongzuos() {
            return resumegongzuos;
        }

        public void setResumegongzuos(List<ResumegongzuosBean> resumegongzuos) {
            this.resumegongzuos = resumegongzuos;
        }

        /**
         * Element type of ListBean.resumejiaoyus; implements Serializable so that the containing
         * list can be written, and declares no serialVersionUID.
         */
        public static class ResumejiaoyusBean implements Serializable {

            private int id;
            private String memberguid;
            /**
             * Both period fields are free-form Strings; nothing here checks their format or that
             * one precedes the other.
             */
            private String kaishinianyue;
            private String jiesunianyue;
            private String xuexiao;
            private String zhuanye;
            private int xueli;
            private String xuelicn;
            /**
             * Stored as an int rather than a boolean, so every int value is accepted unchanged.
             */
            private int istongzhao;
            /**
             * A String here but an int in ResumegongzuosBean, so code handling both history types
             * must treat this field separately.
             */
            private String createtime;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getMemberguid() {
                return memberguid;
            }

            public void setMemberguid(String memberguid) {
                this.memberguid = memberguid;
            }

            public String getKaishinianyue() {
                return kaishinianyue;
            }

            public void setKaishinianyue(String kaishinianyue) {
                this.kaishinianyue = kaishinianyue;
            }

            public String getJiesunianyue() {
                return jiesunianyue;
            }

            public void setJiesunianyue(String jiesunianyue) {
                this.jiesunianyue = jiesunianyue;
            }

            public String getXuexiao() {
                return xuexiao;
            }

            public void setXuexiao(String xuexiao) {
                this.xuexiao = xuexiao;
            }

            public String getZhuanye() {
                return zhuanye;
            }

            public void setZhuanye(String zhuanye) {
                this.zhuanye = zhuanye;
            }

            public int getXueli() {
                return xueli;
            }

            public void setXueli(int xueli) {
                this.xueli = xueli;
            }

            public String getXuelicn() {
                return xuelicn;
            }

            public void setXuelicn(String xuelicn) {
                this.xuelicn = xuelicn;
            }

            public int getIstongzhao() {
                return istongzhao;
            }

            public void setIstongzhao(int istongzhao) {
                this.istongzhao = istongzhao;
            }

            public String getCreatetime() {
                return createtime;
            }

            public void setCreatetime(String createtime) {
                this.createtime = createtime;
            }
        }

        /**
         * Element type of ListBean.resumegongzuos; implements Serializable for the same reason as
         * ResumejiaoyusBean.
         */
        public static class ResumegongzuosBean implements Serializable {

            private int id;
            private String memberguid;
            private String kaishinianyue;
            private String jiesunianyue;
            private String gongsiming;
            private int category;
            private String categorycn;
            private String zhiwei;
            /**
             * An int here while ListBean.diquid is a String, so values copied between the two need
             * conversion.
             */
            private int diquid;
            private String diqucn;
            private String zhize;
            /**
             * An int, so it is limited to the int range, unlike the String createtime of
             * ResumejiaoyusBean.
             */
            private int createtime;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getMemberguid() {
                return memberguid;
            }

            public void setMemberguid(String memberguid) {
                this.memberguid = memberguid;
            }

            public String getKaishinianyue() {
                return kaishinianyue;
            }

            public void setKaishinianyue(String kaishinianyue) {
                this.kaishinianyue = kaishinianyue;
            }

            public String getJiesunianyue() {
                return jiesunianyue;
            }

            public void setJiesunianyue(String jiesunianyue) {
                this.jiesunianyue = jiesunianyue;
            }

            public String getGongsiming() {
                return gongsiming;
            }

            public void setGongsiming(String gongsiming) {
                this.gongsiming = gongsiming;
            }

            public int getCategory() {
                return category;
            }

            public void setCategory(int category) {
                this.category = category;
            }

            public String getCategorycn() {
                return categorycn;
            }

            public void setCategorycn(String categorycn) {
                this.categorycn = categorycn;
            }

            public String getZhiwei() {
                return zhiwei;
            }

            public void setZhiwei(String zhiwei) {
                this.zhiwei = zhiwei;
            }

            public int getDiquid() {
                return diquid;
            }

            public void setDiquid(int diquid) {
                this.diquid = diquid;
            }

            public String getDiqucn() {
                return diqucn;
            }

            public void setDiqucn(String diqucn) {
                this.diqucn = diqucn;
            }

            public String getZhize() {
                return zhize;
            }

            public void setZhize(String zhize) {
                this.zhize = zhize;
            }

            public int getCreatetime() {
                return createtime;
            }

            /**
             * Accepts any int, including negative values, without a check.
             */
            public void setCreatetime(int createtime) {
                this.createtime = createtime;
            }
        }
    }
}
