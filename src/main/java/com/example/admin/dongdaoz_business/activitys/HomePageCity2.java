/*
 * Lets the user pick a city from a list parsed out of cached JSON, or take the located city shown
 * in the header when it matches a listed city. A choice is stored through Const, announced with an
 * EventBean of id 2, and returned to the caller with result code 100 and the cityName and cityId
 * extras. Back returns 101, and a located city that matches no entry closes the screen without
 * setting a result.
 */
package com.example.admin.dongdaoz_business.activitys;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.example.admin.dongdaoz_business.R;
import com.example.admin.dongdaoz_business.adapter.CommonAdapter;
import com.example.admin.dongdaoz_business.adapter.ViewHolder;
import com.example.admin.dongdaoz_business.application.ApplicationEntry;
import com.example.admin.dongdaoz_business.entity.EventBean;
import com.example.admin.dongdaoz_business.entity.Getdiqu;
import com.example.admin.dongdaoz_business.provider.Const;
import com.example.admin.dongdaoz_business.utils.KeyAndValueUtilNew;
import com.example.admin.dongdaoz_business.utils.SystemBarUtil;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class HomePageCity2 extends Activity implements View.OnClickListener{
    @Bind(R.id.ibBack)
    ImageButton ibBack;
    @Bind(R.id.tv_title_homepage)
    TextView tvTitleHomepage;
    @Bind(R.id.tvSave)
    TextView tvSave;
    @Bind(R.id.imgShare)
    ImageView imgShare;
    @Bind(R.id.vInclude)
    RelativeLayout vInclude;
    @Bind(R.id.cityname)
    TextView cityname;
    @Bind(R.id.llcitiname)
    LinearLayout llcitiname;
    @Bind(R.id.mListview)
    ListView mListview;

    private CommonAdapter<Getdiqu.ListEntity> adapter;
    private List<Getdiqu.ListEntity> citylist = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_homepagecity2);
        ButterKnife.bind(this);
        ApplicationEntry.getInstance().addActivity(this);
        SystemBarUtil.setSystemBarColor2(this, ContextCompat.getColor(this, R.color.main_title));

        // Views are bound before these calls because each one touches bound fields; getData
        // attaches the adapter last.
        initView();
        initData();
        initListener();
        getData();
    }

    private void initData() {
        // With no location fix the header stays empty, and a tap on the header then does nothing.
        if (ApplicationEntry.getInstance().mLocation != null) {
            String city = ApplicationEntry.getInstance().mLocation.getCity();
            Log.d("HomePageCity2","city:"+city);
            if (!TextUtils.isEmpty(city)) {

                // Keeps the first two characters of the located city. The header tap tests this
                // text against each city value in citylist.
                String substring = city.substring(0, 2);
                cityname.setText(substring);

            }
        }
    }

    private void getData() {
        String myCity = Const.getMyCity();
        Gson gson = new Gson();
        try {
            // Malformed JSON is only logged and a null result is skipped, which leaves citylist
            // empty and the list blank.
            Getdiqu resp = gson.fromJson(myCity, Getdiqu.class);
            if (resp != null) {
                // Items are appended, and getData runs once from onCreate, so no duplicates arise.
                citylist.addAll(resp.getList());
            }
        } catch (JsonSyntaxException e) {
            Log.d("HomePageCity2","e:"+e);
        }
        adapter = new CommonAdapter<Getdiqu.ListEntity>(HomePageCity2.this, citylist, R.layout.item_citynew) {
            @Override
            public void convert(ViewHolder holder, Getdiqu.ListEntity listBean) {
                holder.setText(R.id.city, listBean.getValue());
            }
        };


        mListview.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    private void initListener() {
        ibBack.setOnClickListener(this);
        llcitiname.setOnClickListener(this);
        mListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent=new Intent();
                intent.putExtra("cityName", citylist.get(position).getValue());
                intent.putExtra("cityId", citylist.get(position).getId());
                // The chosen city is written to Const before the event is posted, so subscribers
                // that read Const see the new values.
                Const.setNowCityName(citylist.get(position).getValue());
                Const.setNowCityId(citylist.get(position).getId());
                EventBus.getDefault().post(new EventBean(2,"刷新首页地区",null));
                setResult(100, intent);
               finish();
            }
        });
    }

    private void initView() {
        tvTitleHomepage.setText("城市选择");
    }

    /**
     * Substring match: header text "AB" counts as open for a value such as "ABC". An empty name
     * would match every non-null value, which onClick prevents by checking for empty text first.
     */
    private boolean isCityOpen(String name) {
        for (Getdiqu.ListEntity entity : citylist) {
            String value = entity.getValue();
            if (value != null && value.contains(name)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ibBack:
                // Result 101 marks a back press, distinct from 100 for a chosen city.
                setResult(101);
                finish();
                break;
            case R.id.llcitiname:
            //判断所定位的是否已开放
                if (!TextUtils.isEmpty(cityname.getText().toString())) {
                    //在采集的城市中
                    if (isCityOpen(cityname.getText().toString())) {
                        Log.d("HomePageCity2","该城市已开放");
                        Intent intent = new Intent();
                        // The returned name is ApplicationEntry.nowCityName, not the header text,
                        // and its id is looked up by that name through KeyAndValueUtilNew. On this
                        // path only the id is stored through Const.
                        intent.putExtra("cityName",ApplicationEntry.getInstance().nowCityName);
                        //根据名字取id
                        KeyAndValueUtilNew keyAndValueUtil = new KeyAndValueUtilNew(this, "citykeyandvalue");
                        String cityIdByCityName = keyAndValueUtil.getCityIdByCityName(ApplicationEntry.getInstance().nowCityName);

                        Const.setNowCityId(cityIdByCityName);
                        intent.putExtra("cityId",cityIdByCityName);
                        EventBus.getDefault().post(new EventBean(2,"刷新首页地区",null));
                        setResult(100, intent);
                        finish();
                    } else {
                        Log.d("HomePageCity2","该城市未开放");
                        // No setResult here, so the caller receives the default canceled result
                        // with no extras.
                        Toast.makeText(this, "当前城市未开放", Toast.LENGTH_SHORT).show();
                        finish();
                    }
                }
                break;
        }
    }
}
