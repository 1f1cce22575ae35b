/*
 * Reply with an int state and a list of saved address records. Each ListBean holds an int id and
 * string fields such as recipient, address, phoneno and zip, along with memberguid, diquid, diqucn
 * and gongsming. No logic sits here: every setter stores its argument unchanged and nothing is
 * trimmed or validated.
 */
package com.example.admin.dongdaoz_business.entity;

import java.util.List;

/** Invoice address query reply. */
public class ChaXunFaPiaoBean {

    /**
     * Reads 0 when the reply omits it.
     */
    private int state;
    /**
     * Null when the reply has no list; check it before iterating or taking an element.
     */
    private List<ListBean> list;

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * One record of the list. It is static, so the mapper can build it without an outer instance.
     */
    public static class ListBean {

        /**
         * The only numeric field of a record, so it reads 0 when unset. Every other field is a
         * String and stays null when unset.
         */
        private int id;
        private String recipient;
        /**
         * The same memberguid field name as in AccountM.
         */
        private String memberguid;
        private String diquid;
        /**
         * diquid and diqucn are two separate strings, and nothing here keeps them in step. Callers
         * that change one must set the other.
         */
        private String diqucn;
        private String address;
        private String phoneno;
        private String zip;
        /**
         * gongsming is also a field of CompanyPositionNew.DataBean and YaoQingMianBean.DataBean.
         */
        private String gongsming;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getRecipient() {
            return recipient;
        }

        public void setRecipient(String recipient) {
            this.recipient = recipient;
        }

        public String getMemberguid() {
            return memberguid;
        }

        public void setMemberguid(String memberguid) {
            this.memberguid = memberguid;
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

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getPhoneno() {
            return phoneno;
        }

        public void setPhoneno(String phoneno) {
            this.phoneno = phoneno;
        }

        public String getZip() {
            return zip;
        }

        public void setZip(String zip) {
            this.zip = zip;
        }

        public String getGongsming() {
            return gongsming;
        }

        public void setGongsming(String gongsming) {
            this.gongsming = gongsming;
        }
    }
}
