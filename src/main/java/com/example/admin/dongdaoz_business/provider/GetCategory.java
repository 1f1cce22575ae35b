/*
 * Fetches the category list from the server as soon as an instance is constructed and hands the
 * result to the caller's Handler as message 100. The request runs on an IO thread through RxJava
 * and is observed on the main thread, so the message is sent from the main thread. Each category's
 * value is appended to list and mapped to its id in map. Both are packed into the message Bundle
 * under the keys "list" and "map".
 */
package com.example.admin.dongdaoz_business.provider;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.example.admin.dongdaoz_business.application.ApplicationEntry;
import com.example.admin.dongdaoz_business.entity.Category2;
import com.example.admin.dongdaoz_business.utils.NetWorkUtils;
import com.example.admin.dongdaoz_business.utils.StringUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GetCategory {
    private String TAG = "GetCategory";
    private Handler handler;
    private ApplicationEntry app;
    /**
     * Collects display values across calls to getData and is never cleared, so calling getData
     * again appends the same values again.
     */
    private ArrayList<String> list;
    private Activity activity;
    /**
     * Maps each display value to its id. When a value repeats, only the last id is kept, while
     * list keeps both entries.
     */
    private Map<String,String> map = new HashMap<>();

    public GetCategory(Activity a,Handler h) {
        this.handler = h;
        this.activity = a;
        app = ApplicationEntry.getInstance();
        list = new ArrayList<>();
        // The request starts inside the constructor, so the Handler must already be able to handle
        // message 100.
        getData();
    }

    public void getData() {
        String parms = "parm=getcategory";
        // The parameter string is encoded by StringUtil and appended to the application's base
        // request URL.
        String url = app.requestUrl + StringUtil.encodeUrl(parms);
        NetWorkUtils.getMyAPIService().getCategory(url)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Category2>() {
                    @Override
                    public void onCompleted() {}

                    // On failure message 100 is still sent, with the current list and map.
                    @Override
                    public void onError(Throwable e) {
                        Message m = Message.obtain();
                        m.what = 100;
                        Bundle b = new Bundle();
                        b.putStringArrayList("list",list);
                        // The field initializer creates a HashMap, which is Serializable, so this
                        // cast succeeds.
                        b.putSerializable("map", (Serializable) map);
                        m.setData(b);
                        handler.sendMessage(m);
                    }

                    @Override
                    public void onNext(Category2 category2) {
                        // Entries are added only when the state is "1" and the list is non-empty;
                        // otherwise the message carries whatever list and map already hold. For
                        // example, an entry with id "3" and value "IT" gives list ["IT"] and map
                        // {"IT" to "3"}.
                        if("1".equals(category2.getState()) && category2.getList().size() > 0) {
                            List<Category2.ListEntity> list2 = category2.getList();
                            for(Category2.ListEntity e : list2) {
                                list.add(e.getValue());
                                map.put(e.getValue(),e.getId());
                            }
                        }
                        Message m = Message.obtain();
                        m.what = 100;
                        Bundle b = new Bundle();
                        b.putStringArrayList("list",list);
                        b.putSerializable("map", (Serializable) map);
                        m.setData(b);
                        handler.sendMessage(m);
                    }
                });
    }
}
