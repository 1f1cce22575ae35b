/*
 * Shows a company's posted job positions as list rows and lets the user toggle each one online or
 * offline, delete it, or open it in WeiZhaoPinActivity. getView fills a recycled row from one list
 * entry and attaches click listeners. Each listener captures the row's position and sends a
 * GsonRequest through the application's request queue. Results change the shared list in place: a
 * status toggle updates the entry's flag and refreshes the list, while a delete removes the entry
 * and posts an EventBus event. The dialog field passes state between the delete button's click and
 * deletezhiwei's callbacks.
 */
package com.example.admin.dongdaoz_business.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.example.admin.dongdaoz_business.R;
import com.example.admin.dongdaoz_business.activitys.WeiZhaoPinActivity;
import com.example.admin.dongdaoz_business.application.ApplicationEntry;
import com.example.admin.dongdaoz_business.entity.CompanyPositionNew;
import com.example.admin.dongdaoz_business.entity.EventBean;
import com.example.admin.dongdaoz_business.entity.MySimpleBean;
import com.example.admin.dongdaoz_business.utils.GsonRequest;
import com.example.admin.dongdaoz_business.utils.KeyAndValueUtil;
import com.example.admin.dongdaoz_business.utils.StringUtil;
import com.example.admin.dongdaoz_business.view.AlertDialog;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.Serializable;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ZhiweiAdapter extends BaseAdapter {
	/**
	 * Backing data passed in by the caller; this adapter removes entries and changes their online
	 * flag in place, so the caller sees those changes.
	 */
	private List<CompanyPositionNew.DataBean> list;
	private DisplayImageOptions options;
	private Context context;
	private ApplicationEntry app;
	private Activity activity;
    /**
     * Set each time a delete button is tapped, so it always holds the most recently built
     * confirmation dialog.
     */
    private AlertDialog dialog;
    private Handler handler;


	/**
	 * Takes a raw List, so its element type is not checked here; getView and the listeners read
	 * entries as CompanyPositionNew.DataBean.
	 */
	public ZhiweiAdapter(List list, Context context, Activity activity,
			DisplayImageOptions options) {
		this.list = list;
		this.options = options;
		this.context = context;
		this.activity = activity;
		this. app= ApplicationEntry.getInstance();
		this.handler = new Handler();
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
	public long getItemId(int position) {
		// The row index doubles as the id, so ids shift when an entry is removed.
		return position;
	}

    //删除招聘
    public void deletezhiwei(final int position) {
        // The position is the row index captured when getView bound the row, and it selects which
        // entry's id is sent.
        String parm = "parm=DelJob&id=" + list.get(position).getId();
        Log.d("ZhiweiAdapter", "删除发布的职位"+parm);
        // Only the query part is encoded, then appended to the company base URL held by
        // ApplicationEntry.
        String url = app.requestCompanyUrl + StringUtil.encodeUrl(parm);
        GsonRequest<MySimpleBean> gsonRequest = new GsonRequest<MySimpleBean>(url,
                MySimpleBean.class,
                new Response.Listener<MySimpleBean>() {
                    @Override
                public void onResponse(MySimpleBean response) {
                    if (response != null) {
                        int state = response.getState();
                        if (state == 1) {
                            // This dismisses the dialog most recently opened from a delete button.
                            // On any other state it stays open.
                            dialog.dismiss();
                                Log.d("ZhiweiAdapter", "删除成功");
                                if (list.size() > 0) {
                                    // Removes the first entry equal to the one at position, not
                                    // the index itself. No notifyDataSetChanged call follows here,
                                    // so the only outward signal is the EventBus post below.
                                    list.remove(list.get(position));
                                }

                                // Event code 4 marks this as a position-refresh notice; the
                                // trailing argument carries no data.
                                EventBus.getDefault().post(new EventBean(4, "刷新职位", null));

                            }
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // A network or parse failure closes the dialog and shows a short toast,
                        // while a response with a state other than 1 leaves the dialog open.
                        dialog.dismiss();
                        Toast.makeText(context, "删除失败", Toast.LENGTH_SHORT).show();
                    }
                });
        // If the queue is null, nothing is sent, and the dialog opened by the delete button stays
        // up.
        if (app.requestQueue != null) {
            app.requestQueue.add(gsonRequest);
        }
        }


	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder;

		// A new row is inflated only when there is none to recycle, and its ViewHolder is stored
		// as the tag so later bindings skip the findViewById calls.
		if (convertView == null) {
			convertView = View.inflate(context, R.layout.zhiweilist512new, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        viewHolder.tv_biaoti.setText(list.get(position).getBiaoti());

        // 打赏
        Log.d("ZhiweiAdapter", "打赏标识="+list.get(position).getRewardflag()+" 最高赏金="+list.get(position).getRewardmoneymax());
        // Only the exact string "0" hides the reward label; any other value, including null, shows
        // it. For example, flag "1" with maximum "500" shows 最高赏500元.
        if ("0".equals(list.get(position).getRewardflag())){
            viewHolder.tv_shangjin.setVisibility(View.GONE);
        }else {
            viewHolder.tv_shangjin.setVisibility(View.VISIBLE);
            viewHolder.tv_shangjin.setText("最高赏"+list.get(position).getRewardmoneymax()+"元");
        }
        // The verification badge is shown only for member type "1".
        if ("1".equals(list.get(position).getMembertype())){
            viewHolder.renzheng.setVisibility(View.VISIBLE);
        }else {
            viewHolder.renzheng.setVisibility(View.GONE);
        }

		viewHolder.companyName.setText(list.get(position).getGongsming());// 公司名称
        viewHolder.position.setText(list.get(position).getZhiweicn());// 职位
        viewHolder.xueli.setText(list.get(position).getXueli()); //学历

        // An empty or "0" years value shows 经验不限; any other value is mapped to display text by
        // KeyAndValueUtil.
        if(!TextUtils.isEmpty(list.get(position).getGongzuonianxian())&&!"0".equals(list.get(position).getGongzuonianxian())) {
            String nianxian = KeyAndValueUtil.getGongzuoNianXianValue(list.get(position).getGongzuonianxian());
            viewHolder.workYears.setText(nianxian);// 工作年限
        }else {
            viewHolder.workYears.setText("经验不限");
        }
        //工资
        if(!TextUtils.isEmpty(list.get(position).getYuexinqishi())&&!("0".equals(list.get(position).getYuexinqishi()) && "0".equals(list.get(position).getYuexinjiezhi()))&&!("0.0".equals(list.get(position).getYuexinqishi())&&"0.0".equals(list.get(position).getYuexinjiezhi()))){
            // The range is shown unless the start is empty or both ends are "0" or both are "0.0".
            // For example, "5" and "8" give 5K-8K, "0" and "8" give 0K-8K, and "0" and "0" give
            // 面议.
            viewHolder.money.setText(list.get(position).getYuexinqishi() + "K-" + list.get(position).getYuexinjiezhi() + "K");
        }else {
            viewHolder.money.setText("面议");
        }

		ImageLoader.getInstance().displayImage(
                list.get(position).getQiyelogo(),
				viewHolder.companyPic, options);

        /**
         * 上下线
         */
        if ("0".equals(list.get(position).getIsxiaxian())) {//已下线
            // Only the flags "0" and "1" are handled; for any other flag, a recycled row keeps the
            // status text, color and button listener from its earlier binding.
            viewHolder.zhaopinzhuangtai.setText("已下线");
            viewHolder.zhaopinzhuangtai.setTextColor(ContextCompat.getColor(context, R.color.six9));
            viewHolder.gaibianzhuangtai.setText("上线职位");
            viewHolder.gaibianzhuangtai.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Log.d("ZhiweiAdapter", "click");
                    Log.d("ZhiweiAdapter", list.get(position).getBiaoti());
                    // Asks the server to set the flag to 1 (online), the opposite of the current
                    // "0".
                    String parm = "parm=UpdateShangxiaxian&Id=" + list.get(position).getId() + "&IsXiaXian=" + 1;
                    String url = app.requestCompanyUrl + StringUtil.encodeUrl(parm);
                    Log.d("ZhiweiAdapter", url);
                    GsonRequest<MySimpleBean> gsonRequest = new GsonRequest<MySimpleBean>(url, MySimpleBean.class, new Response.Listener<MySimpleBean>() {
                        @Override
                        public void onResponse(MySimpleBean response) {
                            if (response != null) {
                                int state = response.getState();
                                if (state == 1) {
                                    Toast.makeText(context, "更新成功", Toast.LENGTH_SHORT).show();
                                    // The local flag is changed only after the server reports
                                    // state 1, and notifyDataSetChanged rebinds the row so the "1"
                                    // branch redraws it.
                                    list.get(position).setIsxiaxian("1");
                                    notifyDataSetChanged();
                                }
                            }
                        }
                    }, new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            Toast.makeText(context, "更新失败", Toast.LENGTH_SHORT).show();
                        }
                    });
                    if (app.requestQueue != null) {
                        app.requestQueue.add(gsonRequest);
                    }
                }
            });
        } else if ("1".equals(list.get(position).getIsxiaxian())) {//上线
            viewHolder.zhaopinzhuangtai.setText("招聘中");
            viewHolder.zhaopinzhuangtai.setTextColor(ContextCompat.getColor(context, R.color.tip));
            viewHolder.gaibianzhuangtai.setText("下线该职位");
            viewHolder.gaibianzhuangtai.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Log.d("ZhiweiAdapter", list.get(position).getBiaoti());
                    // Asks the server to set the flag to 0 (offline).
                    String parm = "parm=UpdateShangxiaxian&Id=" + list.get(position).getId() + "&IsXiaXian=" + 0;
                    Log.d("ZhiweiAdapter", "修改上下线" + parm);
                    String url = app.requestCompanyUrl + StringUtil.encodeUrl(parm);
                    Log.d("ZhiweiAdapter", url);
                    GsonRequest<MySimpleBean> gsonRequest = new GsonRequest<MySimpleBean>(url, MySimpleBean.class, new Response.Listener<MySimpleBean>() {
                        @Override
                        public void onResponse(MySimpleBean response) {
                            if (response != null) {
                                int state = response.getState();
                                if (state == 1) {
                                    Toast.makeText(context, "更新成功", Toast.LENGTH_SHORT).show();
                                    // On success the entry becomes "0" and the rebinding swaps the
                                    // row back to the offline labels.
                                    list.get(position).setIsxiaxian("0");
                                    notifyDataSetChanged();
                                }
                            }
                        }
                    }, new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                        }
                    });
                    if (app.requestQueue != null) {
                        app.requestQueue.add(gsonRequest);
                    }
                }
            });
        }
        /**
         * 删除招聘
         */
        viewHolder.shanchu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new dialog is built on every tap and replaces the field that deletezhiwei's
                // callbacks later dismiss.
                dialog = new AlertDialog(context).builder();
                dialog.setTitle("提示")
                        .setMsg("您确定要彻底删除职位吗？")
                        .setNegativeButton("确定", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The dialog is not closed here; deletezhiwei closes it on state 1
                                // or on a request error.
                                deletezhiwei(position);
                            }
                        }).setPositiveButton("取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The positive button is the one labelled 取消, so it only closes the dialog
                        // without sending anything.
                        dialog.dismiss();
                    }
                }).show();
            }

        });
        viewHolder.tv_weizhaopin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent it = new Intent(context, WeiZhaoPinActivity.class);
                // The entry is passed as a Serializable extra, so DataBean must implement
                // Serializable or this cast throws ClassCastException.
                it.putExtra("item", (Serializable) list.get(position));
                context.startActivity(it);
            }
        });

		return convertView;
	}

	/**
	 * Caches the row's child views once per inflated row so that getView reuses them on every
	 * later binding.
	 */
	public class ViewHolder {
		TextView zhaopinzhuangtai;
		TextView gaibianzhuangtai;
		TextView shanchu;
		private ImageView companyPic;
		private TextView companyName;
		private TextView workYears;
		private TextView money;
		private TextView position;
        TextView tv_biaoti, tv_shangjin;
        private TextView tv_weizhaopin;
        TextView xueli;

        // 认证标识
        ImageView renzheng;

		/**
		 * Every lookup uses an id from the zhiweilist512new layout inflated in getView; an id
		 * missing from that layout leaves its field null.
		 */
		public ViewHolder(View view) {
			this.companyPic = (ImageView) view.findViewById(R.id.companyPic);
			this.companyName = (TextView) view.findViewById(R.id.companyName);
			this.position = (TextView) view.findViewById(R.id.position);
			this.workYears = (TextView) view.findViewById(R.id.workYears);
			this.money = (TextView) view.findViewById(R.id.money);
			this.zhaopinzhuangtai = (TextView) view.findViewById(R.id.zhaopinzhuangtai);
			this.gaibianzhuangtai = (TextView) view.findViewById(R.id.gaibianzhuangtai);
			this.shanchu = (TextView) view.findViewById(R.id.shanchu);
            this.tv_weizhaopin = (TextView) view.findViewById(R.id.tv_weizhaopin);
            this.tv_biaoti = (TextView) view.findViewById(R.id.tv_biaoti);
            this.tv_shangjin = (TextView) view.findViewById(R.id.tv_shangjin);
            this.renzheng = (ImageView) view.findViewById(R.id.renzheng);
            this.xueli = (TextView) view.findViewById(R.id.xueli);
		}

	}

}
