/*
 * Keeps app-wide state in static fields and persists small strings and flags in SharedPreferences,
 * with each value in its own private preferences file. Every accessor goes through the static ctx,
 * so setContext must run first; only getUserInfo checks for a null context and returns an empty
 * string instead. Setters write with commit, which blocks the calling thread until the value is on
 * disk. Position, industry, park and city lists are stored as raw JSON server responses by one
 * setter and decoded with Gson by a matching list getter on every call. Those getters therefore
 * return data only after their setter has stored a response.
 */
package com.example.admin.dongdaoz_business.provider;

import android.content.Context;
import android.content.SharedPreferences;

import com.example.admin.dongdaoz_business.entity.Category;
import com.example.admin.dongdaoz_business.entity.Jobs;
import com.example.admin.dongdaoz_business.entity.MyCity;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.util.ArrayList;
import java.util.List;

/**
 *          全局常量值管理类
 *
 */
public class Const {
    /**
     * Each PREFS_ name is used both as the preferences file name and as the single key inside that
     * file. PREFS_COMPANYINFO equals the literal used by setCompanyInfo and getCompanyinfo.
     */
    public static final String PREFS_COMPANYINFO = "companyinfo";
    public static final String PREFS_LOCATION = "location";
    public static final String PREFS_MOBILE = "mobile";
    public static final String PREFS_USERCODE = "usercode";
    public static final String PREFS_USERPHOTO = "userphoto";
    /**
     * Every accessor below reads this field. Holding it in a static field keeps whatever context
     * is passed alive for the life of the process.
     */
    public static Context ctx;
    /**
     * Shared job list, created empty when the class loads and visible to every caller in the
     * process.
     */
    public static List<Jobs> list = new ArrayList<>();

    public static Context getContext() {
        return ctx;
    }

    public static void setContext(Context mctx) {
        ctx = mctx;
    }

