package com.example.admin.dongdaoz_business.adapter;

import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;

import com.example.admin.dongdaoz_business.R;

import java.util.ArrayList;

/**
 * One string per row for SelectActivity. The row equal to the given current value is drawn in
 * orange; an empty value marks none.
 */
public class ChooseStrAdapter extends CommonAdapter2<String> {
    private final String current;

    public ChooseStrAdapter(Context context, String current) {
        super(context, new ArrayList<String>(), R.layout.item_choose_str);
        this.current = current;
    }

    /**
     * Appends the strings and redraws. A null list adds nothing.
     */
    public void addAll(ArrayList<String> list) {
        if (list != null) {
            mDatas.addAll(list);
        }
        notifyDataSetChanged();
    }

    @Override
    public void convert(ViewHolder holder, String item, int position) {
        TextView tv = holder.getView(R.id.tv_choose_str);
        tv.setText(item);
        boolean selected = current != null && current.length() > 0 && current.equals(item);
        tv.setTextColor(Color.parseColor(selected ? "#ff7e00" : "#333333"));
    }
}
