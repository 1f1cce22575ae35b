package com.example.admin.dongdaoz_business.adapter;

import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;

import com.example.admin.dongdaoz_business.R;
import com.example.admin.dongdaoz_business.entity.Getdiqu;

import java.util.List;

/**
 * Left column of a two-level picker: one region name per row. Rows sit on grey and the selected
 * row turns white with orange text, so it joins the right column.
 */
public class AreaLeftAdapter extends CommonAdapter2<Getdiqu.ListEntity> {
    /**
     * Starts at 0, because the callers load the children of the first row at start.
     */
    private int selectedPosition = 0;

    public AreaLeftAdapter(Context context, List<Getdiqu.ListEntity> datas) {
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
     * Fills a row of item_area_left in the left-column style. Both branches set the colours, so a
     * recycled row loses an old highlight.
     */
    static void showRow(ViewHolder holder, String text, boolean selected) {
        TextView tv = holder.getView(R.id.tv_area_text);
        tv.setText(text);
        if (selected) {
            tv.setBackgroundColor(Color.WHITE);
            tv.setTextColor(Color.parseColor("#ff7e00"));
        } else {
            tv.setBackgroundColor(Color.parseColor("#f2f2f2"));
            tv.setTextColor(Color.parseColor("#333333"));
        }
    }
}
