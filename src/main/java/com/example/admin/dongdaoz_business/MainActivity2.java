/*
 * Hosts the app's main screen: a three-page pager that only the radio group can switch, plus
 * background start-up tasks. onCreate binds the views, registers for EventBus events, initialises
 * push and builds the pager. It then fires network requests that cache region and reward-level
 * lists as JSON in preferences and report the push registration id. A version check compares the
 * server's version code with the installed one and, when newer, offers a dialog whose confirmation
 * downloads an APK on a background thread, handing completion back to the main thread through a
 * Handler. Pressing back twice within two seconds exits the app.
 */
package com.example.admin.dongdaoz_business;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.jpush.android.api.JPushInterface;

import com.example.admin.dongdaoz_business.activitys.LoadActivity;
import com.example.admin.dongdaoz_business.adapter.MyFragmentPagerAdapter;
import com.example.admin.dongdaoz_business.application.ApplicationEntry;
import com.example.admin.dongdaoz_business.entity.EventBean;
import com.example.admin.dongdaoz_business.entity.Getdiqu;
import com.example.admin.dongdaoz_business.entity.RewardlevelBean;
import com.example.admin.dongdaoz_business.entity.Version2;
import com.example.admin.dongdaoz_business.fragment.BusinessCenterFragment2;
import com.example.admin.dongdaoz_business.fragment.HomePageFragment3;
import com.example.admin.dongdaoz_business.fragment.InterviewManagerFragment2New;
import com.example.admin.dongdaoz_business.provider.Const;
import com.example.admin.dongdaoz_business.utils.MobileStateUtil;
import com.example.admin.dongdaoz_business.utils.NetWorkUtils;
import com.example.admin.dongdaoz_business.utils.SPUtils;
import com.example.admin.dongdaoz_business.utils.StringUtil;
import com.example.admin.dongdaoz_business.utils.VollayUtil;
import com.example.admin.dongdaoz_business.widget.NoScrollViewPager;
import com.google.gson.Gson;
import com.readystatesoftware.systembartint.SystemBarTintManager;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MainActivity2 extends FragmentActivity {
    /**
     * Base for the update download; doNewVersionUpdate appends downName directly, so it must end
     * with a slash.
     */
    private static final String DOWNURL = "http://www.vendor.example/appQy/android/";

    SystemBarTintManager tintManager;
    @Bind(R.id.viewPager)
    NoScrollViewPager viewPager;
    private HomePageFragment3 fragment1;
    private InterviewManagerFragment2New fragment3;
    private BusinessCenterFragment2 fragment4;
    private ArrayList<Fragment> fragmentList;

    private long touchTime;
    @Bind(R.id.radiogroup)
    RadioGroup mGroup;
    @Bind(R.id.rb1)
    RadioButton rb1;
    @Bind(R.id.rb3)
    RadioButton rb3;
    @Bind(R.id.rb4)
    RadioButton rb4;
    private static final String TAG = "MainActivity";
    /**
     * Created in initVariable on the main thread; down and downFailed post through it so the
     * dialog and UI work runs there after the download thread finishes.
     */
    private Handler m_mainHandler;
    private ProgressDialog m_progressDlg;
    /**
     * Default archive name, kept when the server's version string would produce a name with a path
     * separator; update reads the file back under this same name.
     */
    private String downName = "ExampleBus.apk";
    /**
     * Server version code; keeps its previous value (0 at first) when the server's code cannot be
     * parsed.
     */
    private int m_newVer = 0;
    private int m_nowVer = 0;

    private int currentItem = 0;

    /**
     * Each successful reward-level response appends its entries here rather than replacing them.
     */
    private ArrayList<RewardlevelBean.DataBean> rewardlist = new ArrayList<>();

    @Subscribe
    public void onEventMainThread(EventBean eventBean) {
        // Only event id 4 with this exact text reacts: checking rb3 fires the group listener,
        // which moves the pager to page 1, then a second id-4 event with the follow-up text is
        // posted.
        if (eventBean.getEventId() == 4 && "邀请成功,跳转到面试管理".equals(eventBean.getEventStr())) {
            rb3.setChecked(true);
            EventBus.getDefault().post(new EventBean(4, "跳转到我的邀请", null));
        }
    }

    private ApplicationEntry app;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering pairs with the register call in onCreate, so the destroyed activity stops
        // receiving events.
        ButterKnife.unbind(this);
        EventBus.getDefault().unregister(MainActivity2.this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Binding must follow setContentView because views are looked up by id in the inflated
        // layout; initView and initViewPager below rely on those fields.
        ButterKnife.bind(this);
        EventBus.getDefault().register(MainActivity2.this);
        ApplicationEntry.getInstance().addActivity(this);
        app = (ApplicationEntry) getApplication();

        JPushInterface.init(getApplicationContext());
        JPushInterface.getRegistrationID(getApplicationContext());
        Log.i("registrationId", JPushInterface.getRegistrationID(getApplicationContext()) + "");
        initView();
        initViewPager();
        GetDiquKeyAndValue();
        getRewardLevel();
        // Creates the Handler and progress dialog that the update download started from
        // getVerName's chain uses later.
        initVariable();
        getVerName();  //判断版本
        updateJpushId();
    }

    final String APP_KEY = "APP_KEY_PLACEHOLDER";

    private void getRewardLevel() {
        String parm = "parm=getrewarllevel";// 奖励标准
        // The query is encoded by StringUtil and sent to requestCompanyUrlNew; the Rx chain runs
        // it on the io scheduler and delivers results on the main thread.
        String url2 = app.requestCompanyUrlNew + StringUtil.encodeUrl(parm);
        Log.d(TAG, "奖励区间标识" + url2);
        NetWorkUtils.getMyAPIService().getRewardLevel(url2).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new Observer<RewardlevelBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(RewardlevelBean rewardlevelBean) {
                        // A null result is ignored, and onError drops failures, leaving rewardlist
                        // and the stored preference unchanged.
                        if (rewardlevelBean == null) {
                            return;
                        }
                        // Only code 0001 counts as success; entries are kept in memory and also
                        // serialised with Gson into the rewardlevel preference.
                        if ("0001".equals(rewardlevelBean.getCode())) {

                            rewardlist.addAll(rewardlevelBean.getData());
                            List<RewardlevelBean.DataBean> list = rewardlevelBean.getData();
                            String json = new Gson().toJson(list);
                            Log.d(TAG, "json=" + json);
                            SPUtils.put(MainActivity2.this, "rewardlevel", json);
                        }
                    }
                });
    }

    private void GetDiquKeyAndValue() {
        String parm2 = "parm=getdiqu&diqu=0";//将城市的key和value获取到，并存到本地
        // Region request with diqu=0 sent to requestUrl; the returned list is stored as JSON under
        // citykeyandvalue.
        String url2 = app.requestUrl + StringUtil.encodeUrl(parm2);
        Log.d(TAG, "城市:" + url2);
        NetWorkUtils.getMyAPIService().getGetdiqu(url2).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new Observer<Getdiqu>() {


                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Getdiqu getdiqu) {
                        List<Getdiqu.ListEntity> list2 = getdiqu.getList();

                        String json = new Gson().toJson(list2);
                        Log.d(TAG, "json=" + json);
                        SPUtils.put(MainActivity2.this, "citykeyandvalue", json);
                    }

        });
    }

    private void updateJpushId() {
        Log.d(TAG, "极光推送" + JPushInterface.getRegistrationID(getApplicationContext()));
        // The whole query, including the member id from Const.getUserInfo and the push
        // registration id, is encoded before being appended to requestUrl.
        String parm = "parm=JpushID&memberguid=" + Const.getUserInfo() + "&regid=" + JPushInterface.getRegistrationID(getApplicationContext()) + "";
        Log.i("===", app.requestUrl + StringUtil.encodeUrl(parm));
        String uri = app.requestUrl + StringUtil.encodeUrl(parm);
        //创建okHttpClient
        OkHttpClient okHttpClient = new OkHttpClient();
        Request request = new Request.Builder().url(uri).build();
        Call call = okHttpClient.newCall(request);
        // enqueue runs the request asynchronously; onResponse is called on an OkHttp background
        // thread where the body is only logged, and failures are ignored.
        call.enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {

            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                Log.i(TAG, "onResponse: " + response.body().string());
            }
        });
    }

    /**
     * 初始化变量
     */
    private void initVariable()
    {
        m_mainHandler = new Handler();

        m_progressDlg = new ProgressDialog(this);
        // Horizontal, determinate style lets downFile show byte counts through setMax and
        // setProgress.
        m_progressDlg.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        m_progressDlg.setIndeterminate(false);
    }

    /**
     * 获取版本信息
     */
    private void getVerName() {
        String url2 = "parm=GetQyBanben";
        Log.d(TAG, "获取版本编码前：" + url2);
        // Encoded with VollayUtil and sent to requestCompanyUrl; results arrive on the main
        // thread, where showing the update dialog is allowed.
        String url = app.requestCompanyUrl + VollayUtil.encodeUrl(url2);
        Log.d(TAG, url);
        NetWorkUtils.getMyAPIService().getVersion(url).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new Observer<Version2>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(Version2 version) {
                if (version != null) {
                    // Only state 1 is treated as a valid answer; any other state is logged and
                    // nothing else happens.
                    if ("1".equals(version.getState())) {
                        try {
                            MainActivity2.this.m_newVer = Integer.parseInt(version.getVersioncode());
                        } catch (Exception e) {
                        }

                        MainActivity2.this.m_nowVer = MobileStateUtil.getVersionCode(getApplicationContext());

                        // An update is offered only when the server code is strictly greater:
                        // server 12 against installed 10 opens the dialog, while 10 against 10
                        // does not.
                        if ((MainActivity2.this.m_newVer) > m_nowVer) {
                            String name = "ExampleBus_" + version.getVersion() + ".apk";
                            // A name equals its own getName only when it has no path separator:
                            // version 2.1 gives ExampleBus_2.1.apk and is used, while a version
                            // containing a slash leaves the default name.
                            if (name.equals(new File(name).getName())) {
                                MainActivity2.this.downName = name;
                            }
                            MainActivity2.this.doNewVersionUpdate();
                        }
                    } else {
                        Log.e(TAG, "state-error:" + version.getState());
                    }
                }
            }
        });
    }

    private void doNewVersionUpdate() {
        String str = "发现新版本" + ",是否立即更新？";
        Dialog dialog = new AlertDialog.Builder(this).setTitle("软件更新").setMessage(str)
                // 设置内容
                .setPositiveButton("更新", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        m_progressDlg.setTitle("正在下载");
                        m_progressDlg.setMessage("请稍候...");
                        // Downloads from DOWNURL followed by whichever downName getVerName settled
                        // on.
                        downFile(DOWNURL + downName);
                    }
                }).setNegativeButton("暂不更新", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                    }
                }).create();// 创建
        // 显示对话框
        dialog.show();
    }

    private void downFile(final String url) {
        m_progressDlg.show();
        new Thread() {
            @Override
            public void run() {
                NetWorkUtils.getMyAPIService().getResponseBody(url)
                        .subscribeOn(Schedulers.io())
                        .observeOn(Schedulers.io())
                        .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        downFailed();
                    }

                    @Override
                    public void onNext(ResponseBody response) {
                        InputStream is = response.byteStream();
                        long length = response.contentLength();
                        // contentLength is -1 when the size is unknown, and the progress updates
                        // below are then skipped; the int cast holds sizes up to about 2 GB.
                        m_progressDlg.setMax((int) length);
                        if (is != null) {
                            // 文件路径、名称
                            File file = new File(Environment.getExternalStorageDirectory(), downName);
                            FileOutputStream fos = null;// 输出流
                            try {
                                fos = new FileOutputStream(file);

                                byte[] b = new byte[1024];
                                int charb = -1;
                                int count = 0;
                                // Copies in 1024-byte chunks; count is the running total, e.g.
                                // 3072 after three full reads, which setProgress shows against the
                                // maximum.
                                while ((charb = is.read(b)) != -1) {
                                    fos.write(b, 0, charb);
                                    count += charb;
                                    if (length > 0) {
                                        m_progressDlg.setProgress(count);
                                    }
                                }
                                fos.flush();
                                if (fos != null) {
                                    fos.close();
                                }
                                if (is != null) {
                                    is.close();
                                }
                                // Reached only after the whole stream was written and closed; any
                                // IO failure takes the downFailed path instead.
                                down();
                            } catch (FileNotFoundException e) {
                                e.printStackTrace();
                                downFailed();
                            } catch (IOException e) {
                                e.printStackTrace();
                                downFailed();
                            } finally {
                                // Closing again here covers the exception paths; on success the
                                // streams are already closed and any resulting IOException is
                                // ignored.
                                try {
                                    if (fos != null) {
                                        fos.close();
                                    }
                                } catch (IOException ignored) {
                                }
                                try {
                                    is.close();
                                } catch (IOException ignored) {
                                }
                            }
                        }
                    }
                });
            }
        }.start();
    }

    private void down() {
        // Posted because this is called from the download thread, while dismissing the dialog and
        // starting the installer need the main thread.
        m_mainHandler.post(new Runnable() {
            public void run() {
                m_progressDlg.cancel();
                update();
            }
        });
    }

    private void downFailed() {
        m_mainHandler.post(new Runnable() {
            public void run() {
                m_progressDlg.cancel();
                Toast.makeText(MainActivity2.this, "下载失败", Toast.LENGTH_SHORT).show();
            }
        });
    }


    /**
     * The archive reaches the installer only when it is signed like this app, as on the splash;
     * otherwise the file is deleted.
     */
    void update() {
        File apk = new File(Environment.getExternalStorageDirectory(), downName);
        if (!LoadActivity.isSignedLikeThisApp(this, apk)) {
            Log.e(TAG, "apk-error:" + apk.getName());
            apk.delete();
            return;
        }
        // ACTION_VIEW with the package-archive MIME type hands the file to the system installer,
        // where the user still confirms installation.
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.fromFile(apk),
                "application/vnd.android.package-archive");
        startActivity(intent);
    }



    private void initView() {
        // Returning true consumes every touch on the pager, so swiping cannot change pages; only
        // the radio buttons move it.
        viewPager.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                return true;
            }
        });
    }
    private void initViewPager() {

        // Attached before rb3 may be checked below, so that check also moves the pager through the
        // listener.
        mGroup.setOnCheckedChangeListener(new myCheckChangeListener());

        currentItem = getIntent().getIntExtra("CurrentItem", 0);
        fragment1 = new HomePageFragment3();
        fragment3 = new InterviewManagerFragment2New();
        fragment4 = new BusinessCenterFragment2();
        fragmentList = new ArrayList<>();
        // List order defines pager indices 0, 1 and 2, which must match the indices used in
        // myCheckChangeListener.
        fragmentList.add(fragment1);
        fragmentList.add(fragment3);
        fragmentList.add(fragment4);
        viewPager.setAdapter(new MyFragmentPagerAdapter(getSupportFragmentManager(), fragmentList));

        if (currentItem == 1) {
            //面试管理
            rb3.setChecked(true);
            viewPager.setCurrentItem(currentItem);
            // For page 1 the daipingjia preference chooses which follow-up event to post; other
            // values post nothing.
            String title = (String) SPUtils.get(this, "daipingjia", "");
            if ("daipingjia".equals(title)) {
                EventBus.getDefault().post(new EventBean(4, "跳转到面试管理，待评价", null));
            } else if ("shoudaoyuyue".equals(title)) {
                EventBus.getDefault().post(new EventBean(4, "跳转到面试管理，收到预约", null));
            }
        }
        // A limit of 2 keeps both neighbours of any page alive, so all three fragments stay
        // created while switching.
        viewPager.setOffscreenPageLimit(2);
        viewPager.setCurrentItem(currentItem);

    }

    /**
     * 按两次退出
     *
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean ret = false;

        if (event.getAction() == KeyEvent.ACTION_DOWN && KeyEvent.KEYCODE_BACK == keyCode) {
            long currentTime = System.currentTimeMillis();
            // touchTime starts at 0, so the first press always shows the hint. Example: a press at
            // 10000 ms is recorded; one at 11500 ms (1500 apart) exits, but one at 12500 ms shows
            // the hint again and restarts the window.
            if (currentTime - touchTime >= 2000) {

                Toast.makeText(MainActivity2.this, "再按一次离开示例应用", Toast.LENGTH_SHORT).show();
                touchTime = currentTime;

            } else {
                // Calls ApplicationEntry's exit, finishes this activity, then ends the process
                // with System.exit.
                ApplicationEntry.getInstance().exit();
                finish();
                System.exit(0);
            }
            // Back presses are always consumed, so the default back handling never runs; other
            // keys fall through to the superclass.
            ret = true;
        } else {
            ret = super.onKeyDown(keyCode, event);
        }
        return ret;
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private class myCheckChangeListener implements RadioGroup.OnCheckedChangeListener {

        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            // smoothScroll false jumps straight to the page without animation; ids outside the
            // three cases are ignored.
            switch (checkedId) {
                case R.id.rb1:
                    //首页
                    viewPager.setVisibility(View.VISIBLE);
                    viewPager.setCurrentItem(0, false);
                    break;
                case R.id.rb3:
                    //面试管理
                    viewPager.setCurrentItem(1, false);
                    break;
                case R.id.rb4:
                    //企业中心
                    viewPager.setCurrentItem(2, false);
                    break;
            }
        }
    }
}
