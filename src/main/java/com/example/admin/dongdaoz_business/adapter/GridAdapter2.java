/*
 * Renders each item's value as a text cell in a grid and colours it according to a mode kept in
 * flag. While flag is 0, cells whose position appears in posList are drawn orange. After
 * recovery() sets flag to 1, every cell is drawn grey until zhengchang() sets it back to 0.
 */
package com.example.admin.dongdaoz_business.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.admin.dongdaoz_business.R;
import com.example.admin.dongdaoz_business.entity.PingJiaBean;

import java.util.List;

public class GridAdapter2 extends BaseAdapter{
    private Context mContext;
    private List<PingJiaBean.DataBean> list;
    /**
     * 0 means highlight the positions in posList, and any other value means grey for every cell;
     * only recovery() and zhengchang() change it.
     */
    private int flag = 0;
    private List<Integer> posList;

    public GridAdapter2(Context mContext, List<PingJiaBean.DataBean> list , List<Integer> posList) {
        this.list=list;
        this.posList=posList;
        this.mContext = mContext;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int postion) {
        return postion;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A fresh view is inflated on every call, so a cell outside posList keeps the layout's
        // default colour and never carries over orange from a recycled view.
        convertView=View.inflate(mContext,R.layout.item_grid,null);
        TextView tv_status1=convertView.findViewById(R.id.tv_status1);
        tv_status1.setText(list.get(position).getValue());
        if (flag==0){
            // A linear scan of posList, so a position listed twice is simply coloured twice.
            for (int i = 0; i < posList.size(); i++) {
                if (position==posList.get(i)){
                    tv_status1.setTextColor(Color.parseColor("#ff9933"));
                }
            }
        }else {
            tv_status1.setTextColor(Color.parseColor("#666666"));

        }


        return convertView;
    }
    /**
     * Neither mode switch calls notifyDataSetChanged, so the new colouring shows only once the
     * grid asks for its views again.
     */
    public void recovery(){
        flag = 1;
    }
    public void zhengchang(){
        flag = 0;
    }
}
