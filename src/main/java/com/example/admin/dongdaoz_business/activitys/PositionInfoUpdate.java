/*
 * Lets a company user edit an existing job posting that arrives through the intent bundle. The
 * screen loads the posting's details, the reward levels and the remaining reward balance from the
 * server on background threads, delivers the replies on the main thread and fills the form from
 * them. Pickers share the data list and report the chosen index through handler, whose cases turn
 * a label into the key that submit sends; longer text fields are edited in sub-screens that return
 * through onActivityResult. Submitting checks that no field is empty, then sends every value in
 * one addjob request and closes the screen on success.
 */
package com.example.admin.dongdaoz_business.activitys;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.admin.dongdaoz_business.R;
import com.example.admin.dongdaoz_business.entity.CompanyPositionNew;
import com.example.admin.dongdaoz_business.entity.DaShangBean;
import com.example.admin.dongdaoz_business.entity.PositionDetailBean;
import com.example.admin.dongdaoz_business.entity.RewardlevelBean;
import com.example.admin.dongdaoz_business.entity.SimpleBean;
import com.example.admin.dongdaoz_business.provider.Const;
import com.example.admin.dongdaoz_business.provider.GetCategory;
import com.example.admin.dongdaoz_business.togglebutton.ToggleButton;
import com.example.admin.dongdaoz_business.utils.BottomDialog;
import com.example.admin.dongdaoz_business.utils.KeyAndValueUtil;
import com.example.admin.dongdaoz_business.utils.KeyAndValueUtilNew;
import com.example.admin.dongdaoz_business.utils.NetWorkUtils;
import com.example.admin.dongdaoz_business.utils.SPUtils;
import com.example.admin.dongdaoz_business.utils.StringUtil;
import com.example.admin.dongdaoz_business.utils.SystemBarUtil;
import com.example.admin.dongdaoz_business.utils.VollayUtil;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class PositionInfoUpdate extends BaseActivity implements View.OnClickListener {
    @Bind(R.id.ibBack)
    ImageView ibBack;
    @Bind(R.id.title)
    TextView title;
    @Bind(R.id.wintop)
    RelativeLayout wintop;
    @Bind(R.id.tvTitle)
    TextView tvTitle;
    @Bind(R.id.positionName)
    EditText positionName;
    @Bind(R.id.tvWorkYear)
    TextView tvWorkYear;
    @Bind(R.id.etWorkYear)
    TextView etWorkYear;
    @Bind(R.id.relaWorkYear)
    RelativeLayout relaWorkYear;
    @Bind(R.id.tvMonthlyPay)
    TextView tvMonthlyPay;
    @Bind(R.id.etMonthlyPay)
    TextView etMonthlyPay;
    @Bind(R.id.relaMonthPay)
    RelativeLayout relaMonthPay;
    @Bind(R.id.tvDegree)
    TextView tvDegree;
    @Bind(R.id.etDegree)
    TextView etDegree;
    @Bind(R.id.relaDegree)
    RelativeLayout relaDegree;
    @Bind(R.id.tvCount)
    TextView tvCount;
    @Bind(R.id.etCount)
    EditText etCount;
    @Bind(R.id.tvLightSpot)
    TextView tvLightSpot;
    @Bind(R.id.etlightSpot)
    TextView etlightSpot;
    @Bind(R.id.relaLightSpot)
    RelativeLayout relaLightSpot;
    @Bind(R.id.hangye)
    TextView hangye;
    @Bind(R.id.etHangye)
    TextView etHangye;
    @Bind(R.id.relaHangye)
    RelativeLayout relaHangye;
    @Bind(R.id.tvPositionInfo)
    TextView tvPositionInfo;
    @Bind(R.id.relaMiaoshu)
    RelativeLayout relaMiaoshu;
    @Bind(R.id.fabu)
    TextView fabu;
    @Bind(R.id.tvzhuanye2)
    TextView tvzhuanye2;
    /**
     * Scratch array filled from a string-array resource each time a picker opens and then copied
     * into data, so it always holds the array of the picker opened last.
     */
    private String[] jobEx;//存放工作经验、薪资待遇和学历
    /**
     * Shared by every picker: onClick clears and refills it before showing a dialog, and the
     * handler reads the chosen label from it by index, so it must still hold the open dialog's
     * list when the choice comes back. It must be created (in initData) before any picker opens.
     */
    ArrayList<String> data;//存放薪资待遇,学历,和行业领域的区间
    /**
     * Loading the details fills these with the posting's values; case 4 of the handler changes
     * them when another salary is picked.
     */
    String yuexinQiShi = "0";//存放传过来的月薪啊起始值
    /**
     * Salary end key, kept in step with yuexinQiShi; both are sent as they stand on submit, so a
     * posting loaded with "0" and "0" keeps that range unless another salary is picked.
     */
    String yuexinJieZhi = "0";//存放传过来的月薪结值
    /**
     * Education key sent as xueLi; getData stores the server's key directly, while case 3 derives
     * it from the picked label.
     */
    private String xueliId;//学历Id
    /**
     * Read from the posting entity at submit time and sent as zhiwei; nothing on the form changes
     * it.
     */
    private String zhiweiId;
    /**
     * Industry key chosen in case 5 by looking up the picked label in map.
     */
    private String category;//行业领域的Id值

    @Bind(R.id.rl_dashang)
    RelativeLayout rl_dashang;
    /**
     * "0" means the reward is off and any other value is a level key. The toggle, case 11 and
     * getData all write it, and whichever wrote last before submit decides the rewardFlag sent.
     */
    private String rewardFlag = "0";//打赏标示
    @Bind(R.id.tv_dashang2)
    TextView tv_dashang2;
    @Bind(R.id.togglebutton)
    ToggleButton togglebutton;
    @Bind(R.id.tv_dahsngshengyu)
    TextView tv_dahsngshengyu;
    @Bind(R.id.tvpositionInfo)
    TextView tvpositionInfo;
    /**
     * Remaining reward balance exactly as the server returned it; it is only shown, with a yuan
     * suffix.
     */
    private String balancemoney;//打赏剩余的金额

    /**
     * Label-to-key table for industries, replaced each time the industry list arrives, so case 5
     * relies on it matching the list that was shown.
     */
    Map<String, String> map;

    /**
     * Filled from entity at submit time and sent as jobid together with the edited fields.
     */
    private String positionId;//职位的Id

    /**
     * The posting passed in through the intent bundle; getData, initData and the submit branch all
     * read it, so initView must set it before they run.
     */
    private CompanyPositionNew.DataBean entity;

    /**
     * Created on the main thread, so picker results are handled there and may update views. Each
     * case number equals the last BottomDialog argument of the picker it serves, and msg.arg1 is
     * the index of the chosen item in data.
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                //返回工作年限
                case 1:
                    // Case 1 reads a work-year value from the message bundle instead of data: "0"
                    // or "0.0" shows 不限 (no limit), "1" shows 应届毕业生 (fresh graduate), anything
                    // else is shown as given; unlike case 2 it stores no key.
                    if ("0".equals(msg.getData().getString("workyears")) || "0.0".equals(msg.getData().getString("workyears"))) {
                        etWorkYear.setText("不限");
                    } else if ("1".equals(msg.getData().getString("workyears"))) {
                        etWorkYear.setText("应届毕业生");
                    } else {
                        etWorkYear.setText(msg.getData().getString("workyears"));
                    }
                    break;
                //底部弹出框的工作经验回传
                case 2:
                    // The "0" and "1" checks only apply if the jobexp array holds those raw
                    // values; any other label is shown exactly as picked.
                    if ("0".equals(data.get(msg.arg1))) {
                        etWorkYear.setText("不限");
                    } else if ("1".equals(data.get(msg.arg1))) {
                        etWorkYear.setText("应届毕业生");
                    } else {
                        etWorkYear.setText(data.get(msg.arg1));
                    }
                    // Turns the label now shown back into the key that submit sends; after a "0"
                    // or "1" pick this reads the replacement label, not the raw value.
                    gongzuonianxian = KeyAndValueUtil.getGongzuoNianXianKey(etWorkYear.getText().toString().trim());
                    break;
                case 3:
                    etDegree.setText(data.get(msg.arg1));
                    // The key is derived from the same label just put in etDegree, so the shown
                    // education and the sent xueliId come from one choice.
                    xueliId = KeyAndValueUtil.getXueLiKey(etDegree.getText().toString().trim());
                    break;
                //底部弹出框的薪资回传。
                case 4:
                    etMonthlyPay.setText(data.get(msg.arg1));
                    // Both range ends are derived from the single picked label, so the shown
                    // salary and the submitted start and end always come from the same choice.
                    yuexinQiShi = KeyAndValueUtil.getYueXinQiShiKey(etMonthlyPay.getText()
                            .toString().trim());
                    yuexinJieZhi = KeyAndValueUtil.getYueXinJieZhiKey(etMonthlyPay.getText()
                            .toString().trim());
                    break;
                case 5:
                    etHangye.setText(data.get(msg.arg1));
                    //当前选中的行业领域对应的Key值
                    category = map.get(data.get(msg.arg1));
                    break;
                case 11://打赏金额
                    // Labels here were built in onClick as a level value plus "元", and
                    // getrewardkey turns the shown label back into the level key kept in
                    // rewardFlag.
                    tv_dashang2.setText(data.get(msg.arg1));
                    KeyAndValueUtilNew keyAndValueUtil = new KeyAndValueUtilNew(PositionInfoUpdate.this, "rewardlevel");
                    rewardFlag = keyAndValueUtil.getrewardkey(tv_dashang2.getText().toString().trim());
                    break;
            }
        }
    };
    /**
     * Work-year key sent as gongzuoNianxian; getData stores the server's raw value and case 2
     * replaces it with the key of the picked label.
     */
    private String gongzuonianxian = "0";

    /**
     * Reward levels from the server, appended on each successful getRewardLevel reply and turned
     * into picker labels when the reward row is clicked; empty until that request succeeds.
     */
    private List<RewardlevelBean.DataBean> rewardlist = new ArrayList<>();
    private ArrayList<String> listXueli;
    private ArrayList<String> listGongzuoNianxian;
    private static final String TAG = "PositionInfoUpdate";

    /**
     * Inflates the layout, colors the status bar, then binds the views; ButterKnife.bind has to
     * follow setContentView so the lookups find the inflated views.
     */
    @Override
    public void setMyContentView() {
        setContentView(R.layout.positioninfo2);
        //设置状态栏颜色
        SystemBarUtil.setSystemBarColor2(this, ContextCompat.getColor(this, R.color.main_title));
        ButterKnife.bind(this);

    }

    /**
     * Requests the level list; on a "0001" reply it appends the levels, stores them as JSON and
     * may fill in the reward label. Errors are dropped silently, leaving rewardlist empty and the
     * reward picker without items.
     */
    private void getRewardLevel() {
        String parm = "parm=getrewarllevel";
        String url = app.requestCompanyUrlNew + StringUtil.encodeUrl(parm);
        Log.d(TAG, "奖励区间标识" + url);
        NetWorkUtils.getMyAPIService().getRewardLevel(url).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<RewardlevelBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(RewardlevelBean rewardlevelBean) {
                if (rewardlevelBean != null) {
                    if ("0001".equals(rewardlevelBean.getCode())) {
                        //添加数据
                        rewardlist.addAll(rewardlevelBean.getData());

                        //存到SP中
                        List<RewardlevelBean.DataBean> list1 = rewardlevelBean.getData();
                        // Stored under "rewardlevel", the same name every KeyAndValueUtilNew in
                        // this class is created with.
                        String json = new Gson().toJson(list1);
                        Log.d(TAG, "json=" + json);
                        SPUtils.put(PositionInfoUpdate.this, "rewardlevel", json);
                        //详情先返回时补上打赏区间的展示
                        if (rl_dashang.getVisibility() == View.VISIBLE && "".equals(tv_dashang2.getText().toString().trim())
                                && rewardFlag != null && !"0".equals(rewardFlag)) {
                            // Covers the case where the details arrived first: the reward row is
                            // visible, its label still empty and rewardFlag nonzero, so the label
                            // is looked up again now that the levels are stored.
                            tv_dashang2.setText(new KeyAndValueUtilNew(PositionInfoUpdate.this, "rewardlevel").getrewardValue(rewardFlag));
                        }
                    }
                }
            }
        });
    }

    /**
     * Loads the full posting by entity id and fills every form field from the first record. It
     * also stores the keys that submit sends (gongzuonianxian, yuexinQiShi, yuexinJieZhi, xueliId,
     * rewardFlag), so a field the user leaves untouched goes back with its loaded value.
     */
    private void getData() {
        String parm = "parm=getjobinfo&jobid=" + entity.getId();
        String url = app.requestCompanyUrlNew + StringUtil.encodeUrl(parm);
        Log.d(TAG, "职位详情：" + url);
        NetWorkUtils.getMyAPIService().getUpDatePositionDetail(url).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<PositionDetailBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(app, "职位详情加载失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onNext(PositionDetailBean response) {
                        if (response != null) {
                            if ("0001".equals(response.getCode())) {
                                PositionDetailBean.DataBean dataBean = response.getData().get(0);
                                if (dataBean != null) {
                                    positionName.setText(dataBean.getBiaoti());
                                    //工作年限
                                    if ("0".equals(dataBean.getGongzuonianxian())
                                            || "0.0".equals(dataBean.getGongzuonianxian())
                                            || "".equals(dataBean.getGongzuonianxian())) {
                                        // An empty work-year value counts as no limit here, as do
                                        // "0" and "0.0".
                                        etWorkYear.setText("不限");
                                    } else if ("1".equals(dataBean.getGongzuonianxian())) {
                                        String nianxian = "应届毕业生";
                                        etWorkYear.setText(nianxian);
                                    } else {
                                        // Any other key is turned into its display label by
                                        // KeyAndValueUtil.
                                        String nianxian = KeyAndValueUtil.getGongzuoNianXianValue(dataBean.getGongzuonianxian());
                                        etWorkYear.setText(nianxian);
                                    }
                                    //月薪待遇.
                                    yuexinQiShi = dataBean.getYuexinqishi();
                                    // The raw ends are kept even when the field shows 面议
                                    // (negotiable), so submit sends them back unchanged; for a
                                    // start of "5" and an end of "10" the field shows "5K-10K".
                                    yuexinJieZhi = dataBean.getYuexinjiezhi();
                                    if (("0.0".equals(dataBean.getYuexinqishi()) && "0.0".equals(dataBean.getYuexinjiezhi()))
                                            || ("0".equals(dataBean.getYuexinqishi()) && "0".equals(dataBean.getYuexinjiezhi()))) {
                                        etMonthlyPay.setText("面议");
                                    } else {
                                        etMonthlyPay.setText(dataBean.getYuexinqishi() + "K" + "-" + dataBean.getYuexinjiezhi() + "K");
                                    }
                                    etDegree.setText(dataBean.getXuelicn());
                                    etCount.setText(dataBean.getRenshu());
                                    etlightSpot.setText(dataBean.getBiaoqian());
                                    tvpositionInfo.setText(dataBean.getZhiweimiaoshu());
                                    tvzhuanye2.setText(dataBean.getZhuanye());
                                    //学历传的是多少，Key就是多少
                                    xueliId = dataBean.getXueli();
                                    //工作年限
                                    gongzuonianxian = dataBean.getGongzuonianxian();
                                    // Sets the same title text from the entity that initData
                                    // already set.
                                    title.setText(entity.getZhiweicn());
                                    //打赏设置的展示
                                    if ("0".equals(dataBean.getRewardflag())) {
                                        // Off: the row is hidden and the flag reset to "0",
                                        // matching what the toggle's off branch does.
                                        togglebutton.setToggleOff();
                                        rl_dashang.setVisibility(View.GONE);
                                        rewardFlag = "0";
                                    } else {
                                        // On: the row is shown and its label looked up by the
                                        // posting's flag; if the label is still empty when the
                                        // levels arrive, getRewardLevel fills it in.
                                        togglebutton.setToggleOn();
                                        rl_dashang.setVisibility(View.VISIBLE);
                                        //按打赏标示取出对应的区间
                                        KeyAndValueUtilNew keyAndValueUtil = new KeyAndValueUtilNew(PositionInfoUpdate.this, "rewardlevel");
                                        String s2 = keyAndValueUtil.getrewardValue(dataBean.getRewardflag());
                                        tv_dashang2.setText(s2);
                                        // rewardFlag keeps the posting's own flag, since the
                                        // level list may not be stored yet.
                                        rewardFlag = dataBean.getRewardflag();
                                    }
                                }
                            } else {
                                Toast.makeText(app, response.getMsg(), Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                });
    }

    @Override
    public void initView() {
        //奖励区间，
        getRewardLevel();

        //获取传来的数据
        Intent intent = getIntent();
        Bundle bundle = intent.getBundleExtra("data");
        // The caller must put the posting under "bundle" inside a bundle extra named "data";
        // without that extra, bundle is null here.
        entity = (CompanyPositionNew.DataBean) bundle.getSerializable("bundle");

        // Runs after entity is set because the request URL uses its id. getRewardLevel was started
        // first, but the two replies may arrive in either order, which is why both of them can
        // fill the reward label.
        getData();
    }


    @Override
    public void initData() {
        // data is created here, so pickers that use it only work once initData has run.
        data = new ArrayList<>();
        fabu.setText("修改职位");
        //设置Title的内容
        title.setText(entity.getZhiweicn());

        //获取打赏剩余
        getDashang();
    }

    /**
     * Fetches the current user's remaining reward balance and shows it with a yuan suffix; errors
     * are dropped, and a reply with any code other than "0001" shows the server's message.
     */
    private void getDashang() {
        String parm = "parm=getcompanyrewardmoney&memberGuid=" + Const.getUserInfo();
        String url = app.requestCompanyUrlNew + VollayUtil.encodeUrl(parm);
        Log.d(TAG, url);
        NetWorkUtils.getMyAPIService().getDaShang(url).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<DaShangBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(DaShangBean response) {
                        if (response != null) {
                            if ("0001".equals(response.getCode())) {
                                // Only the first record's balance is read.
                                balancemoney = response.getData().get(0).getBalancemoney();
                                tv_dahsngshengyu.setText(balancemoney + "元");
                            } else {
                                Toast.makeText(app, response.getMsg(), Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                });
    }

    @Override
    public void initListener() {
        // A toggle change switches both the reward row and the flag: turning it on recomputes
        // rewardFlag from whatever label is shown, and turning it off forces "0".
        togglebutton.setOnToggleChanged(new ToggleButton.OnToggleChanged() {
            @Override
            public void onToggle(boolean on) {
                if (on) {
                    rl_dashang.setVisibility(View.VISIBLE);
                    tv_dashang2.setHint("请选择打赏金区间");
                    KeyAndValueUtilNew keyAndValueUtil = new KeyAndValueUtilNew(PositionInfoUpdate.this, "rewardlevel");
                    rewardFlag = keyAndValueUtil.getrewardkey(tv_dashang2.getText().toString().trim());
                } else {
                    rl_dashang.setVisibility(View.GONE);
                    rewardFlag = "0";
                }
            }
        });
    }

    /**
     * Both codes must match: the description uses request 1 with result 1, highlights request 4
     * with result 1, and major request 2 with result 2. Any other pair, or a null intent, is
     * ignored.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.d(TAG, "onActivityResult");
        if (data != null) {
            switch (resultCode) {
                case 1:
                    if (requestCode == 1) {
                        // Description text comes back under "result"; highlights come back under
                        // "liangd".
                        tvpositionInfo.setText(data.getStringExtra("result"));
                    } else {
                        if (requestCode == 4) {
                            etlightSpot.setText(data.getStringExtra("liangd"));
                        }
                    }
                    break;
                case 2:
                    if (requestCode == 2) {
                        tvzhuanye2.setText(data.getStringExtra("result"));
                    }
                    break;
            }
        }
    }

    /**
     * The IDs listed here are the ones the binder attaches listeners to; a new clickable row needs
     * its ID here and a case in the switch.
     */
    @OnClick({R.id.ibBack, R.id.relaWorkYear, R.id.relaMonthPay,
            R.id.relazhuanye, R.id.relaDegree, R.id.relaLightSpot, R.id.relaHangye,
            R.id.relaMiaoshu, R.id.fabu, R.id.rl_dashang})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ibBack:
                finish();
                break;
            case R.id.fabu:
                //存放这个Item的Id值得变量
                positionId = entity.getId();
                // positionId and zhiweiId come from the entity, not the form, so the request
                // always targets the posting the screen was opened with.
                zhiweiId = entity.getZhiwei();
                // Checks run in the order shown and stop at the first empty field with its own
                // toast; work years, salary and education are checked through their shown labels,
                // not through the keys that are sent.
                if (positionName.getText().toString().trim() == null || "".equals(positionName.getText().toString().trim())) {
                    Toast.makeText(this, "标题不能为空", Toast.LENGTH_SHORT).show();
                } else if (etWorkYear.getText().toString().trim() == null || "".equals(etWorkYear.getText().toString().trim())) {
                    Toast.makeText(this, "工作年限不能为空", Toast.LENGTH_SHORT).show();
                } else if (etMonthlyPay.getText().toString().trim() == null || "".equals(etMonthlyPay.getText().toString().trim())) {
                    Toast.makeText(this, "月薪不能为空", Toast.LENGTH_SHORT).show();
                } else if (etDegree.getText().toString().trim() == null || "".equals(etDegree.getText().toString().trim())) {
                    Toast.makeText(this, "学历不能为空", Toast.LENGTH_SHORT).show();
                } else if (etlightSpot.getText().toString().trim() == null || "".equals(etlightSpot.getText().toString().trim())) {
                    Toast.makeText(this, "职位亮点不能为空", Toast.LENGTH_SHORT).show();
                } else if (etCount.getText().toString().trim() == null || "".equals(etCount.getText().toString().trim())) {
                    Toast.makeText(this, "招聘人数不能为空", Toast.LENGTH_SHORT).show();
                } else if (tvpositionInfo.getText().toString().trim() == null || "".equals(tvpositionInfo.getText().toString().trim())) {
                    Toast.makeText(this, "职位描述不能为空", Toast.LENGTH_SHORT).show();
                } else if (tvzhuanye2.getText().toString().trim() == null || "".equals(tvzhuanye2.getText().toString().trim())) {
                    Toast.makeText(this, "专业要求不能为空", Toast.LENGTH_SHORT).show();
                } else {
                    //修改职位的情况下
                    String parmnew = "parm=addjob&jobid=" + positionId
                            + "&memberGuid=" + Const.getUserInfo()
                            + "&biaoti=" + positionName.getText().toString().trim()
                            + "&gongzuoNianxian=" + gongzuonianxian
                            + "&yuexinQishi=" + yuexinQiShi
                            + "&yuexinJiezhi=" + yuexinJieZhi
                            + "&xueLi=" + xueliId
                            + "&renShu=" + etCount.getText().toString()
                            + "&biaoQian=" + etlightSpot.getText().toString()
                            + "&zhiwei=" + zhiweiId
                            + "&zhiweiMiaoshu=" + tvpositionInfo.getText().toString() + "&zhuanYe=" +
                            tvzhuanye2.getText().toString() + "&rewardFlag=" + rewardFlag;
                    Log.d(TAG, "修改职位" + parmnew);
                    // The whole query, free text included, goes through VollayUtil.encodeUrl and
                    // is appended to the company API base, so the description and major text
                    // travel inside the URL.
                    String url = app.requestCompanyUrlNew + VollayUtil.encodeUrl(parmnew);
                    Log.d(TAG, url);
                    NetWorkUtils.getMyAPIService().getInfoNew(url).subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Observer<SimpleBean>() {
                                @Override
                                public void onCompleted() {

                                }

                                @Override
                                public void onError(Throwable e) {
                                    // Any failure of this request shows the same toast asking the
                                    // user to shorten the description or major text.
                                    Toast.makeText(app, "职位描述或者专业要求的文字过多了，请删掉一些再试试看哦！", Toast.LENGTH_SHORT).show();
                                }

                                @Override
                                public void onNext(SimpleBean m) {
                                    if (m != null) {
                                        // "0001" counts as success and closes the screen; any
                                        // other code shows the server's message and keeps the form
                                        // open.
                                        if ("0001".equals(m.getCode())) {
                                            Toast.makeText(app, "修改成功", Toast.LENGTH_SHORT).show();
                                            finish();
                                        } else {
                                            Toast.makeText(app, m.getMsg(), Toast.LENGTH_SHORT).show();
                                        }
                                    }
                                }
                            });
                }
                break;
            case R.id.relaWorkYear:
                // Each list picker follows the same steps: load the resource array, copy it into
                // the shared data list, then show a BottomDialog whose last argument is the
                // handler case that reads the choice.
                jobEx = getResources().getStringArray(R.array.jobexp);
                data.clear();
                for (String s : jobEx) {
                    data.add(s);
                }
                BottomDialog dialog = new BottomDialog(this, "工作经验", data, this, handler, 2);
                dialog.show();
                break;
            case R.id.relaMonthPay:
                jobEx = getResources().getStringArray(R.array.salaryrange);
                data.clear();
                for (String s : jobEx) {
                    data.add(s);
                }
                // 4 routes the choice to the case that derives both salary ends.
                BottomDialog dialog3 = new BottomDialog(this, "月薪范围", data, this, handler, 4);
                dialog3.show();
                break;
            //传过来的是他的index
            case R.id.relaDegree:
                jobEx = getResources().getStringArray(R.array.xueli);
                data.clear();
                for (String s : jobEx) {
                    data.add(s);
                }
                // 3 routes the choice to the education case.
                BottomDialog dialog2 = new BottomDialog(this, "选择学历", data, this, handler, 3);
                dialog2.show();
                break;
            case R.id.relaLightSpot:
                Intent intent2 = new Intent(this, ZhiweiLiangdian.class);
                // The highlights screen answers request code 4, which onActivityResult reads.
                startActivityForResult(intent2, 4);
                break;
            case R.id.relaHangye:
                //获取网络上面的行业领域的数据
                Handler handler1 = new Handler() {
                    @Override
                    public void handleMessage(Message msg) {
                        // Runs when GetCategory posts its result: the list becomes the picker
                        // labels and map becomes the label-to-key table for case 5; both are
                        // replaced together so they stay in step.
                        data.clear();
                        //成功返回
                        data.addAll(msg.getData().getStringArrayList("list"));
                        //传递过来一个对应的集合
                        map = (Map<String, String>) msg.getData().getSerializable("map");
                        // Passes the activity's handler, not handler1, so the choice lands in case
                        // 5.
                        BottomDialog dialog = new BottomDialog(PositionInfoUpdate.this, "行业领域", data, PositionInfoUpdate.this, PositionInfoUpdate.this.handler, 5);
                        dialog.show();
                    }
                };
                //获取异步请求信息
                new GetCategory(this, handler1);
                break;
            case R.id.relaMiaoshu:
                //跳转到职位介绍相关的活动中去
                Intent intent = new Intent(this, ZhiweiMiaoshu.class);
                intent.putExtra("title", "职位描述");
                intent.putExtra("info", tvpositionInfo.getText().toString());
                // The current text is passed under "info" so the sub-screen can edit it, and
                // request code 1 ties the result back to tvpositionInfo.
                startActivityForResult(intent, 1);
                break;
            case R.id.relazhuanye:
                //点击专业要求，跳转到专业要求界面
                Intent intentzhuanye = new Intent(this, ZhiweiMiaoshu.class);
                intentzhuanye.putExtra("title", "专业要求");
                intentzhuanye.putExtra("info", tvzhuanye2.getText().toString());
                // Opens the same sub-screen as the description, told apart by its title and
                // request code 2.
                startActivityForResult(intentzhuanye, 2);
                break;
            case R.id.rl_dashang:
                data.clear();
                // Labels come from rewardlist, so if getRewardLevel has not succeeded the picker
                // opens with no items; a level whose value is 50 becomes the label "50元".
                if (rewardlist != null && rewardlist.size() > 0) {
                    for (int i = 0; i < rewardlist.size(); i++) {
                        data.add(rewardlist.get(i).getValue() + "元");
                    }
                }
                // 11 routes the choice to the case that turns the label back into rewardFlag.
                new BottomDialog(PositionInfoUpdate.this, "选择打赏金", data, PositionInfoUpdate.this, handler, 11).show();
                break;
        }
    }

}
