/*
 * The same two-list district picker as SelectQuyu2, but it stores Getdiqu.ListEntity objects
 * directly and parses replies with GsonRequest. Startup takes one of two paths. A city id already
 * saved in Const goes straight to getLeftData. Otherwise getCityId fetches the diqu=0 list,
 * matches app.nowCityName to find the id, and then calls getLeftData. getLeftData replaces the
 * left list and loads its first entry's children through getRightData. Tapping a left row reloads
 * the right list, and tapping a right row returns result code 5 with that row's name and id. Each
 * request allows one 30-second attempt and shows a toast on failure.
 */
package com.example.admin.dongdaoz_business.activitys;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.example.admin.dongdaoz_business.R;
import com.example.admin.dongdaoz_business.adapter.CommonAdapter;
import com.example.admin.dongdaoz_business.adapter.ViewHolder;
import com.example.admin.dongdaoz_business.application.ApplicationEntry;
import com.example.admin.dongdaoz_business.entity.Getdiqu;
import com.example.admin.dongdaoz_business.provider.Const;
import com.example.admin.dongdaoz_business.utils.GsonRequest;
import com.example.admin.dongdaoz_business.utils.StringUtil;
import com.example.admin.dongdaoz_business.utils.SystemBarUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 简述:地区选择
 */
public class SelectQuyu3 extends Activity implements View.OnClickListener{

    /**
     * These fields are package-private so the ButterKnife binder can assign them. They are filled
     * by ButterKnife.bind in onCreate.
     */
    @Bind(R.id.ibBack)
    ImageButton ibBack;
    @Bind(R.id.leftLv)
    ListView leftLv;
    @Bind(R.id.rightLv)
    ListView rightLv;

