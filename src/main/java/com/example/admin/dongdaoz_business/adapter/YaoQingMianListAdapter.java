/*
 * Binds job-posting records to rows of an invitation list. Each row gets a title, a salary range
 * in thousands or "面议", a certification badge, a reward amount and a company logo loaded through
 * Universal Image Loader. It also gets the position, update time, region, education, experience,
 * company name, a check icon for the single selected row, and up to five tag chips taken from a
 * comma-separated string. The base class is used raw; the data is cast to a list of DataBean, and
 * convert reads that list by position instead of using the item argument.
 */
package com.example.admin.dongdaoz_business.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.admin.dongdaoz_business.R;
import com.example.admin.dongdaoz_business.entity.YaoQingMianBean;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.SimpleBitmapDisplayer;

import java.util.ArrayList;
import java.util.List;

public class YaoQingMianListAdapter extends CommonAdapter2 {
    private List<YaoQingMianBean.DataBean> list;
    private Context mContext;
    /**
     * -1 matches no row, so nothing is checked until setSelectposition is called.
     */
    private int selectposition = -1;
    public YaoQingMianListAdapter(Context context, List datas, int layoutId) {
        super(context, datas, layoutId);
        // The cast is unchecked, so an element of the wrong type only fails with
        // ClassCastException when convert reads it.
        this.list = (List<YaoQingMianBean.DataBean>) datas;
        this.mContext = context;
        // The image options are built once here, before any row is bound.
        initImagLoaderOption();
    }

    public void setSelectposition(int position) {
        this.selectposition = position;
        notifyDataSetChanged();
    }

    public DisplayImageOptions options;

    public void initImagLoaderOption() {
        // Images are cached in memory and on disk and rotated by their EXIF data. They are
        // downsampled by a whole-number factor and decoded as RGB_565, which uses 2 bytes per
        // pixel instead of 4 and drops alpha. The view is reset before loading, so a recycled row
        // does not show the previous logo while the new one arrives.
        options = new DisplayImageOptions.Builder()
                .cacheInMemory(true)
                .cacheOnDisc(true)
                .considerExifParams(true)
                .imageScaleType(ImageScaleType.IN_SAMPLE_INT)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .resetViewBeforeLoading(true)
                .displayer(new SimpleBitmapDisplayer())
                .build();
    }

