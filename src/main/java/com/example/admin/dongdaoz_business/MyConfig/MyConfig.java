/*
 * Declares the shared string constants. BuyVipActivity passes VIPTYPE to SPUtils.get as the key
 * for the package name it shows in packname.
 */
package com.example.admin.dongdaoz_business.MyConfig;

public interface MyConfig {
    String QIYEHUANJING="qiyehuanjing";//企业环境
    String CITYKEYANVALUE="citykeyandvalue";//城市
    String LATITUDE="latitude";
    String LONGITUDE="longitude";
    String LOCATIONCITYID="locationid";
    String LOCATIONCITYNAME="locationcityname";
    String MYLOCATION="mylocation";
    String ISFIRSTOPENAPP="isfirstopenapp";
    String REWARDLEVEL="rewardlevel";
    String VIPTYPE="viptype";

    String TUISONG="daipingjia";
}
