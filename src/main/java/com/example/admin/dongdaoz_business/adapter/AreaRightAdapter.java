package com.example.admin.dongdaoz_business.adapter;

import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;

import com.example.admin.dongdaoz_business.R;
import com.example.admin.dongdaoz_business.entity.Getdiqu;

import java.util.List;

/**
 * Right column of a two-level picker: one region name per row on white, the selected row in
 * orange text.
 */
public class AreaRightAdapter extends CommonAdapter2<Getdiqu.ListEntity> {
    private int selectedPosition = 0;

    public AreaRightAdapter(Context context, List<Getdiqu.ListEntity> datas) {
        super(context, datas, R.layout.item_area_left);
    }

    public void setSelectedPosition(int position) {
        this.selectedPosition = position;
        notifyDataSetChanged();
    }

    @Override
    public void convert(ViewHolder holder, Getdiqu.ListEntity item, int position) {
        showRow(holder, item.getValue(), position == selectedPosition);
    }

    /**
     * Fills a row of item_area_left in the right-column style.
     */
    static void showRow(ViewHolder holder, String text, boolean selected) {
        TextView tv = holder.getView(R.id.tv_area_text);
        tv.setText(text);
        tv.setBackgroundColor(Color.WHITE);
        tv.setTextColor(Color.parseColor(selected ? "#ff7e00" : "#333333"));
    }
}
