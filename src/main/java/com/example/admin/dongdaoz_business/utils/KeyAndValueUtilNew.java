/*
 * Translates between display text and server ids or keys using a JSON list cached in preferences
 * under the constructor's key. Each lookup reads that string through SPUtils, parses it with Gson
 * and returns the first matching entry, or a fixed default. The key must hold the entry type the
 * method parses: area entries for the city lookup, reward entries for the reward lookups.
 */
package com.example.admin.dongdaoz_business.utils;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.example.admin.dongdaoz_business.entity.Getdiqu;
import com.example.admin.dongdaoz_business.entity.RewardlevelBean;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class KeyAndValueUtilNew {

    private Context mContext;
    /**
     * Preferences key of the cached list; an instance reads only this key, so city and reward
     * lookups need separate instances.
     */
    private String spkey;

    public KeyAndValueUtilNew(Context mContext, String spkey) {
        this.mContext = mContext;
        this.spkey = spkey;
    }


    //城市名字验证-通过名字返回 id
    public String getCityIdByCityName(String cityname) {
        // Empty names and names with no match both fall back to id "10".
        if (TextUtils.isEmpty(cityname)) {
            return "10";
        }
        //获取地区数据
        String jsonStr = (String) SPUtils.get(mContext, spkey, "");
        Log.d("KeyAndValueUtilNew","保存的城市"+jsonStr);
        if (jsonStr != null) {
            Gson gson = new Gson();
            Type type = new TypeToken<List<Getdiqu.ListEntity>>() {
            }.getType();
            List<Getdiqu.ListEntity> diquLsit = new ArrayList<>();
            // Gson parses an empty stored string to null, which the null check below turns into
            // the default.
            diquLsit = gson.fromJson(jsonStr, type);
            if (diquLsit != null && diquLsit.size() > 0) {
                for (int j = 0; j < diquLsit.size(); j++) {
                    // Exact, case-sensitive match on the entry's value; if names repeat, the first
                    // entry wins.
                    if (cityname.equals(diquLsit.get(j).getValue())) {
                        return diquLsit.get(j).getId();
                    }
                }
            }
        }
        return "10";
    }

    //通过打赏金额 取key
    public String getrewardkey(String cityname) {

        // Input is display text with the 元 suffix: for an entry with value 5 and key "2", "5元"
        // returns "2".
        if (TextUtils.isEmpty(cityname)) {
            return "0";
        }
        //获取打赏数据
        String jsonStr = (String) SPUtils.get(mContext, spkey, "");
        Log.d("KeyAndValueUtilNew","保存的打赏金"+jsonStr);

        if (jsonStr != null) {
            Gson gson = new Gson();
            Type type = new TypeToken<List<RewardlevelBean.DataBean>>() {
            }.getType();
            List<RewardlevelBean.DataBean> rewardList = new ArrayList<>();
            rewardList = gson.fromJson(jsonStr, type);
            // No size check is needed here; an empty list just runs the loop zero times and falls
            // through to "0".
            if (rewardList != null) {
                for (int j = 0; j < rewardList.size(); j++) {
                    if (cityname.equals(rewardList.get(j).getValue() + "元")) {
                        return rewardList.get(j).getKey();
                    }
                }
            }
        }
        return "0";
    }

    //通过key/打赏等级 取值
    public String getrewardValue(String cityname) {
        // Reverse of getrewardkey: key "2" on that same entry gives "5元"; empty input gives "0",
        // while an unmatched key gives "0元".
        if (TextUtils.isEmpty(cityname)) {
            return "0";
        }
        //获取打赏数据
        String jsonStr = (String) SPUtils.get(mContext, spkey, "");
        Log.d("KeyAndValueUtilNew","保存的打赏金"+jsonStr);

        if (jsonStr != null) {
            Gson gson = new Gson();
            Type type = new TypeToken<List<RewardlevelBean.DataBean>>() {
            }.getType();
            List<RewardlevelBean.DataBean> rewardList = new ArrayList<>();
            rewardList = gson.fromJson(jsonStr, type);
            if (rewardList != null && rewardList.size() > 0) {
                for (int j = 0; j < rewardList.size(); j++) {
                    if (cityname.equals(rewardList.get(j).getKey())) {
                        return rewardList.get(j).getValue() + "元";
                    }
                }
            }
        }
        return "0元";
    }


    //面试状态转换为显示文字
    public String getQiuZhiState(int id) {
        // Codes 0 to 6 map to fixed status texts; any other code returns the empty string.
        String state = "";
        if (id == 0) {
            state = "求职者已预约，等待求职者来面试";
        } else if (id == 1) {
            state = "求职者已确认面试";
        } else if (id == 2) {
            state = "求职者取消预约";
        } else if (id == 3) {
            state = "人工派送";
        } else if (id == 4) {
            state = "求职者拒绝邀约";
        } else if (id == 5) {
            state = "求职者已接受邀约,等待求职者来面试";
        } else if (id == 6) {
            state = "等待求职者接受";
        }
        return state;
    }
}
