/*
 * Maps a fixed set of Chinese position names to string ids by testing the given name against each
 * name in turn and returning the id of the first exact match. There is no table or reverse lookup,
 * so adding a position means adding another branch.
 */
package com.example.admin.dongdaoz_business.entity;

public class GetPositionIdFromPositionName {
    /**
     * Runs one exact, case-sensitive comparison per branch, at most 40 in all; ids run from "10"
     * to "49" in branch order, so "渠道专员" yields "13" after four comparisons.
     */
    public static String getPositionIdFromPositionName(String name) {
        // The empty string is the result for any name that matches no branch, including null, so
        // callers must test for "" rather than null.
        String positionId="";
        // Calling equals on the literal rather than on name keeps a null argument from throwing
        // NullPointerException; it simply matches nothing.
        if("销售总监".equals(name)){
            positionId="10";
        }else if("销售经理/主管".equals(name)){
            positionId="11";
        }else if("渠道经理/总监".equals(name)){
            positionId="12";
        }else if("渠道专员".equals(name)){
            positionId="13";
        }else if("大客户经理".equals(name)){
            positionId="14";
        }else if("客户经理/主管".equals(name)){
            positionId="15";
        }else if("企划宣传".equals(name)){
            positionId="16";
        }else if("运营专员".equals(name)){
            positionId="17";
        }else if("活动专员".equals(name)){
            positionId="18";
        }else if("微商".equals(name)){
            positionId="19";
        }else if("淘宝客服".equals(name)){
            positionId="20";
        }else if("促销员".equals(name)){
            positionId="21";
        }else if("营业员".equals(name)){
            positionId="22";
        }else if("导购员".equals(name)){
            positionId="23";
        }else if("销售代表".equals(name)){
            positionId="24";
        }else if("销售助理".equals(name)){
            positionId="25";
        }else if("销售支持".equals(name)){
            positionId="26";
        }else if("电话销售".equals(name)){
            positionId="27";
        }else if("区域销售".equals(name)){
            positionId="28";
        }else if("团购业务员/经理".equals(name)){
            positionId="29";
        }else if("医药代表".equals(name)){
            positionId="30";
        }else if("汽车销售".equals(name)){
            positionId="31";
        }else if("医疗器械销售".equals(name)){
            positionId="32";
        }else if("置业顾问".equals(name)){
            positionId="33";
        }else if("课程顾问".equals(name)){
            positionId="34";
        }else if("会籍顾问".equals(name)){
            positionId="35";
        }else if("投资/理财顾问".equals(name)){
            positionId="36";
        }else if("信用卡/银行卡业务".equals(name)){
            positionId="37";
        }else if("保险客户经理".equals(name)){
            positionId="38";
        }else if("营销策划".equals(name)){
            positionId="39";
        }else if("媒体公关".equals(name)){
            positionId="40";
        }else if("网络营销".equals(name)){
            positionId="41";
        }else if("招商专员".equals(name)){
            positionId="42";
        }else if("市场专员".equals(name)){
            positionId="43";
        }else if("地推专员".equals(name)){
            positionId="44";
        }else if("在线营销/客服".equals(name)){
            positionId="45";
        }else if("跨境电商专员".equals(name)){
            positionId="46";
        }else if("自媒体营销".equals(name)){
            positionId="47";
        }else if("售前工程师".equals(name)){
            positionId="48";
        }else if("其他销售类职位".equals(name)){
            // The last branch covers the catch-all sales entry with id "49"; a name outside the
            // list still falls through to the empty default rather than to this id.
            positionId="49";
        }
        return positionId;
    }
}
