/*
 * Screen for creating a new job posting or editing an existing one, then submitting it to the
 * company API. initView loads the reward balance and switches to edit mode (flag2 = 1) when the
 * launching intent carries a bundled CompanyPositionNew.DataBean; initData then pre-fills the form
 * or takes the title from the intent. Choice fields go through BottomDialog pickers that call back
 * into the shared handler with a what code and an index into the shared data list. Text fields go
 * through child activities whose results arrive in onActivityResult. A fabu tap validates
 * everything, builds the addjob request from the stored keys and, on success, closes the screen.
 */
package com.example.admin.dongdaoz_business.activitys;

import android.content.Intent;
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
import com.example.admin.dongdaoz_business.entity.EventBean;
import com.example.admin.dongdaoz_business.entity.RewardlevelBean;
import com.example.admin.dongdaoz_business.entity.SimpleBean;
import com.example.admin.dongdaoz_business.provider.Const;
import com.example.admin.dongdaoz_business.provider.GetCategory;
import com.example.admin.dongdaoz_business.togglebutton.ToggleButton;
import com.example.admin.dongdaoz_business.utils.BottomDialog;
import com.example.admin.dongdaoz_business.utils.CommonUtils;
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

import org.greenrobot.eventbus.EventBus;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class PositionInfoAdd extends BaseActivity implements View.OnClickListener {
    private static final String TAG = "PositionInfoAdd";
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
    @Bind(R.id.tvpositionInfo)
    TextView tvpositionInfo;
    @Bind(R.id.relaMiaoshu)
    RelativeLayout relaMiaoshu;
    @Bind(R.id.fabu)
    TextView fabu;

    /**
     * Shared option list. Each picker clears and refills it just before opening its BottomDialog,
     * and the handler reads data.get(msg.arg1) on selection. It must therefore still hold the list
     * the open dialog was built from.
     */
    ArrayList<String> data;
    /**
     * Scratch holder for the string array that a picker loads before copying it into data.
     */
    private String[] jobEx;
    private String yuexin;
    /**
     * Both start at "0", so a request sent without a pay choice still carries values. Edit mode
     * seeds them from the entity, and handler case 4 replaces them.
     */
    String yuexinQiShi = "0";
    String yuexinJieZhi = "0";
    /**
     * Seeded with entity.getXueli() in edit mode and replaced by KeyAndValueUtil.getXueLiKey when
     * a degree is picked. It is sent as xueLi.
     */
    private String xueliId;//学历的id
    private CompanyPositionNew.DataBean entity;
    private String positionId;

    private int flag;
    private String category;//代表行业领域
    private String zhiweiId;
    /**
     * Filled by the category loader's message. Handler case 5 uses it to translate the chosen
     * display text into the category value.
     */
    Map<String, String> map;
    @Bind(R.id.tvzhuanye2)
    TextView tvzhuanye2;
    /**
     * Taken from the first entry of the getcompanyrewardmoney response and shown with a currency
     * suffix.
     */
    private String balancemoney;
    @Bind(R.id.rl_dashang)
    RelativeLayout rl_dashang;
    @Bind(R.id.tv_dashang2)
    TextView tv_dashang2;
    @Bind(R.id.togglebutton)
    ToggleButton togglebutton;
    @Bind(R.id.tv_dahsngshengyu)
    TextView tv_dahsngshengyu;
    /**
     * Stays "0" while the reward toggle is off; otherwise it holds the key looked up from the
     * shown reward text. It is sent as rewardFlag on submit.
     */
    private String rewardFlag = "0";
    private ArrayList<String> listGongzuoNianxian;
    private ArrayList<String> listXueli;

    @Override
    public void setMyContentView() {
        setContentView(R.layout.positioninfo2);
        //设置沉浸色
        SystemBarUtil.setSystemBarColor2(this, ContextCompat.getColor(this, R.color.main_title));
        // Binding must come before the toggle listener is set, since togglebutton is null until
        // ButterKnife assigns it.
        ButterKnife.bind(this);
        togglebutton.setOnToggleChanged(new ToggleButton.OnToggleChanged() {
            @Override
            public void onToggle(boolean on) {
                // Switching on shows the reward row and recomputes rewardFlag from the amount
                // currently displayed. The lookup uses a KeyAndValueUtilNew built on the same
                // "rewardlevel" key that getRewardLevel saves its JSON under. An amount chosen
                // earlier therefore counts again after toggling back on.
                if (on) {
                    rl_dashang.setVisibility(View.VISIBLE);
                    KeyAndValueUtilNew keyAndValueUtilNew = new KeyAndValueUtilNew(PositionInfoAdd.this, "rewardlevel");
                    rewardFlag = keyAndValueUtilNew.getrewardkey(tv_dashang2.getText().toString().trim());

                } else {
                    // Switching off hides the row and resets rewardFlag, so the request sends "0"
                    // whatever amount is still displayed.
                    rl_dashang.setVisibility(View.GONE);
                    rewardFlag = "0";
                }
            }
        });

    }

    @Override
    public void initView() {
        // getDashang runs first, so the balance loads in both modes. The cast line throws when the
        // intent has no "data" bundle, and the empty catch then leaves flag2 at 0. That is how add
        // mode is chosen: flag2 becomes 1 only after a successful read.
        try {
            getDashang();
            entity = (CompanyPositionNew.DataBean) getIntent().getBundleExtra("data").getSerializable("bundle");
            flag2 = 1;
        } catch (Exception e) {

        }
    }

    @Override
    public void initData() {
        data = new ArrayList<>();
        // Edit mode: copy the entity's values into the form.
        if (flag2 == 1) {
            fabu.setText("修改职位");
            title.setText(entity.getZhiweicn());
            positionName.setText(entity.getBiaoti());
            etWorkYear.setText(entity.getGongzuonianxian());
            // The pay range is shown as start + "K-" + end + "K", so "5" and "8" display as
            // "5K-8K". The raw start and end values are kept separately for submission.
            etMonthlyPay.setText(entity.getYuexinqishi() + "K" + "-" + entity.getYuexinjiezhi() + "K");
            yuexinQiShi = entity.getYuexinqishi();
            yuexinJieZhi = entity.getYuexinjiezhi();
            etDegree.setText(entity.getXueli());

            etCount.setText("先写死");
            etlightSpot.setText(entity.getBiaoqian());


            tvpositionInfo.setText("先写死");
            tvzhuanye2.setText("先写死");
            // Seeding these keys lets an untouched field still submit a value. Picking from the
            // dialog later overwrites them.
            xueliId = entity.getXueli();//给与学历一个默认属性
            gongzuonianxian = entity.getGongzuonianxian();//给与工作年限一个默认属性
            title.setText(entity.getZhiweicn());

        } else {
            // Add mode: the title comes from the "value" extra. The position type is read from the
            // "id" extra later, at submit time.
            Intent i = getIntent();
            title.setText(i.getStringExtra("value"));
            fabu.setText("确认发布");
        }

        // Runs in both modes. rewardlist fills asynchronously, so the reward picker shows no
        // entries until this response arrives.
        getRewardLevel();
    }

    //用来获取打赏金配置信息
    private void getRewardLevel() {
        // On code "0001", appends the levels to rewardlist for the reward picker and stores them
        // as JSON in SPUtils under "rewardlevel" for KeyAndValueUtilNew lookups. Errors and other
        // codes are ignored without feedback.
        String parm = "parm=getrewarllevel";
        String url = app.requestCompanyUrlNew + StringUtil.encodeUrl(parm);
        Log.d(TAG, "奖励区间标识" + url);
        NetWorkUtils.getMyAPIService()
                .getRewardLevel(url)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<RewardlevelBean>() {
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
                                rewardlist.addAll(rewardlevelBean.getData());
                                List<RewardlevelBean.DataBean> list = rewardlevelBean.getData();
                                Gson gson = new Gson();
                                String json = gson.toJson(list);
                                Log.d(TAG, "json=" + json);
                                SPUtils.put(PositionInfoAdd.this, "rewardlevel", json);
                            }
                        }
                    }
                });

    }

    @Override
    public void initListener() {
    }

    private void getDashang() {
        // Asks for the member's remaining reward balance. A "0001" response shows the first data
        // entry's balancemoney; any other code toasts the server message. Request errors are
        // ignored.
        String parm = "parm=getcompanyrewardmoney&memberGuid=" + Const.getUserInfo();
        String url = app.requestCompanyUrlNew + VollayUtil.encodeUrl(parm);
        Log.d(TAG, url);
        NetWorkUtils.getMyAPIService()
                .getDaShang(url)
                .subscribeOn(Schedulers.io())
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
                                balancemoney = response.getData().get(0).getBalancemoney();
                                tv_dahsngshengyu.setText(balancemoney + "元");
                            } else {
                                Toast.makeText(app, response.getMsg(), Toast.LENGTH_SHORT).show();
                            }
                        }

                    }
                });
    }

    /**
     * Receives picker choices. what identifies the picker (2 work years, 3 degree, 4 pay, 5
     * category, 11 reward), and arg1 is the chosen index into data. Each case shows the chosen
     * text and stores the key sent on submit. Case 1 instead reads a "workyears" string from the
     * message bundle and updates only the display.
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 11://打赏金
                    tv_dashang2.setText(data.get(msg.arg1));
                    KeyAndValueUtilNew keyAndValueUtilNew = new KeyAndValueUtilNew(PositionInfoAdd.this, "rewardlevel");
                    // The reward key is looked up from the text just shown, for example a "50"
                    // level shown as "50元". The same lookup runs when the toggle switches on.
                    rewardFlag = keyAndValueUtilNew.getrewardkey(tv_dashang2.getText().toString().trim());
                    break;
                case 5://行业领域
                    etHangye.setText(data.get(msg.arg1));
                    // The category value comes from map keyed by the shown text, not from the
                    // index.
                    category = map.get(data.get(msg.arg1));
                    break;
                case 2://工作经验
                    int arg1 = msg.arg1;
                    // Options "0" and "1" are shown as fixed labels instead of the raw value. The
                    // key lookup below reads the shown label, so it must recognise those labels
                    // too.
                    if ("0".equals(data.get(arg1))) {
                        etWorkYear.setText("不限");
                    } else if ("1".equals(data.get(arg1))) {
                        etWorkYear.setText("应届毕业生");
                    } else {
                        etWorkYear.setText(data.get(arg1));
                    }
                    gongzuonianxian = KeyAndValueUtil.getGongzuoNianXianKey(etWorkYear.getText().toString().trim());

                    break;
                case 1:
                    if ("0".equals(msg.getData().getString("workyears")) || "0.0".equals(msg.getData().getString("workyears"))) {
                        etWorkYear.setText("不限");
                    } else if ("1".equals(msg.getData().getString("workyears"))) {
                        etWorkYear.setText("应届毕业生");
                    } else {
                        etWorkYear.setText(msg.getData().getString("workyears"));
                    }
                    break;
                case 3://学历要求
                    etDegree.setText(data.get(msg.arg1));
                    xueliId = KeyAndValueUtil.getXueLiKey(etDegree.getText().toString().trim());
                    break;
                case 4://月薪范围
                    etMonthlyPay.setText(data.get(msg.arg1));
                    // Derives yuexin from the index: 0 gives "0", 10 gives "15", and any other
                    // index adds one, so index 3 gives "4".
                    if (msg.arg1 == 0) {
                        yuexin = msg.arg1 + "";
                    } else if (msg.arg1 == 10) {
                        yuexin = 15 + "";
                    } else {
                        yuexin = (msg.arg1 + 1) + "";
                    }
                    // The submitted start and end keys are looked up from the displayed range
                    // text, not from the index.
                    yuexinQiShi = KeyAndValueUtil.getYueXinQiShiKey(etMonthlyPay.getText().toString().trim());
                    yuexinJieZhi = KeyAndValueUtil.getYueXinJieZhiKey(etMonthlyPay.getText().toString().trim());
                    break;
            }
        }
    };


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.d(TAG, "onActivityResult");
        // Null data is ignored, for example when an editor closes without returning a result.
        // resultCode 1 is shared by two editors and is told apart by requestCode: 1 is the
        // description from ZhiweiMiaoshu, 4 is the highlights from ZhiweiLiangdian under "liangd".
        if (data != null) {
            switch (resultCode) {
                case 1://职位描述标识
                    if (requestCode == 1) {
                        tvpositionInfo.setText(data.getStringExtra("result"));
                    } else if (requestCode == 4) {
                        etlightSpot.setText(data.getStringExtra("liangd"));
                    }
                    break;
                case 2:
                    // The major-requirements editor returns resultCode 2 for requestCode 2.
                    if (requestCode == 2) {
                        tvzhuanye2.setText(data.getStringExtra("result"));
                    }
                    break;
            }
        }

    }

    /**
     * Starts at "0" and is replaced by handler case 2's key lookup, or seeded from the entity in
     * edit mode.
     */
    private String gongzuonianxian = "0";
    /**
     * 0 for add mode, 1 for edit mode, as set by initView.
     */
    private int flag2 = 0;
    /**
     * Reward levels from getRewardLevel; the rl_dashang picker builds its options from this list.
     */
    private List<RewardlevelBean.DataBean> rewardlist = new ArrayList<>();

    @Override
    @OnClick({R.id.ibBack, R.id.fabu, R.id.relaWorkYear, R.id.relaMonthPay, R.id.relaDegree, R.id.relaLightSpot, R.id.relaHangye, R.id.relazhuanye, R.id.relaMiaoshu, R.id.rl_dashang})
    public void onClick(View view) {
        // Created per category tap, because the category list arrives asynchronously from
        // GetCategory.
        Handler handlerHangye;
        switch (view.getId()) {
            case R.id.ibBack:
                finish();
                break;
            case R.id.fabu:

                // Edit mode reuses the entity's id and position type. Add mode sends "0" as jobid
                // and takes the type from the "id" extra.
                if (flag2 == 1) {
                    positionId = entity.getId();
                    zhiweiId = entity.getZhiwei();
                } else {
                    positionId = "0";
                    zhiweiId = getIntent().getStringExtra("id");
                }

                // Fields are checked in this order, and the first empty one toasts its message and
                // stops the submission.
                if ((positionName.getText().toString().trim() == null) || ("".equals(positionName.getText().toString().trim()))) {
                    Toast.makeText(this, "标题不能为空", Toast.LENGTH_SHORT).show();
                } else if ((etWorkYear.getText().toString().trim() == null) || ("".equals(etWorkYear.getText().toString().trim()))) {
                    Toast.makeText(this, "工作年限不能为空", Toast.LENGTH_SHORT).show();
                } else if ((etMonthlyPay.getText().toString().trim() == null) || ("".equals(etMonthlyPay.getText().toString().trim()))) {
                    Toast.makeText(this, "薪资范围不能为空", Toast.LENGTH_SHORT).show();
                } else if ((etDegree.getText().toString().trim() == null) || ("".equals(etDegree.getText().toString().trim()))) {
                    Toast.makeText(this, "学历不能为空", Toast.LENGTH_SHORT).show();
                } else if ((etlightSpot.getText().toString().trim() == null) || ("".equals(etlightSpot.getText().toString().trim()))) {
                    Toast.makeText(this, "职位亮点不能为空", Toast.LENGTH_SHORT).show();
                } else if ((etCount.getText().toString().trim() == null) || ("".equals(etCount.getText().toString().trim()))) {
                    Toast.makeText(this, "招聘人数不能为空", Toast.LENGTH_SHORT).show();
                } else if ((tvpositionInfo.getText().toString().trim() == null) || ("".equals(tvpositionInfo.getText().toString().trim()))) {
                    Toast.makeText(this, "职位描述不能为空", Toast.LENGTH_SHORT).show();
                } else if ((tvzhuanye2.getText().toString().trim() == null) || ("".equals(tvzhuanye2.getText().toString().trim()))) {
                    Toast.makeText(this, "专业要求不能为空", Toast.LENGTH_SHORT).show();
                } else {
                    // isFastDoubleClick skips a submit tapped again in quick succession, so one
                    // tap sends one request.
                    if (!CommonUtils.isFastDoubleClick()) {
                        // Field values are concatenated unescaped, and the whole string is then
                        // passed once to VollayUtil.encodeUrl. The work-year, pay, degree and
                        // reward values come from the stored keys, not from the displayed text.
                        String parmnew = "parm=addjob&jobid=" + positionId + "&memberGuid=" + Const.getUserInfo()
                                + "&biaoti=" + positionName.getText().toString().trim()
                                + "&gongzuoNianxian=" + gongzuonianxian
                                + "&yuexinQishi=" + yuexinQiShi
                                + "&yuexinJiezhi=" + yuexinJieZhi
                                + "&xueLi=" + xueliId
                                + "&renShu=" + etCount.getText().toString()
                                + "&biaoQian=" + etlightSpot.getText().toString()
                                + "&zhiwei=" + zhiweiId
                                + "&zhiweiMiaoshu=" + tvpositionInfo.getText().toString()
                                + "&zhuanYe=" + tvzhuanye2.getText().toString()
                                + "&rewardFlag=" + rewardFlag;
                        Log.d(TAG, "发布职位" + parmnew);
                        String url = app.requestCompanyUrlNew + VollayUtil.encodeUrl(parmnew);
                        Log.d(TAG, url);
                        NetWorkUtils.getMyAPIService()
                                .getInfoNew(url)
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new Observer<SimpleBean>() {
                                    @Override
                                    public void onCompleted() {

                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        // Every failure of this request shows the same message
                                        // about overlong description or major text.
                                        Toast.makeText(app, "职位描述或者专业要求的文字过多了，请删掉一些再试试看哦！", Toast.LENGTH_SHORT).show();
                                    }

                                    @Override
                                    public void onNext(SimpleBean m) {
                                        if (m != null) {
                                            if ("0001".equals(m.getCode())) {

                                                // The toasts use app rather than the activity, so
                                                // they still show after finish. EventBean(1, ...) is
                                                // posted for any EventBus subscriber once the server
                                                // accepts the job.
                                                finish();
                                                Toast.makeText(app, "发布职位成功，可以在职位管理页面查看", Toast.LENGTH_LONG).show();
                                                EventBus.getDefault().post(new EventBean(1, "关闭职位列表页面", null));
                                            } else {
                                                Toast.makeText(app, m.getMsg(), Toast.LENGTH_SHORT).show();
                                            }
                                        }
                                    }
                                });
                    }
                }

                break;
            case R.id.relaWorkYear://工作经验relative
                // Each picker follows the same steps: load a string array, refill data, then open
                // a BottomDialog with its what code, which the handler switches on.
                jobEx = getResources().getStringArray(R.array.jobexp);//工作经验

                data.clear();
                for (String s : jobEx) {
                    data.add(s);
                }
                BottomDialog d = new BottomDialog(PositionInfoAdd.this, "工作经验", data, PositionInfoAdd.this, handler, 2);
                d.show();
                break;

            case R.id.relaMonthPay://薪资范围
                jobEx = getResources().getStringArray(R.array.salaryrange);
                data.clear();
                for (String s : jobEx) {
                    data.add(s);
                }
                BottomDialog d1 = new BottomDialog(PositionInfoAdd.this, "薪资范围", data, PositionInfoAdd.this, handler, 4);
                d1.show();
                break;

            case R.id.relaDegree://学历
                jobEx = getResources().getStringArray(R.array.xueli);


                data.clear();
                for (String s : jobEx) {
                    data.add(s);
                }
                BottomDialog d2 = new BottomDialog(PositionInfoAdd.this, "选择学历", data, PositionInfoAdd.this, handler, 3);
                d2.show();
                break;

            case R.id.relaLightSpot://职位亮点
                flag = 5;
                Intent i = new Intent(PositionInfoAdd.this, ZhiweiLiangdian.class);
                startActivityForResult(i, 4);
                break;
            case R.id.relaHangye://行业领域
                // GetCategory loads the list and posts a message carrying a "list" and a "map".
                // The dialog opens only when that message arrives, so nothing appears until the
                // load returns.
                handlerHangye = new Handler() {
                    @Override
                    public void handleMessage(Message msg) {
                        data.clear();
                        data.addAll(msg.getData().getStringArrayList("list"));
                        map = (Map<String, String>) msg.getData().getSerializable("map");
                        BottomDialog d3 = new BottomDialog(PositionInfoAdd.this, "行业领域", data, PositionInfoAdd.this, handler, 5);
                        d3.show();
                    }
                };
                new GetCategory(PositionInfoAdd.this, handlerHangye);//拿到行业列表
                break;
            case R.id.relaMiaoshu://点击编辑跳转
                // The editor receives the current text as "info" so that it can edit the existing
                // description. Its result returns under requestCode 1.
                Intent intent = new Intent(PositionInfoAdd.this, ZhiweiMiaoshu.class);
                intent.putExtra("title", "职位描述");
                intent.putExtra("info", tvpositionInfo.getText().toString());
                startActivityForResult(intent, 1);
                break;
            case R.id.relazhuanye://点击编辑跳转
                Intent intentzhuanye = new Intent(PositionInfoAdd.this, ZhiweiMiaoshu.class);
                intentzhuanye.putExtra("title", "专业要求");
                intentzhuanye.putExtra("info", tvzhuanye2.getText().toString());
                startActivityForResult(intentzhuanye, 2);
                break;
            case R.id.rl_dashang:
                // Options are built as each level's value plus a currency suffix. If rewardlist is
                // still empty, the dialog opens with no entries. A choice comes back through
                // handler case 11.
                data.clear();
                if (rewardlist != null) {
                    if (rewardlist.size() > 0) {
                        for (int i1 = 0; i1 < rewardlist.size(); i1++) {
                            data.add(rewardlist.get(i1).getValue() + "元");
                        }
                    }
                }

                BottomDialog d11 = new BottomDialog(PositionInfoAdd.this, "选择打赏金", data, PositionInfoAdd.this, handler, 11);
                d11.show();
                break;
        }
    }
}