    /**
     * Uses "packname" as both file and key. The boolean that commit returns to report success is
     * not checked.
     */
    public static void setPackname(String pack) {
        SharedPreferences setting = ctx.getSharedPreferences("packname", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = setting.edit();
        editor.putString("packname",pack);
        editor.commit();
    }

    /**
     * Returns an empty string when setPackname has never run.
     */
    public static String getPackname() {
        String s = ctx.getSharedPreferences("packname", Context.MODE_PRIVATE).getString("packname", "");
        return s;
    }

    /**
     * Decodes the JSON stored by setPositionCategory. When nothing was stored, the stored value is
     * an empty string, Gson returns null, and this method returns null. A malformed string throws
     * JsonSyntaxException to the caller, because only getMyCityList catches it.
     */
    public static List<Category> getPositionList() {
        Gson gs = new Gson();
        Category info = gs.fromJson(getPositionCategory(), Category.class);
        if(info != null) {
            return info.getList();
        }
        return null;
    }

    public static void setIsRegist(boolean b) {
        SharedPreferences setting = ctx.getSharedPreferences("isRegist", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = setting.edit();
        editor.putBoolean("isRegist",b);
        editor.commit();
    }

    public static boolean getIsRegist() {
        // Defaults to true when the flag was never written, so a fresh install reads as registered
        // until setIsRegist(false) is called.
        boolean s = ctx.getSharedPreferences("isRegist", Context.MODE_PRIVATE).getBoolean("isRegist", true);
        return s;
    }

    /** 保存会员类型 */
    public static void setMemberType(String s) {
        SharedPreferences setting = ctx.getSharedPreferences("membertype", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = setting.edit();
        editor.putString("membertype",s);
        editor.commit();
    }

    public static String getMemberType() {
        // Returns an empty string until setMemberType has stored a value.
        String s = ctx.getSharedPreferences("membertype", Context.MODE_PRIVATE).getString("membertype", "");
        return s;
    }

    /**
     * 记录当前用户选择的地区对应的地区名(如选择厦门，记录 厦门)
     * @param f 地区名
     */
    public static void setNowCityName(String f) {
        SharedPreferences setting = ctx.getSharedPreferences("NowCityName", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = setting.edit();
        editor.putString("NowCityName",f);
        editor.commit();
    }

    public static String getNowCityName() {
        // Returns only the name saved by setNowCityName. The city id is kept in a separate file
        // under PREFS_NOWCITY and is written independently.
        String s = ctx.getSharedPreferences("NowCityName", Context.MODE_PRIVATE).getString("NowCityName", "");
        return s;
    }

    /**
     * Decodes the industry JSON from setIndustryCategory in the same way as getPositionList,
     * including the null return when nothing is stored.
     */
    public static List<Category> getIndustryList() {
        Gson gs = new Gson();
        Category info = gs.fromJson(getIndustryCategory(), Category.class);
        if(info != null) {
            return info.getList();
        }
        return null;
    }

    /**
     * Decodes the park JSON that GetParks.getParks caches through setPark. Returns null until that
     * request has succeeded at least once.
     */
    public static List<Category> getParkList() {
        Gson gs = new Gson();
        Category info = gs.fromJson(getPark(), Category.class);
        if(info != null) {
            return info.getList();
        }
        return null;
    }

    /**
     * Unlike the other list getters, this one catches JsonSyntaxException and prints it. Malformed
     * city JSON therefore yields null instead of throwing.
     */
    public static List<MyCity> getMyCityList() {
        Gson gs = new Gson();
        // Starts as null so that a parse failure falls through to the null return below.
        MyCity info =null;
        try
        {
            info = gs.fromJson(getMyCity(), MyCity.class);
        }catch(JsonSyntaxException e)
        {
            e.printStackTrace();
        }
        if(info != null) {
            return info.getList();
        }
        return null;
    }

    /**
     * Reads JSON from the preferences file named by key, as written by setParkByKey with the same
     * key. An unknown key gives an empty string, and so a null result.
     */
    public static List<Category> getParkListByKey(String key) {
        Gson gs = new Gson();
        Category info = gs.fromJson(getParkByKey(key), Category.class);
        if(info != null) {
            return info.getList();
        }
        return null;
    }

    //保存跳转标识
    public static void setflag(String s) {
        // File and key are the same string as the TIAOZHUAN constant at the end of the class.
        SharedPreferences setting = ctx.getSharedPreferences("tioazhuan", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = setting.edit();
        editor.putString("tioazhuan",s);
        editor.commit();
    }

    //获取跳转标识
    public static String getflag() {
        String s = ctx.getSharedPreferences("tioazhuan", Context.MODE_PRIVATE).getString("tioazhuan", "");
        return s;
    }

    //保存公司信息
    public static void setCompanyInfo(String s) {
        SharedPreferences setting = ctx.getSharedPreferences("companyinfo", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = setting.edit();
        editor.putString("companyinfo",s);
        editor.commit();
    }

    //获取公司信息
    public static String getCompanyinfo() {
        String s = ctx.getSharedPreferences("companyinfo", Context.MODE_PRIVATE).getString("companyinfo", "");
        return s;
    }

    public static String getUserPhoto() {
        String result = "";
        // The initial empty result is always replaced by getString, whose default is also empty.
        SharedPreferences setting = ctx.getSharedPreferences(PREFS_USERPHOTO,
                Context.MODE_PRIVATE);
        result = setting.getString(PREFS_USERPHOTO, "");
        return result;
    }

    /**
     * Passing null to putString removes the entry, after which getUserPhoto returns its empty
     * default. The same holds for every String setter here.
     */
    public static void setUserPhoto(String photo) {
        SharedPreferences settings = ctx
                .getSharedPreferences(PREFS_USERPHOTO, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putString(PREFS_USERPHOTO, photo);
        editor.commit();
    }

    public static String getUserCode() {
        String result = "";
        SharedPreferences setting = ctx.getSharedPreferences(PREFS_USERCODE,
                Context.MODE_PRIVATE);
        result = setting.getString(PREFS_USERCODE, "");
        return result;
    }

    /**
     * Replaces any previous code. commit finishes the disk write before this method returns.
     */
    public static void setUserCode(String res) {
        SharedPreferences settings = ctx
                .getSharedPreferences(PREFS_USERCODE, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putString(PREFS_USERCODE, res);
        editor.commit();
    }

    public static String getLocation() {
        String result = "";
        SharedPreferences setting = ctx.getSharedPreferences(PREFS_LOCATION,
                Context.MODE_PRIVATE);
        result = setting.getString(PREFS_LOCATION, "");
        return result;
    }

    public static void setLocation(String loc) {
        SharedPreferences settings = ctx
                .getSharedPreferences(PREFS_LOCATION, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putString(PREFS_LOCATION, loc);
        editor.commit();
    }

    public static String getMobile() {
        String result = "";
        SharedPreferences setting = ctx.getSharedPreferences(PREFS_MOBILE,
                Context.MODE_PRIVATE);
        result = setting.getString(PREFS_MOBILE, "");
        return result;
    }

    /**
     * Overwrites the stored mobile value in its own "mobile" file.
     */
    public static void setMobile(String mobile) {
        SharedPreferences settings = ctx
                .getSharedPreferences(PREFS_MOBILE, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putString(PREFS_MOBILE, mobile);
        editor.commit();
    }

    public static final String PREFS_USERINFO = "userinfo";

    public static String getUserInfo() {
        String result = "";
        // This is the only getter that tolerates a missing context: it returns an empty string
        // instead of throwing NullPointerException when setContext has not run.
        if (ctx != null) {
            SharedPreferences setting = ctx.getSharedPreferences(PREFS_USERINFO,
                    Context.MODE_PRIVATE);
            result = setting.getString(PREFS_USERINFO, "");
        }
        return result;
    }

    /**
     * Unlike getUserInfo, this setter dereferences ctx without a check, so setContext must have
     * run first.
     */
    public static void setUserInfo(String res) {
        SharedPreferences settings = ctx
                .getSharedPreferences(PREFS_USERINFO, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putString(PREFS_USERINFO, res);
        editor.commit();
    }

    public static final String PREFS_POSITIONCATEGORY = "positioncategory";

    /**
     * Holds the raw JSON consumed by getPositionList, or an empty string when none has been
     * stored.
     */
    public static String getPositionCategory() {
        String result = "";
        SharedPreferences setting = ctx.getSharedPreferences(
                PREFS_POSITIONCATEGORY, Context.MODE_PRIVATE);
        result = setting.getString(PREFS_POSITIONCATEGORY, "");
        return result;
    }

    /**
     * The stored text must be a complete server response with a list, because getPositionList
     * decodes it as a Category.
     */
    public static void setPositionCategory(String loc) {
        SharedPreferences settings = ctx.getSharedPreferences(
                PREFS_POSITIONCATEGORY, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putString(PREFS_POSITIONCATEGORY, loc);
        editor.commit();
    }

    public static final String PREFS_INDUSTRYCATEGORY = "industrycategory";

    public static String getIndustryCategory() {
        String result = "";
        SharedPreferences setting = ctx.getSharedPreferences(
                PREFS_INDUSTRYCATEGORY, Context.MODE_PRIVATE);
        result = setting.getString(PREFS_INDUSTRYCATEGORY, "");
        return result;
    }

    /**
     * Same contract as setPositionCategory, but the value is read back through getIndustryList.
     */
    public static void setIndustryCategory(String loc) {
        SharedPreferences settings = ctx.getSharedPreferences(
                PREFS_INDUSTRYCATEGORY, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putString(PREFS_INDUSTRYCATEGORY, loc);
        editor.commit();
    }

    public static final String PREFS_PARK = "park";


    public static String getPark() {
        String result = "";
        SharedPreferences setting = ctx.getSharedPreferences(PREFS_PARK,
                Context.MODE_PRIVATE);
        result = setting.getString(PREFS_PARK, "");
        return result;
    }

    /**
     * GetParks.getParks calls this only when the response state is 1, passing the whole response
     * body.
     */
    public static void setPark(String loc) {
        SharedPreferences settings = ctx
                .getSharedPreferences(PREFS_PARK, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putString(PREFS_PARK, loc);
        editor.commit();
    }

    public static final String PREFS_MYCITY = "mycity";

    public static String getMyCity() {
        String result = "";
        SharedPreferences setting = ctx.getSharedPreferences(PREFS_MYCITY,
                Context.MODE_PRIVATE);
        result = setting.getString(PREFS_MYCITY, "");
        return result;
    }

    /**
     * GetParks.getCities writes the full response here when its state is "1". getMyCityList and
     * GetParks.getMyCityId read it back.
     */
    public static void setMyCity(String loc) {
        SharedPreferences settings = ctx
                .getSharedPreferences(PREFS_MYCITY, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putString(PREFS_MYCITY, loc);
        editor.commit();
    }

    public static final String PREFS_NOWCITY = "nowcity";

    /**
     * Holds the stored city id. The city name lives under "NowCityName" and changes only through
     * setNowCityName.
     */
    public static String getNowCityId() {
        String result = "";
        SharedPreferences setting = ctx.getSharedPreferences(PREFS_NOWCITY,
                Context.MODE_PRIVATE);
        result = setting.getString(PREFS_NOWCITY, "");
        return result;
    }

    public static void setNowCityId(String loc) {
        SharedPreferences settings = ctx
                .getSharedPreferences(PREFS_NOWCITY, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putString(PREFS_NOWCITY, loc);
        editor.commit();
    }

    public static final String NOWSELECTEDCITY = "nowselectedcity";



    /**
     * Uses key as both the preferences file name and the entry key, so each distinct key has its
     * own file. For example, key "p5" reads entry "p5" from file "p5".
     */
    public static String getParkByKey(String key) {
        String result = "";
        SharedPreferences setting = ctx.getSharedPreferences(key,
                Context.MODE_PRIVATE);
        result = setting.getString(key, "");
        return result;
    }

    /**
     * Pairs with getParkByKey and getParkListByKey, which read the value back only when given the
     * same key.
     */
    public static void setParkByKey(String key,String loc) {
        SharedPreferences settings = ctx
                .getSharedPreferences(key, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putString(key, loc);
        editor.commit();
    }

    public static final String PREFS_EDUCATION = "education";

    /**
     * Returns an empty string until setEducation stores a value. Nothing in this class decodes the
     * stored text.
     */
    public static String getEducation() {
        String result = "";
        SharedPreferences setting = ctx.getSharedPreferences(PREFS_EDUCATION,
                Context.MODE_PRIVATE);
        result = setting.getString(PREFS_EDUCATION, "");
        return result;
    }

    public static void setEducation(String loc) {
        SharedPreferences settings = ctx
                .getSharedPreferences(PREFS_EDUCATION, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putString(PREFS_EDUCATION, loc);
        editor.commit();
    }

    /**
     * Same string as the file and key used by setflag and getflag, so other code can refer to it
     * by name.
     */
    public static final String TIAOZHUAN = "tioazhuan";
}
