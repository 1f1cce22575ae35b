/*
 * Converts labels shown in the UI (funding stage, work experience, monthly salary range, reward
 * range, education, city) into numeric code strings, and turns work-experience codes back into
 * labels. Each method is a chain of exact string matches. Null or empty input and any unmatched
 * text return a fixed default code, and in every method that default equals the code of one listed
 * option. The methods share no state; each is a static lookup.
 */
package com.example.admin.dongdaoz_business.utils;

import android.text.TextUtils;

public class KeyAndValueUtil {

    //    getFazhanjieduanKey 发展阶段
    public static String getFazhanjieduanKey(String string) {
        String value;
        if (TextUtils.isEmpty(string)) {
            value = "1";
        } else if ("未融资".equals(string)) {
            value = "1";
        } else if ("天使轮".equals(string)) {
            value = "2";
        } else if ("A轮".equals(string)) {
            value = "3";
        } else if ("B轮".equals(string)) {
            value = "4";
        } else if ("C轮及以上".equals(string)) {
            value = "5";
        } else if ("股份公司".equals(string)) {
            value = "6";
        } else if ("新三板".equals(string)) {
            value = "7";
        } else if ("上市公司".equals(string)) {
            value = "8";
        } else if ("不需要融资".equals(string)) {
            value = "9";
        } else {
            value = "1";
        }
        return value;
    }

    //    GetGongzuoNianXianKey 工作年限
    public static String getGongzuoNianXianKey(String string) {
        String value;
        if (TextUtils.isEmpty(string)) {
            value = "0";
        } else if ("不限".equals(string)) {
            value = "0";
        } else if ("应届毕业生".equals(string)) {
            value = "1";
        } else if ("1年以下".equals(string)) {
            value = "2";
        } else if ("1-3年".equals(string)) {
            value = "3";
        } else if ("3-5年".equals(string)) {
            value = "4";
        } else if ("5-10年".equals(string)) {
            value = "5";
        } else if ("10年以上".equals(string)) {
            value = "6";
        } else {
            value = "0";
        }
        return value;
    }
    //    getGongzuoNianXianValue 工作年限
    public static String getGongzuoNianXianValue(String string) {
        String value;
        if (TextUtils.isEmpty(string)) {
            value = "不限";
        } else if ("0".equals(string)) {
            value = "不限";
        } else if ("1".equals(string)) {
            value = "应届毕业生";
        } else if ("2".equals(string)) {
            value = "1年以下";
        } else if ("3".equals(string)) {
            value = "1-3年";
        } else if ("4".equals(string)) {
            value = "3-5年";
        } else if ("5".equals(string)) {
            value = "5-10年";
        } else if ("6".equals(string)) {
            value = "10年以上";
        } else {
            value = "不限";
        }
        return value;
    }

    //   getYueXinQiShiKey 月薪起始  带K
    public static String getYueXinQiShiKey(String string) {
        String value;
        if (TextUtils.isEmpty(string)) {
            value = "0";
        } else if ("1K-3K".equals(string)) {
            value = "1";
        } else if ("3K-4K".equals(string)) {
            value = "3";
        } else if ("3K-5K".equals(string)) {
            value = "3";
        } else if ("4K-6K".equals(string)) {
            value = "4";
        } else if ("6K-8K".equals(string)) {
            value = "6";
        } else if ("8K-10K".equals(string)) {
            value = "8";
        } else if ("10K-12K".equals(string)) {
            value = "10";
        } else if ("12K-15K".equals(string)) {
            value = "12";
        } else if ("15K-18K".equals(string)) {
            value = "15";
        } else if ("20K-50K".equals(string)) {
            value = "20";
        } else {
            value = "0";
        }
        return value;
    }
    //    月薪结束   带K
    public static String getYueXinJieZhiKey(String string) {
        String value;
        if (TextUtils.isEmpty(string)) {
            value = "0";
        } else if ("1K-3K".equals(string)) {
            value = "3";
        } else if ("3K-4K".equals(string)) {
            value = "4";
        } else if ("3K-5K".equals(string)) {
            value = "5";
        } else if ("4K-6K".equals(string)) {
            value = "6";
        } else if ("6K-8K".equals(string)) {
            value = "8";
        } else if ("8K-10K".equals(string)) {
            value = "10";
        } else if ("10K-12K".equals(string)) {
            value = "12";
        } else if ("12K-15K".equals(string)) {
            value = "15";
        } else if ("15K-18K".equals(string)) {
            value = "18";
        } else if ("20K-50K".equals(string)) {
            value = "50";
        } else {
            value = "0";
        }
        return value;
    }
    // 悬赏
    public static String getDaShangKey(String string) {
        String value;
        if (TextUtils.isEmpty(string)) {
            value = "0";
        } else if ("5-25".equals(string)) {
            value = "1";
        } else if ("10-50".equals(string)) {
            value = "2";
        } else if ("15-75".equals(string)) {
            value = "3";
        } else if ("20-100".equals(string)) {
            value = "4";
        } else if ("30-150".equals(string)) {
            value = "5";
        } else if ("50-250".equals(string)) {
            value = "6";
        } else if ("100-500".equals(string)) {
            value = "7";
        } else {
            value = "0";
        }
        return value;
    }

    /**
     * Codes run opposite to level: 博士后 is "1" and 高中 is "9", so a smaller nonzero code means a
     * higher degree. "0" stands for 不限 and also for empty or unmatched text.
     */
    public static String getXueLiKey(String string) {

        String value;
        if (TextUtils.isEmpty(string)) {
            value = "0";
        } else if ("不限".equals(string)) {
            value = "0";
        } else if ("高中".equals(string)) {
            value = "9";
        } else if ("中技".equals(string)) {
            value = "8";
        } else if ("中专".equals(string)) {
            value = "7";
        } else if ("大专".equals(string)) {
            value = "6";
        } else if ("本科".equals(string)) {
            value = "5";
        } else if ("硕士".equals(string)) {
            value = "4";
        } else if ("MBA/EMBA".equals(string)) {
            value = "3";
        } else if ("博士".equals(string)) {
            value = "2";
        } else if ("博士后".equals(string)) {
            value = "1";
        } else {
            value = "0";
        }
        return value;
    }
    /**
     * Cities map to ids "10".."15" in the order listed; empty and unknown names return "10", the
     * same id as 杭州.
     */
    public static String getCityId(String string) {
        String value;
        if (TextUtils.isEmpty(string)) {
            value = "10";
        } else if ("杭州".equals(string)) {
            value = "10";
        } else if ("上海".equals(string)) {
            value = "11";
        } else if ("北京".equals(string)) {
            value = "12";
        } else if ("广州".equals(string)) {
            value = "13";
        } else if ("深圳".equals(string)) {
            value = "14";
        } else if ("贵阳".equals(string)) {
            value = "15";
        } else {
            value = "10";
        }
        return value;
    }
}
