/*
 * Holds one top-level record: an int state, a String info and a single nested ListEntity, each
 * read and written only through its getter/setter pair. ListEntity carries one profile's flat
 * values plus two nested history collections. One of those is a list of ResumegongzuosEntity and
 * the other is typed only as Object. No method validates, converts or copies anything. Each setter
 * stores its argument as given and each getter returns the stored value or reference, so every
 * field stays at its Java default (0 or null) until its setter runs.
 */
package com.example.admin.dongdaoz_business.entity;

import java.util.List;

/**
 * No constructor is declared, so only the implicit no-arg one exists, and every value must be
 * supplied afterwards through the setters.
 */
public class RenCaiDetail {

    /**
     * Stays 0 until setState is called; nothing in this class gives particular values a meaning or
     * checks their range.
     */
    private int state;
    private String info;
    /**
     * Despite its name this holds one ListEntity, not a collection, and it is null until setList
     * runs, so callers of getList must handle null.
     */
    private ListEntity list;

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
     * Returns the stored instance itself, so changes made through the returned object are visible
     * in this RenCaiDetail as well.
     */
    public ListEntity getList() {
        return list;
    }

    public void setList(ListEntity list) {
        this.list = list;
    }

    /**
     * Several fields here share a name with fields of Talents.ListEntity but differ in type:
     * category, zhuangtai and xueli are int here and String there. Values therefore cannot be
     * moved between the two classes without converting them. There is no id or memberguid field
     * here, unlike in Talents.ListEntity.
     */
    public static class ListEntity {

        /**
         * category and categorycn are set independently and neither is derived from the other, so
         * nothing keeps them consistent; the same holds for the zhuangtai/zhuangtaicn and
         * xueli/xuelicn pairs.
         */
        private int category;
        private String categorycn;
        private String zhiwei;
        private String zhiweicn;
        /**
         * diquid is a String here but an int in ResumegongzuosEntity, so copying it into a history
         * entry needs a parse, which fails for non-numeric text.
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
         * chushengnianfen is an int while the similarly named gongzuonianfen is a String, so the
         * two cannot be combined arithmetically without parsing the second one first.
         */
        private int chushengnianfen;
        private String gongzuonianfen;
        private String touxiang;
        private String alertcontent;
        private String mobile;
        /**
         * mobilestatus is stored separately from mobile; setting one never updates the other.
         */
        private int mobilestatus;
        /**
         * Typed as Object, so the setter accepts any value, a list or a single object alike, and
         * the getter hands it back unchecked. Callers must test its runtime type before casting.
         * In RencaiInfo.ListBean the same-named field is a List<ResumejiaoyusBean> instead.
         */
        private Object  resumejiaoyus;
        /**
         * Null until setResumegongzuos runs; the setter keeps the caller's list reference, so
         * later changes to that list show up here too.
         */
        private List<ResumegongzuosEntity> resumegongzuos;
        private String jieshao;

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
         * No cast or type check happens here, so any ClassCastException from a wrong assumption
         * about the stored type is raised in the caller.
         */
        public Object getResumejiaoyus() {
            return resumejiaoyus;
        }

        public void setResumejiaoyus(Object resumejiaoyus) {
            this.resumejiaoyus = resumejiaoyus;
        }

        /**
         * Returns the live list, not a copy; adding or removing elements through it changes this
         * ListEntity's contents.
         */
        public List<ResumegongzuosEntity> getResumegongzuos() {
            return resumegongzuos;
        }

        public void setResumegongzuos(List<ResumegongzuosEntity> resumegongzuos) {
            this.resumegongzuos = resumegongzuos;
        }

        /**
         * Being a static nested class, it can be created without an enclosing ListEntity instance.
         * Its fields match RencaiInfo.ListBean.ResumejiaoyusBean one for one, but unlike that
         * class this one does not implement Serializable.
         */
        public static class ResumejiaoyusBean {

            private int id;
            private String memberguid;
            /**
             * kaishinianyue and jiesunianyue are plain Strings; no format is checked or parsed
             * here, and nothing enforces any order between the two values.
             */
            private String kaishinianyue;
            private String jiesunianyue;
            private String xuexiao;
            private String zhuanye;
            private int xueli;
            private String xuelicn;
            /**
             * Held as an int rather than a boolean, so any int value is accepted and stored
             * unchanged.
             */
            private int istongzhao;
            /**
             * createtime is a String in this class but an int in ResumegongzuosEntity, so the two
             * history types cannot share code that reads this field.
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
         * Element type of ListEntity.resumegongzuos. Its fields match
         * RencaiInfo.ListBean.ResumegongzuosBean one for one, but this class is not Serializable.
         */
        public static class ResumegongzuosEntity {

            private int id;
            private String memberguid;
            private String kaishinianyue;
            private String jiesunianyue;
            private String gongsiming;
            private int category;
            private String categorycn;
            private String zhiwei;
            /**
             * An int here, whereas ListEntity.diquid is a String; a value copied from this field
             * into ListEntity needs String.valueOf or similar.
             */
            private int diquid;
            private String diqucn;
            private String zhize;
            /**
             * An int, so any value stored here must fit the int range; there is no wider type to
             * fall back on.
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
             * Accepts any int, negatives included; no range check is made.
             */
            public void setCreatetime(int createtime) {
                this.createtime = createtime;
            }
        }
    }
}
