/*
 * Holds a status code, a message and one ListEntity object of account-level fields, set and read
 * through plain getters and setters with no logic. Unlike several other beans in this package it
 * does not implement Serializable, so it cannot be written with Java serialization as it stands.
 */
package com.example.admin.dongdaoz_business.entity;

public class GetCompanyServe {

    private String info;
    private int state;
    /**
     * Despite its name, list holds a single ListEntity, not a collection; it is null until setList
     * is called.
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

    public ListEntity getList() {
        return list;
    }

    public void setList(ListEntity list) {
        this.list = list;
    }

    /**
     * Mixes numeric types: many, total, usedmany and membertype are ints, while the fee fields and
     * the yaoqingcount, tuisongcount and readmobilecount fields are Strings and must be parsed
     * before any arithmetic.
     */
    public static class ListEntity {
        private String gongsiming;
        private String memberguid;
        private int membertype;
        private String qiyelogo;
        /**
         * many, total and usedmany default to 0 and nothing here relates them, so usedmany greater
         * than total is accepted; any remaining-amount figure such as total minus usedmany has to
         * be worked out and checked by the caller.
         */
        private int many;
        private int total;
        private int usedmany;
        /**
         * The fee values are text, so summing them needs parsing first, for example new
         * BigDecimal(totalfee); a null or non-numeric string would make that parse throw.
         */
        private String totalfee;
        private String chargefee;
        private String givefee;
        private String packname;
        private String yaoqingcount;
        private String tuisongcount;
        private String readmobilecount;

        public String getGongsiming() {
            return gongsiming;
        }

        public void setGongsiming(String gongsiming) {
            this.gongsiming = gongsiming;
        }

        public String getMemberguid() {
            return memberguid;
        }

        public void setMemberguid(String memberguid) {
            this.memberguid = memberguid;
        }

        public int getMembertype() {
            return membertype;
        }

        public void setMembertype(int membertype) {
            this.membertype = membertype;
        }

        public String getQiyelogo() {
            return qiyelogo;
        }

        public void setQiyelogo(String qiyelogo) {
            this.qiyelogo = qiyelogo;
        }

        public int getMany() {
            return many;
        }

        public void setMany(int many) {
            this.many = many;
        }

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public int getUsedmany() {
            return usedmany;
        }

        public void setUsedmany(int usedmany) {
            this.usedmany = usedmany;
        }

        public String getTotalfee() {
            return totalfee;
        }

        public void setTotalfee(String totalfee) {
            this.totalfee = totalfee;
        }

        public String getChargefee() {
            return chargefee;
        }

        public void setChargefee(String chargefee) {
            this.chargefee = chargefee;
        }

        public String getGivefee() {
            return givefee;
        }

        public void setGivefee(String givefee) {
            this.givefee = givefee;
        }

        public String getPackname() {
            return packname;
        }

        public void setPackname(String packname) {
            this.packname = packname;
        }

        public String getYaoqingcount() {
            return yaoqingcount;
        }

        public void setYaoqingcount(String yaoqingcount) {
            this.yaoqingcount = yaoqingcount;
        }

        public String getTuisongcount() {
            return tuisongcount;
        }

        public void setTuisongcount(String tuisongcount) {
            this.tuisongcount = tuisongcount;
        }

        public String getReadmobilecount() {
            return readmobilecount;
        }

        public void setReadmobilecount(String readmobilecount) {
            this.readmobilecount = readmobilecount;
        }
    }
}
