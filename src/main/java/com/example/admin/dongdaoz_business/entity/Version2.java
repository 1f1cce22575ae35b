/*
 * Three strings: state, versioncode and version. Any numeric comparison of versioncode needs
 * parsing first, and that throws NumberFormatException on non-digit text.
 */
package com.example.admin.dongdaoz_business.entity;

/** Version check reply. */
public class Version2 {

    private String state;
    private String versioncode;
    private String version;

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getVersioncode() {
        return versioncode;
    }

    public void setVersioncode(String versioncode) {
        this.versioncode = versioncode;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