    @Override
    public void convert(ViewHolder holder, Object item, final int position) {
        holder.setText(R.id.tv_biaoti, list.get(position).getBiaoti());

        // && binds tighter than ||, so "面议" appears only when both bounds are "0" or both are
        // "0.0". A mixed pair such as "0" and "0.0" prints "0千-0.0千", and "5" and "8" print
        // "5千-8千".
        if ("0".equals(list.get(position).getYuexinqishi())&&"0".equals(list.get(position).getYuexinjiezhi())||
                "0.0".equals(list.get(position).getYuexinqishi())&&"0.0".equals(list.get(position).getYuexinjiezhi())) {
            holder.setText(R.id.tv_xinzi, "面议");
        } else {
            holder.setText(R.id.tv_xinzi, list.get(position).getYuexinqishi() + "千-" + list.get(position).getYuexinjiezhi() + "千");

        }

        ImageView renzheng=(ImageView) holder.getView(R.id.renzheng);
        if("1".equals(list.get(position).getMembertype())){
            renzheng.setVisibility(View.VISIBLE);
        }else {
            renzheng.setVisibility(View.GONE);
        }
        if ("0.0".equals(list.get(position).getYuexinqishi())&&"0.0".equals(list.get(position).getYuexinjiezhi())||
                "0".equals(list.get(position).getYuexinqishi())&&"0".equals(list.get(position).getYuexinjiezhi())) {
            holder.setText(R.id.tv_xinzi, "面议");
        } else {
            holder.setText(R.id.tv_xinzi, list.get(position).getYuexinqishi() + "千-" + list.get(position).getYuexinjiezhi() + "千");
        }
        TextView tv_shangjin = (TextView) holder.getView(R.id.tv_shangjin);
        // Only the exact string "0" hides the reward; "0.0" shows "0.0元" and a null value shows
        // "null元".
        if ("0".equals(list.get(position).getRewardmoneymax())) {
            tv_shangjin.setVisibility(View.GONE);
        } else {
            tv_shangjin.setVisibility(View.VISIBLE);
            tv_shangjin.setText(list.get(position).getRewardmoneymax() + "元");
        }
        ImageView icon = (ImageView) holder.getView(R.id.companyPic);
        // isEmpty treats both null and "" as missing, and either one shows the default icon.
        if (TextUtils.isEmpty(list.get(position).getQiyelogo())) {
            icon.setImageResource(R.mipmap.defaulticon);
        } else {
            ImageLoader.getInstance().displayImage(list.get(position).getQiyelogo(), icon, options);
        }
        holder.setText(R.id.position, list.get(position).getZhiweicn());
        holder.setText(R.id.updatetime, list.get(position).getUpdatetime());
        holder.setText(R.id.diqu, list.get(position).getDiqucn());
        holder.setText(R.id.xueli, list.get(position).getXueli());
        // "0" or "0.0" shows "经验不限"; any other value, such as "3", shows "3年".
        if ("0".equals(list.get(position).getGongzuonianxian()) || "0.0".equals(list.get(position).getGongzuonianxian())) {
            holder.setText(R.id.gongzuonianxian, "经验不限");
        } else {
            holder.setText(R.id.gongzuonianxian, list.get(position).getGongzuonianxian() + "年");
        }
        holder.setText(R.id.companyName, list.get(position).getGongsming());
        ImageView checkstate = (ImageView) holder.getView(R.id.checkstate);

        // Only the selected row gets the select drawable, and every other row is reset to select0.
        if (selectposition == position) {
            checkstate.setImageResource(R.drawable.select);
        } else {
            checkstate.setImageResource(R.drawable.select0);
        }
        TextView tv1 = (TextView) holder.getView(R.id.tv_status1);
        TextView tv2 = (TextView) holder.getView(R.id.tv_status2);
        TextView tv3 = (TextView) holder.getView(R.id.tv_status3);
        TextView tv4 = (TextView) holder.getView(R.id.tv_status4);
        TextView tv5 = (TextView) holder.getView(R.id.tv_status5);

        // Puts the five chip views in display order, so tag i goes to chip i.
        List<TextView> viewlist = new ArrayList<>();
        viewlist.add(tv1);
        viewlist.add(tv2);
        viewlist.add(tv3);
        viewlist.add(tv4);
        viewlist.add(tv5);
        String biaoqian=list.get(position).getBiaoqian();
        // A null or empty tag string hides all five chips.
        if(TextUtils.isEmpty(biaoqian)){
            for (TextView tv:viewlist) {
                tv.setVisibility(View.GONE);
            }
        }else {

            // For example, "a,b,c" gives 3 parts, so chips 1–3 are shown and 4–5 hidden, while six
            // or more parts are capped at 5 and the extras are dropped. split also removes
            // trailing empty strings, so a string made only of commas gives 0 parts, matches no
            // case and leaves the chips as they were. A middle empty part, as in "a,,b", shows as
            // a blank chip.
            String[] split = biaoqian.split(",");
            switch (Math.min(split.length, 5)) {
                case 1:
                    viewlist.get(0).setText(split[0]);
                    for (int i = 0; i < 1; i++) {
                        viewlist.get(i).setVisibility(View.VISIBLE);
                    }
                    for (int i = 1; i < viewlist.size(); i++) {
                        viewlist.get(i).setVisibility(View.GONE);
                    }
                    break;
                case 2:
                    viewlist.get(0).setText(split[0]);
                    viewlist.get(1).setText(split[1]);
                    for (int i = 0; i < 2; i++) {
                        viewlist.get(i).setVisibility(View.VISIBLE);
                    }
                    for (int i = 2; i < viewlist.size(); i++) {
                        viewlist.get(i).setVisibility(View.GONE);
                    }
                    break;
                case 3:
                    viewlist.get(0).setText(split[0]);
                    viewlist.get(1).setText(split[1]);
                    viewlist.get(2).setText(split[2]);
                    for (int i = 0; i < 3; i++) {
                        viewlist.get(i).setVisibility(View.VISIBLE);
                    }
                    for (int i = 3; i < viewlist.size(); i++) {
                        viewlist.get(i).setVisibility(View.GONE);
                    }
                    break;
                case 4:
                    viewlist.get(0).setText(split[0]);
                    viewlist.get(1).setText(split[1]);
                    viewlist.get(2).setText(split[2]);
                    viewlist.get(3).setText(split[3]);
                    for (int i = 0; i < 4; i++) {
                        viewlist.get(i).setVisibility(View.VISIBLE);
                    }
                    for (int i = 4; i < viewlist.size(); i++) {
                        viewlist.get(i).setVisibility(View.GONE);
                    }
                    break;
                case 5:
                    viewlist.get(0).setText(split[0]);
                    viewlist.get(1).setText(split[1]);
                    viewlist.get(2).setText(split[2]);
                    viewlist.get(3).setText(split[3]);
                    viewlist.get(4).setText(split[4]);
                    for (int i = 0; i < 5; i++) {
                        viewlist.get(i).setVisibility(View.VISIBLE);
                    }
                    // All five chips are used here, so there is nothing left to hide.
                    break;

            }


        }

    }
}
