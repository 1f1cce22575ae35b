package com.example.admin.dongdaoz_business.adapter;

import android.content.Context;

import com.example.admin.dongdaoz_business.entity.Getdiqu;

import java.util.List;

/**
 * The region column of SearchActivity2; the same rows as AreaLeftAdapter.
 */
public class QuyuLeftAdapter extends AreaLeftAdapter {

    public QuyuLeftAdapter(Context context, List<Getdiqu.ListEntity> datas) {
        super(context, datas);
    }
}
