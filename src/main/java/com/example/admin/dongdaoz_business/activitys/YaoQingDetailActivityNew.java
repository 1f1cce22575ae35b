/*
 * Shows one invitation and the invited candidate: initData reads a serialized invitation item from
 * the launching intent, fills the invitation fields at once, then requests the candidate's profile
 * and fills the personal fields when it arrives. While that request runs the loading view is shown
 * and the scroll content and bottom bar are hidden, and only a reply with state 1 and a non-null
 * list reveals them again. The bottom button opens a cancel confirmation when the item's status is
 * 6; a successful cancel returns result code 100 and closes the screen. The profile subscription
 * is kept so onDestroy can stop it before views are unbound.
 */
package com.example.admin.dongdaoz_business.activitys;

import android.content.Intent;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.example.admin.dongdaoz_business.R;
import com.example.admin.dongdaoz_business.entity.BaseRes;
import com.example.admin.dongdaoz_business.entity.MyYaoQingBean;
import com.example.admin.dongdaoz_business.entity.RencaiInfo;
import com.example.admin.dongdaoz_business.provider.Const;
import com.example.admin.dongdaoz_business.utils.ItemUtil;
import com.example.admin.dongdaoz_business.utils.NetWorkUtils;
import com.example.admin.dongdaoz_business.utils.StringUtil;
import com.example.admin.dongdaoz_business.utils.VollayUtil;
import com.example.admin.dongdaoz_business.view.AlertDialog;
import com.example.admin.dongdaoz_business.view.LoadingView;
import com.hedgehog.ratingbar.RatingBar;
import com.makeramen.roundedimageview.RoundedImageView;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 邀约详情界面（新版）
 */
public class YaoQingDetailActivityNew extends BaseActivity implements View.OnClickListener {
	/**
	 * These fields are null until setMyContentView binds them, so every method touching them needs
	 * that call to have happened first.
	 */
	@Bind(R.id.ibBack) ImageButton ibBack;
	@Bind(R.id.tv_title_homepage)TextView tv_title_homepage;
	@Bind(R.id.tvSave)TextView tvSave;
	@Bind(R.id.imgShare)ImageView imgShare;
	@Bind(R.id.zhiwei)TextView tv_zhiwei;
	@Bind(R.id.zhiwei2)TextView zhiwei2;//内容
	@Bind(R.id.renzheng)ImageView renzheng;//认证标识
	@Bind(R.id.mianshitime)TextView mianshitime;
	@Bind(R.id.mianshitime2)TextView mianshitime2;
	@Bind(R.id.mianshistste)TextView mianshistste;//面试情况（title）
	@Bind(R.id.mianshistste2)TextView mianshistste2;//面试情况（内容）
	@Bind(R.id.mianshitimenew)TextView mianshitimenew;
	@Bind(R.id.mianshitimenew2)TextView mianshitimenew2;
	@Bind(R.id.name)TextView name;//姓名（title）
	@Bind(R.id.name2)TextView name2;//姓名（内容）
	@Bind(R.id.ratingbar)RatingBar ratingbar;//求职者星级
	@Bind(R.id.icon)RoundedImageView icon;//头像
	@Bind(R.id.iv_sex)ImageView iv_sex;//性别
	@Bind(R.id.age)TextView age;//年龄（title）
	@Bind(R.id.age2)TextView age2;//年龄（内容）
	@Bind(R.id.sex)TextView sex;//性别（title）
	@Bind(R.id.sex2)TextView sex2;//性别（内容）
	@Bind(R.id.xueli)TextView xueli;//学历（title）
	@Bind(R.id.xueli2)TextView xueli2;//学历（内容）
	@Bind(R.id.jingyan)TextView jingyan;//工作年限（title）
	@Bind(R.id.jingyan2)TextView jingyan2;//工作年限（内容）
	@Bind(R.id.status)TextView status;//个人状态（title）
	@Bind(R.id.status2)TextView status2;//个人状态（内容）
	@Bind(R.id.phone)TextView phone;//电话（title）
	@Bind(R.id.phone2)TextView phone2;//电话（内容）
	@Bind(R.id.yan)ImageView yan;
	@Bind(R.id.dianjichakan)TextView dianjichakan;//点击查看
	@Bind(R.id.rl1)RelativeLayout rl1;
	@Bind(R.id.view1)View view1;
	@Bind(R.id.seemore)TextView seemore;//点击查看你更多
	@Bind(R.id.scrollview)ScrollView scrollview;
	@Bind(R.id.yaoqing)TextView yaoqing;//邀约按钮
	@Bind(R.id.ll_yaoqing)LinearLayout ll_yaoqing;
	@Bind(R.id.loadingview)LoadingView loadingView;
	
