/*
 * Shows a two-column area picker in a bottom dialog and hands the chosen entry back through a
 * Handler. show() loads the left column for Const.getNowCityId(); each left load then fills the
 * right column from its first entry, and each left tap refills the right column for the tapped
 * entry. Both columns share list1 and list2 with their adapters. A right tap sends the entry to
 * the handler under the caller's flag and closes the dialog, whose dismissal unregisters the
 * object from EventBus.
 */
package com.example.admin.dongdaoz_business.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.example.admin.dongdaoz_business.R;
import com.example.admin.dongdaoz_business.activitys.HomePageCity2;
import com.example.admin.dongdaoz_business.adapter.AreaLeftAdapter;
import com.example.admin.dongdaoz_business.adapter.AreaRightAdapter;
import com.example.admin.dongdaoz_business.application.ApplicationEntry;
import com.example.admin.dongdaoz_business.entity.EventBean;
import com.example.admin.dongdaoz_business.entity.Getdiqu;
import com.example.admin.dongdaoz_business.provider.Const;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class BottomDialog3  {
    private Context contxt;
    private Activity activity;
    private ListView lfList,riList;
    private TextView tv_cancel,tv_title,changecity;
    private View vDialog;
    Dialog dialog;
    private String mes;
    private AreaLeftAdapter adapter1;
    private AreaRightAdapter adapter2;
    private Handler handler;
    private int flag;
    /**
     * Filled and cleared in place and never replaced, because the adapters built in show() hold
     * these same lists; reassigning them would leave the adapters showing stale data.
     */
    private List<Getdiqu.ListEntity> list1,list2;
    /**
     * Source of requestUrl, the prefix of every area request.
     */
    private ApplicationEntry app;

    /**
     * Only event id 2 carrying "刷新首页地区" does anything, and only once show() has set up the
     * adapters. It reloads the left list for
     * Const.getNowCityId(), which in turn reloads the right list.
     */
    @Subscribe
    public void onEventMainThread(EventBean event) {
        if (event.getEventId() == 2 && adapter1 != null) {
            switch (event.getEventStr()) {
                case "刷新首页地区":
                    upDateLeftLV(Const.getNowCityId());
                    break;
            }
        }
    }

    public BottomDialog3(Context contxt, String mes, Activity activity, Handler handler, int flag) {
        this.contxt = contxt;
        this.activity = activity;
        this.mes=mes;
        this.handler = handler;
        this.flag = flag;
        list1 = new ArrayList<>();
        list2 = new ArrayList<>();
        app = ApplicationEntry.getInstance();
        // Registering here means events can arrive before show(); onEventMainThread ignores them
        // while adapter1 is still null.
        EventBus.getDefault().register(this);
    }
    public void show() {
        // Dismissing unregisters the object, so a second show() on the same instance registers it
        // again.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        dialog= new Dialog(contxt, R.style.transparentFrameWindowStyle);
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface d) {
                EventBus.getDefault().unregister(BottomDialog3.this);
            }
        });
        vDialog = LayoutInflater.from(contxt).inflate(R.layout.list_dialog2, null);
        lfList = (ListView)vDialog.findViewById(R.id.lfList);
        riList = (ListView)vDialog.findViewById(R.id.riList);
        tv_title = (TextView)vDialog.findViewById(R.id.tv_title);
        changecity = (TextView) vDialog.findViewById(R.id.changecity);
        changecity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //去切换城市的界面
                Intent it = new Intent(contxt, HomePageCity2.class);
                contxt.startActivity(it);
            }
        });

        tv_title.setText(mes);
        // New adapters are bound on each show() to the same list1 and list2, so earlier data stays
        // visible until the first response replaces it.
        adapter1=new AreaLeftAdapter(contxt,list1);
        adapter2=new AreaRightAdapter(contxt,list2);
        lfList.setAdapter(adapter1);
        riList.setAdapter(adapter2);
        lfList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                adapter1.setSelectedPosition(position);
                adapter1.notifyDataSetChanged();
                // Clears the right column at once so entries of the previous left item do not stay
                // visible while the request for the tapped one is pending.
                list2.clear();
                adapter2.notifyDataSetChanged();
                upDateRightLV(list1.get(position).getId());
            }
        });
        riList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                adapter2.setSelectedPosition(position);
                adapter2.notifyDataSetChanged();
                // The handler receives what = flag and a Bundle holding the tapped list2 entry
                // under "category"; the entry is cast to Serializable, so it must implement it.
                Message message= Message.obtain();
                message.what=flag;
                adapter2.setSelectedPosition(position);
                Bundle bundle=new Bundle();
                bundle.putSerializable("category", (Serializable) list2.get(position));
                message.setData(bundle);
                handler.sendMessage(message);
                dialog.dismiss();
            }
        });
        tv_cancel = (TextView)vDialog.findViewById(R.id.tv_cancel);
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        // Starts the left request before the dialog is shown; the response fills the lists later
        // on the main thread.
        upDateLeftLV(Const.getNowCityId());
        dialog.setContentView(vDialog, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setWindowAnimations(R.style.main_menu_animstyle);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.x = 0;
        // Setting y to the display height moves the window to the bottom edge.
        lp.y = activity.getWindowManager().getDefaultDisplay().getHeight(); // 新位置Y坐标
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        dialog.onWindowAttributesChanged(lp);
        dialog.setCanceledOnTouchOutside(true); //设置点击Dialog外部任意区域关闭Dialog
        dialog.show();
    }
    private void upDateRightLV(String mId) {
        // For an id of 12 the query becomes parm=getdiqu&diqu=12, which is encoded by
        // StringUtil.encodeUrl and appended to app.requestUrl.
        String parms = "parm=getdiqu&diqu=" + mId;

        String requestUrl = app.requestUrl + StringUtil.encodeUrl(parms);
        Log.d("BottomDialog3", "right:" + requestUrl);
        // The request runs on an io thread and the result is delivered on the main thread, where
        // touching the adapters is allowed.
        NetWorkUtils.getMyAPIService().getGetdiqu(requestUrl).subscribeOn(Schedulers
                .io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Getdiqu>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(Getdiqu getdiqu) {
                // Only a state of "1" replaces the list; any other state leaves it unchanged.
                if ("1".equals(getdiqu.getState())) {
                    list2.clear();
                    list2.addAll(getdiqu.getList());
                    adapter2.notifyDataSetChanged();
                }
            }
        });

    }

    private void upDateLeftLV(String mId) {
        String parms = "parm=getdiqu&diqu=" + mId;

        String requestUrl = app.requestUrl + StringUtil.encodeUrl(parms);
        Log.d("BottomDialog3", "left:" + requestUrl);
        NetWorkUtils.getMyAPIService().getGetdiqu(requestUrl).subscribeOn(Schedulers
                .io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Getdiqu>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(Getdiqu getdiqu) {
                if ("1".equals(getdiqu.getState())) {
                    list1.clear();
                    list1.addAll(getdiqu.getList());
                    adapter1.notifyDataSetChanged();

                    // Cascades to the right column for the first left entry; an empty result
                    // leaves the right column as it was.
                    if (!list1.isEmpty()) {
                        upDateRightLV(list1.get(0).getId());
                    }
                }
            }
        });
    }
}
