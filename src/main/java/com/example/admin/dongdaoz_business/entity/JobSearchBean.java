/*
 * Reply with a String code and a list of entries that pair a zhiweiname with a zid, both strings.
 */
package com.example.admin.dongdaoz_business.entity;

import java.util.List;

/** Job-title suggestions reply. */
public class JobSearchBean {

    private String code;
    /**
     * Null when the reply carries no data; check it before iterating.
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
     * Not Serializable, unlike CompanyPositionNew.DataBean, so an entry cannot go into an Intent
     * extra as it is.
     */
    public static class DataBean {

        private String zhiweiname;
        private String zid;

        public String getZhiweiname() {
            return zhiweiname;
        }

        public void setZhiweiname(String zhiweiname) {
            this.zhiweiname = zhiweiname;
        }

        public String getZid() {
            return zid;
        }

        public void setZid(String zid) {
            this.zid = zid;
        }
    }
}