    private ApplicationEntry app;
    private CommonAdapter<Getdiqu.ListEntity> leftAdapter;
    private CommonAdapter<Getdiqu.ListEntity> rightAdapter;
    /**
     * The adapters hold these exact list objects, so updates go through clear and addAll followed
     * by notifyDataSetChanged, and the lists are never replaced.
     */
    private List<Getdiqu.ListEntity> leftList = new ArrayList<Getdiqu.ListEntity>();
    private List<Getdiqu.ListEntity> rightList = new ArrayList<Getdiqu.ListEntity>();
    /**
     * Overwritten only when a city name matches in getCityId. Otherwise getLeftData is still
     * called with this initial value.
     */
    private String cityId = "";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.selectquyu);
        // Binding must follow setContentView, since the views are looked up in the inflated
        // layout. initData and initListener both need the bound fields.
        ButterKnife.bind(this);
        SystemBarUtil.setSystemBarColor2(this, ContextCompat.getColor(this, R.color.main_title));
        app = ApplicationEntry.getInstance();
        app.addActivity(this);
        initView();
        initData();
        initListener();
        // A saved city id skips the extra diqu=0 lookup, which saves one network round trip.
        if (!TextUtils.isEmpty(Const.getNowCityId())){
            Log.d("SelectQuyu3", "getLeftData(Const.getNowCityId());");
            getLeftData(Const.getNowCityId());
        }else {
            Log.d("SelectQuyu3", " getCityId();");
            getCityId();
        }

    }

    /**
     * 根据定位的城市获取cityId
     */
    private void getCityId() {
        String parm = "parm=getdiqu&diqu=0";
        Log.d("SelectQuyu3","获取所有城市"+parm);
        String url = app.requestUrl + StringUtil.encodeUrl(parm);
        GsonRequest<Getdiqu> gsonRequest = new GsonRequest<Getdiqu>(url, Getdiqu.class, new Response.Listener<Getdiqu>() {
            @Override
            public void onResponse(Getdiqu response) {
                Log.d("SelectQuyu3","app.nowCityName="+app.nowCityName);
                // The first entry whose value equals the located city name supplies cityId, and
                // the loop stops there.
                for (int i = 0; i < response.getList().size(); i++) {
                    if(app.nowCityName.equals(response.getList().get(i).getValue())){
                        cityId = response.getList().get(i).getId();
                        break;
                    }
                }
                getLeftData(cityId);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.d("SelectQuyu3", "getCityId error: " + error);
                Toast.makeText(SelectQuyu3.this, "网络连接失败", Toast.LENGTH_SHORT).show();
            }
        });
        // 30 000 ms timeout and 0 retries. The 1.0 backoff multiplier has no effect when there are
        // no retries.
        gsonRequest.setRetryPolicy(new DefaultRetryPolicy(30000,
                0,
                1.0f));
        app.requestQueue.add(gsonRequest);
    }

    /**
     * 左边地区数据
     */
    private void getLeftData(String cityId){
        String parm = "parm=getdiqu&diqu="+ cityId;
        Log.d("SelectQuyu3","左边数据"+parm);
        String url = app.requestUrl + StringUtil.encodeUrl(parm);
        Log.d("SelectQuyu3",url);
        GsonRequest<Getdiqu> leftRequest = new GsonRequest<Getdiqu>(url, Getdiqu.class, new Response.Listener<Getdiqu>() {
            @Override
            public void onResponse(Getdiqu response) {
                // The list is cleared first, so reloading the left side replaces the old entries
                // instead of duplicating them.
                leftList.clear();
                leftList.addAll(response.getList());
                Log.d("SelectQuyu3","左边response.getList().size():"+response.getList().size());
                leftAdapter.notifyDataSetChanged();
                // The first left entry's children fill the right side before any tap. An empty
                // reply leaves the right list as it was.
                if (!leftList.isEmpty()) {
                    getRightData(leftList.get(0).getId());
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.d("SelectQuyu3", "getLeftData error: " + error);
                Toast.makeText(SelectQuyu3.this, "网络连接失败", Toast.LENGTH_SHORT).show();
            }
        });
        leftRequest.setRetryPolicy(new DefaultRetryPolicy(30000,
                0,
                1.0f));
        app.requestQueue.add(leftRequest);
    }

    /**
     * 获取右边地区数据
     */
    private void getRightData(String id){
        String parm = "parm=getdiqu&diqu="+ id;
        Log.d("SelectQuyu3","右边数据"+parm);
        String url = app.requestUrl + StringUtil.encodeUrl(parm);
        Log.d("SelectQuyu3",url);
        GsonRequest<Getdiqu> rightRequest = new GsonRequest<Getdiqu>(url, Getdiqu.class, new Response.Listener<Getdiqu>() {
            @Override
            public void onResponse(Getdiqu response) {
                // Each response replaces the whole right list. If two left taps are in flight, the
                // list shows whichever reply arrives last.
                rightList.clear();
                rightList.addAll(response.getList());
                Log.d("SelectQuyu3","右边response.getList().size():"+response.getList().size());
                rightAdapter.notifyDataSetChanged();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.d("SelectQuyu3", "getRightData error: " + error);
                Toast.makeText(SelectQuyu3.this, "网络连接失败", Toast.LENGTH_SHORT).show();
            }
        });
        rightRequest.setRetryPolicy(new DefaultRetryPolicy(30000,
                0,
                1.0f));
        app.requestQueue.add(rightRequest);
    }


    private void initListener() {
        ibBack.setOnClickListener(this);
        leftLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                // The position indexes leftList, which is the same list the left adapter renders.
                getRightData(leftList.get(position).getId());
            }
        });
        rightLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                Intent intent = new Intent();
                // Unlike SelectQuyu2, only the right entry's own value is returned, without the
                // left name as a prefix.
                String diqicn = rightList.get(position).getValue();
                Log.d("SelectQuyu3","diqicn="+diqicn);
                intent.putExtra("diqicn", diqicn);
                String diquid = rightList.get(position).getId();
                Log.d("SelectQuyu3","diquid="+diquid);
                intent.putExtra("diquid", diquid);
                setResult(5, intent);
                finish();
            }
        });
    }

    private void initData() {
        //左边地区数据
        leftAdapter = new CommonAdapter<Getdiqu.ListEntity>(this,leftList,R.layout.item_city) {
            @Override
            public void convert(ViewHolder holder, Getdiqu.ListEntity listEntity) {
                if(listEntity!=null){
                    holder.setText(R.id.diqu,listEntity.getValue());
                }
            }
        };
        leftLv.setAdapter(leftAdapter);
        //右边地区数据
        rightAdapter = new CommonAdapter<Getdiqu.ListEntity>(this,rightList,R.layout.item_city) {
            @Override
            public void convert(ViewHolder holder, Getdiqu.ListEntity listEntity) {
                if(listEntity!=null){
                    holder.setText(R.id.diqu,listEntity.getValue());
                }
            }
        };
        rightLv.setAdapter(rightAdapter);
    }

    private void initView() {

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ibBack:
                finish();
                break;
        }

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back ends with result code 0, which the caller can tell apart from the 5 sent on a
        // selection.
        if (keyCode==KeyEvent.KEYCODE_BACK) {
            setResult(0);
            finish();
        }
        return false;
    }

}
