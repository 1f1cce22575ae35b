package com.example.admin.dongdaoz_business.adapter;

import android.content.Context;

import com.example.admin.dongdaoz_business.entity.Getdiqu;

import java.util.List;

/**
 * The sub-region column of SearchActivity2; the same rows as AreaRightAdapter.
 */
public class QuyuRightAdapter extends AreaRightAdapter {

    public QuyuRightAdapter(Context context, List<Getdiqu.ListEntity> datas) {
        super(context, datas);
    }
}
