/*
 * Resolves city and park names to ids, and city ids back to names, from JSON cached in Const, and
 * fetches that JSON from the server with Volley. getCities and getParks store successful responses
 * through Const.setMyCity and Const.setPark. The lookup methods decode the cached JSON on every
 * call and scan it in order. They return an empty string when the cache is empty, unparseable or
 * has no match, so they only find data after a fetch has succeeded.
 */
package com.example.admin.dongdaoz_business.provider;

import android.content.Context;
import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.example.admin.dongdaoz_business.application.ApplicationEntry;
import com.example.admin.dongdaoz_business.entity.BaseRes;
import com.example.admin.dongdaoz_business.entity.Category;
import com.example.admin.dongdaoz_business.entity.Getdiqu;
import com.example.admin.dongdaoz_business.entity.MyCity;
import com.example.admin.dongdaoz_business.utils.StringUtil;
import com.example.admin.dongdaoz_business.utils.VollayUtil;
import com.google.gson.Gson;

import java.util.List;

public class GetParks {
    private static final String TAG = "GetParks";
    private ApplicationEntry app;

    public GetParks(Context s) {
        app = ApplicationEntry.getInstance();
    }

    /**
     * Compares name with each city's getN and returns that city's getI; the first match wins. name
     * must not be null, because name.equals is called on it once the cache holds any city.
     */
    public String getMyCityId(String name) {
        List<MyCity> list = Const.getMyCityList();
        if(list != null && list.size() > 0) {
            for(int i = 0 ; i < list.size() ; i++) {
                MyCity c = list.get(i);
                if(name.equals(c.getN())) return c.getI();
            }
        }
        return "";
    }

    /**
     * Reverse of getMyCityId: compares id with getI and returns getN, or an empty string when
     * nothing matches.
     */
    public String getMyCityName(String id){
        List<MyCity> list = Const.getMyCityList();
        if(list != null && list.size() > 0) {
            for(int i = 0 ; i < list.size() ; i++) {
                MyCity c = list.get(i);
                if(id.equals(c.getI())) return c.getN();
            }
        }
        return "";
    }

    /**
     * Looks up a park's id by its value in the list cached by getParks. A null name throws as soon
     * as any entry is compared.
     */
    public String getParkId(String name) {
        List<Category> list = Const.getParkList();
        if(list != null && list.size() > 0) {
            for(int i = 0 ; i < list.size() ; i++) {
                Category c = list.get(i);
                if(name.equals(c.getValue())) return c.getId();
            }
        }
        return "";
    }

    /**
     * Runs the same search over the list stored under key through Const.setParkByKey, not the list
     * written by getParks.
     */
    public String getParkIdByKey(String key,String name) {
        List<Category> list = Const.getParkListByKey(key);
        if(list != null && list.size() > 0) {
            for(int i = 0 ; i < list.size() ; i++) {
                Category c = list.get(i);
                if(name.equals(c.getValue())) return c.getId();
            }
        }
        return "";
    }

    /**
     * Requests the parks of area diquid and replaces the cached park JSON on success. The error
     * listener does nothing, so a previously cached park list survives network failures.
     */
    public void getParks(String diquid) {
        String parm = "parm=getdiqu&diqu="+diquid;
        Log.i(TAG,"-- StringUtil.encodeUrl(parm):"+ StringUtil.encodeUrl(parm));
        StringRequest stringRequest = new StringRequest(app.requestUrl + VollayUtil.encodeUrl(parm),
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        BaseRes info;
                        Gson gs = new Gson();
                        try{
                            info = gs.fromJson(response,BaseRes.class);
                        }catch(Exception e) {
                            info = new BaseRes();
                            Log.e(TAG,"json parse error");
                        }
                        // 空响应时 Gson 返回 null
                        if(info == null) {
                            info = new BaseRes();
                        }
                        // The raw response string is cached rather than the parsed object, so
                        // Const.getParkList can decode it later. Here the state is compared as a
                        // number.
                        if(info.getState() == 1) {
                            Const.setPark(response);
                        }else {
                            Log.e(TAG,"state-error:"+info.getState());
                        }
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {}
                });
        app.requestQueue.add(stringRequest);
    }

    /** 获取城市 */
    public void getCities() {
        // Sends the same getdiqu request as getParks with area 0. Its response is cached as the
        // city list rather than as parks.
        String parm = "parm=getdiqu&diqu=0";
        StringRequest stringRequest = new StringRequest(app.requestUrl + VollayUtil.encodeUrl(parm),
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Log.i(TAG,"--response:"+response);
                        Getdiqu info;
                        Gson gs = new Gson();
                        try{
                            info = gs.fromJson(response,Getdiqu.class);
                            if(info != null) {
                                // The state is compared as the string "1". Other states and null
                                // parses leave the cached city JSON unchanged.
                                if("1".equals(info.getState())) {
                                    Const.setMyCity(response);
                                }
                            }
                        }catch(Exception e) {
                            new Getdiqu();
                            // Parse errors are only logged, so the previously cached city JSON
                            // stays in place.
                            Log.e(TAG,"json parse error",e);
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
            }
        });
        app.requestQueue.add(stringRequest);
    }
}