	/**
	 * Stays null when the intent carries no "item" extra; memberguid then keeps its empty default
	 * and is sent that way.
	 */
	private MyYaoQingBean.ListBean item;
	/**
	 * Set from the item and used both in the profile query and as the extra handed to the
	 * more-detail screen.
	 */
	private String memberguid = "";
	/**
	 * Read from the intent even when item is missing, and only used to choose the default avatar
	 * when the profile has no picture.
	 */
	private int position = 0; //传递过来的性别默认图标下标
	private AlertDialog dialog;
	private List<RencaiInfo> mlist = new ArrayList<RencaiInfo>();
	/**
	 * Replaced by each successful reply; the avatar click listener reads it at click time, not at
	 * the time the listener was set.
	 */
	private RencaiInfo.ListBean rencaiInfo ;
	List<RencaiInfo.ListBean.ResumegongzuosBean> gongzuoList = new ArrayList<RencaiInfo.ListBean.ResumegongzuosBean>();//工作经历集合
	List<RencaiInfo.ListBean.ResumejiaoyusBean> edulist = new ArrayList<RencaiInfo.ListBean.ResumejiaoyusBean>();//教育经历集合
	private AlertDialog mydialog;
	/**
	 * Only the profile request is held here; the cancel request's subscription is not stored.
	 */
	private Subscription detailSubscription;

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Unsubscribing before ButterKnife.unbind stops a late onNext from writing to view fields
		// that unbind is about to set to null.
		if (detailSubscription != null) {
			detailSubscription.unsubscribe();
		}
		ButterKnife.unbind(this);
	}
	@Override
	@Nullable
	public void setMyContentView() {
		setContentView(R.layout.activity_mianshiguanli);
		// Binding must follow setContentView, since the views are found in the layout that call
		// inflates.
		ButterKnife.bind(this);
	}
	
	@Override
	public void initView() {
		tv_title_homepage.setText("邀约详情");
	}

	@Override
	public void initData() {
		item = (MyYaoQingBean.ListBean)getIntent().getSerializableExtra("item");
		if (item != null) {
			memberguid = item.getRencaiid();
			
			zhiwei2.setText(item.getBiaoti());//岗位名称
			//是否认证
			if(1==item.getMembertype()){
				renzheng.setVisibility(View.VISIBLE);
			}else{
				renzheng.setVisibility(View.GONE);
			}
			mianshitime2.setText(item.getZhiweicn());
			// The literal is on the left of equals, so a null status matches nothing; values "0",
			// "1" and "2" each pick a fixed text, and any other value leaves the layout's text.
			if("0".equals(item.getNewstatus())){
				mianshistste2.setText("等待人才接受邀约");
			}else if("1".equals(item.getNewstatus())){
				mianshistste2.setText("求职者已接受邀约，等待求职者参加面试");
			}else if("2".equals(item.getNewstatus())){
				mianshistste2.setText("求职者已拒绝邀约");
			}
			mianshitimenew2.setText(item.getYuyuetime());
			// Status "0" gets one background drawable; every other value, including null, gets the
			// other.
			if("0".equals(item.getNewstatus())){
				yaoqing.setBackgroundResource(R.drawable.yuanjiaonew);
			}else{
				yaoqing.setBackgroundResource(R.drawable.yuanjiaonewhui);
			}
		}

		position=getIntent().getIntExtra("position", 0);
		getRenCaiDetail();
	}
	
	/**
	 * 查询应聘人才详细信息
	 */
	private void getRenCaiDetail() {
		// Content stays hidden until a successful reply; the error path hides only the loading
		// view.
		loadingView.setVisibility(View.VISIBLE);
		scrollview.setVisibility(View.GONE);
		ll_yaoqing.setVisibility(View.GONE);
		// The whole query string is built first and then encoded as one piece before the base URL
		// is prepended.
		String parm="parm=GetRencaiinfoByMeguidNew&memberguid="+memberguid+"&qymemberguid="+Const.getUserInfo();
		Log.d("TalentInformation3_home", "查询简历详细信息（新）"+parm);
		parm=app.requestCompanyUrl+ VollayUtil.encodeUrl(parm);
		Log.d("TalentInformation3_home", parm);
		// Work runs on the io scheduler and results arrive on the main thread, so the callbacks
		// can update views directly.
		detailSubscription = NetWorkUtils.getMyAPIService().getRenCaiinfo(parm).subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new Observer<RencaiInfo>() {
					@Override
					public void onCompleted() {
					}
					@Override
					public void onError(Throwable e) {
						loadingView.setVisibility(View.GONE);
						Toast.makeText(app, "加载失败，请检查网络", Toast.LENGTH_SHORT).show();
					}
					@Override
					public void onNext(RencaiInfo info) {
						// A reply with any other state, or a null list, changes nothing, so the
						// loading view stays visible.
						if (info != null && info.getState() == 1) {
							Log.d("TalentInformation3_home", "info:"+info);
							rencaiInfo=info.getList();
							if(rencaiInfo!=null){
								alertcontent=rencaiInfo.getAlertcontent();
								zhiwei=rencaiInfo.getZhiweicn();
								name2.setText(rencaiInfo.getRealname());
								// An empty or "0" rating shows 2 stars; "3.5" shows 3.5; text that
								// fails to parse only prints the stack trace and leaves the bar
								// unchanged.
								if (TextUtils.isEmpty(rencaiInfo.getXingji()) || "0".equals(rencaiInfo.getXingji())){
									ratingbar.setStar(2.0f);
								}else {
									try {
										float num = Float.parseFloat(rencaiInfo.getXingji());
										ratingbar.setStar(num);
									} catch (NumberFormatException e) {
										e.printStackTrace();
									}
								}

								// Without a picture URL the default avatar is chosen from the sex
								// and the position passed in by the caller.
								if(TextUtils.isEmpty(rencaiInfo.getTouxiang())){
									ItemUtil.setHeadImg2(rencaiInfo.getSex(),position,icon);//设置默认头像
								}else{
									ImageLoader.getInstance().displayImage(rencaiInfo.getTouxiang(), icon, options);
								}

								icon.setOnClickListener(new View.OnClickListener() {
									@Override
									public void onClick(View v) {
										Intent it = new Intent(YaoQingDetailActivityNew.this,BigIconActivity.class);
										it.putExtra("icon", rencaiInfo.getTouxiang());
										it.putExtra("sex", rencaiInfo.getSex());
										startActivity(it);
									}
								});
								
								// Only an exact match of the male label selects the boy icon; any
								// other value, null included, selects the girl icon.
								if("男".equals(rencaiInfo.getSex())){
									iv_sex.setImageResource(R.mipmap.boy);
								}else{
									iv_sex.setImageResource(R.mipmap.girl);
								}
								// Age is the current calendar year minus the birth year, ignoring
								// the birthday; a birth year 30 below the current year shows 30,
								// and a year of 0 or less leaves the age view as it was.
								int birthYear=rencaiInfo.getChushengnianfen();
								if (birthYear>0){
									Calendar c = Calendar.getInstance();
									int cur_year=c.get(Calendar.YEAR);
									int age=cur_year-birthYear;
									age2.setText(age+"岁");
								}
								sex2.setText(rencaiInfo.getSex());
								xueli2.setText(rencaiInfo.getXuelicn());
								//判断是否是应届
								if ("".equals(rencaiInfo.getGongzuonianfen()) || "0".equals(rencaiInfo.getGongzuonianfen())) {
									jingyan2.setText("应届毕业生");
								} else {
									jingyan2.setText(rencaiInfo.getGongzuonianfen() + "年");
								}
								status2.setText(rencaiInfo.getZhuangtaicn());
								phone2.setText(rencaiInfo.getMobile());
								phone2.setTextColor(Color.BLUE);

								// Only this branch swaps the loading view for the content and
								// bottom bar.
								loadingView.setVisibility(View.GONE);
								ll_yaoqing.setVisibility(View.VISIBLE);
								scrollview.setVisibility(View.VISIBLE);
							}

						}
					}
				});

	}

	@Override
	public void initListener() {
		ibBack.setOnClickListener(this);
		yaoqing.setOnClickListener(this);
		seemore.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.ibBack:
			finish();
			break;
		case R.id.seemore:
			Intent intent = new Intent(this,TalentInformation3_homepage3.class);
			intent.putExtra("memberguid", memberguid);
			intent.putExtra("from", "yaoqingdetail");
			startActivity(intent);
			break;

			case R.id.yaoqing:
				// Reads getStatus(), a different getter from the getNewstatus() that chose the
				// button's background; any value other than 6 only writes a log line.
				if(item.getStatus()==6){
					mydialog=new AlertDialog(this).builder();
					mydialog.setTitle("").setTitle("提示").setMsg(
							"确定取消邀约面试吗？").setPositiveButton("确定",
							new View.OnClickListener() {
								@Override
								public void onClick(View v) {
									// The confirm button sends the cancel request and closes the
									// dialog; the negative button only closes it.
									CancleYaoQing();
									mydialog.dismiss();
								}
							}).setNegativeButton("否", new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							mydialog.dismiss();
						}
					}).show();
				}else{
					Log.d("YaoQingDetailActivityNe", "灰色按钮，此时不可点击");
				}

				break;

		default:
			break;
		}
	}
	
	/**
	 * 取消邀约
	 */
	private void CancleYaoQing(){
		String parm="parm=CancelYaoqing&id="+item.getId();
		// Encoded with StringUtil.encodeUrl, not the VollayUtil helper used for the profile query.
		parm = app.requestCompanyUrl + StringUtil.encodeUrl(parm);
		NetWorkUtils.getMyAPIService().CancleYaoQing(parm).subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new Observer<BaseRes>() {
					@Override
					public void onCompleted() {
					}
					@Override
					public void onError(Throwable e) {
						Toast.makeText(app, "取消邀约失败", Toast.LENGTH_SHORT).show();
					}
					@Override
					public void onNext(BaseRes baseRes) {
						// A null reply is ignored; state 1 reports success, and any other state
						// shows the server's info text.
						if (baseRes!=null){
							if(baseRes.getState()==1){
								Toast.makeText(app, "取消邀约成功", Toast.LENGTH_SHORT).show();
						        // The result is set before finish so the launching screen receives
						        // code 100.
						        setResult(100);
								finish();
							}else{
								Toast.makeText(app, baseRes.getInfo(), Toast.LENGTH_SHORT).show();
							}
						}

					}
				});
	}
	
	/**
	 * Both start empty and are overwritten from the profile reply when it succeeds.
	 */
	private String alertcontent = "";
	private String zhiwei = "";
}
