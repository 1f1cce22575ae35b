/*
 * Splash screen that starts several background requests as soon as it is created. Two of them
 * cache the region list and the reward levels as JSON in preferences. A version check may offer an
 * update, which downloads an APK to external storage, checks its signature against the installed
 * app and opens the installer. The next screen is login or main, chosen by whether stored user
 * info is empty. One second after creation a two-second scale animation starts. Navigation to that
 * screen happens from whichever of animation end, update-dialog dismissal, download success or
 * download failure finds the others finished; the shared fields m_animEnded, m_updateDlg and
 * m_progressDlg coordinate this.
 */
package com.example.admin.dongdaoz_business.activitys;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.example.admin.dongdaoz_business.MainActivity2;
import com.example.admin.dongdaoz_business.R;
import com.example.admin.dongdaoz_business.application.ApplicationEntry;
import com.example.admin.dongdaoz_business.entity.Getdiqu;
import com.example.admin.dongdaoz_business.entity.LoadImageBean;
import com.example.admin.dongdaoz_business.entity.RewardlevelBean;
import com.example.admin.dongdaoz_business.entity.Version2;
import com.example.admin.dongdaoz_business.provider.Const;
import com.example.admin.dongdaoz_business.provider.GetParks;
import com.example.admin.dongdaoz_business.utils.LocationUtils;
import com.example.admin.dongdaoz_business.utils.MobileStateUtil;
import com.example.admin.dongdaoz_business.utils.NetWorkUtils;
import com.example.admin.dongdaoz_business.utils.SPUtils;
import com.example.admin.dongdaoz_business.utils.StringUtil;
import com.example.admin.dongdaoz_business.utils.VollayUtil;
import com.google.gson.Gson;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.SimpleBitmapDisplayer;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.ResponseBody;

import rx.Observable;
import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class LoadActivity extends Activity {

    /**
     * Filled by ButterKnife.bind in onCreate; null before that call.
     */
    @Bind(R.id.image_net)
    ImageView image_net;
    //倒计时
    @Bind(R.id.tv)
    TextView textView;
    @Bind(R.id.tiaoguo)
    TextView tiaoguo;
    @Bind(R.id.rrr)
    LinearLayout rrr;

    /**
     * The network callbacks are delivered on the main thread, so none runs before onCreate
     * returns, and by then this holds the login or main screen.
     */
    private Intent intent;
    private static final String TAG = "LoadActivity";
    private ApplicationEntry app;
    /**
     * Base download address; downName is appended to it to form the APK's URL.
     */
    private static final String DOWNURL = "http://www.downloads.example/appQy/android/";
    private static final int ANIM_TIME = 2000;
    private static final float SCALE_END = 1.15f;
    private DisplayImageOptions options;
    /**
     * Serves as both the last segment of the download URL and the file name under external
     * storage. The version check replaces it with a versioned name once that name passes
     * isInDownloadDir.
     */
    private String downName = "DongdaozBus.apk";
    /**
     * Stays at its previous value (0 at first) when the server's version code does not parse.
     */
    private int m_newVer = 0;// 最新版本
    private Handler m_mainHandler;
    private int m_nowVer = 0;
    private ProgressDialog m_progressDlg;

    private String city = "";
    private Animation animation;
    /**
     * Read only by the countdown handler; while true the countdown does not navigate.
     */
    private boolean flag = false;
    /**
     * getCount decrements before displaying, so starting from 3 the ticks show 2, 1, 0.
     */
    private int count = 3;
    private Subscription m_timerSub;
    private Dialog m_updateDlg;
    /**
     * Set when the scale animation ends. The dismiss listener, down and downFailed check it to
     * decide whether they must open the next screen themselves.
     */
    private boolean m_animEnded = false;

    @Bind(R.id.fl)
    FrameLayout fl;

    /**
     * Message 0 drives the countdown: each tick calls getCount, then reschedules itself one second
     * later until count reaches 0. From 3 that takes three messages, and the third opens intent
     * and finishes unless flag is set.
     */
    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    getCount();
                    //开启一个消息 1秒钟该表一次UI
                    if (count != 0) {
                        handler.sendEmptyMessageDelayed(0, 1000);
                    } else {
                        if (!flag) {
                            //倒计时进行完后自动跳转到其它页面
                            startActivity(intent);
                            finish();
                        }
                    }
                    break;
            }
            super.handleMessage(msg);
        }
    };

    /**
     * 启码动画
     */
    private void startAnim() {
        // Scales the image from 1.0 to 1.15 on both axes over 2000 ms, then opens intent and
        // finishes unless an update dialog is showing.
        ObjectAnimator animatorX = ObjectAnimator.ofFloat(image_net, "scaleX", 1.0f, SCALE_END);
        ObjectAnimator animatorY = ObjectAnimator.ofFloat(image_net, "scaleY", 1.0f, SCALE_END);
        AnimatorSet set = new AnimatorSet();
        set.setDuration(ANIM_TIME).play(animatorX).with(animatorY);
        set.start();
        set.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                m_animEnded = true;
                // While the update prompt or the progress dialog is on screen, navigation is left
                // to the dismiss listener, down or downFailed, which will then see m_animEnded as
                // true.
                if ((m_updateDlg != null && m_updateDlg.isShowing()) || m_progressDlg.isShowing()) {
                    return;
                }
                startActivity(intent);
                finish();
            }
        });
    }

    private ArrayList<RewardlevelBean.DataBean> rewardlist = new ArrayList<>();

    /**
     * 获取奖励区间数据
     */
    private void getRewardLevel() {
        // The parameter string is encoded and appended to requestCompanyUrlNew. Errors are
        // ignored, so a failed request leaves the stored reward levels unchanged and the splash
        // goes on.
        String parm = "parm=getrewarllevel";
        String url = app.requestCompanyUrlNew + StringUtil.encodeUrl(parm);
        Log.d(TAG, "奖励区间标识" + url);
        NetWorkUtils.getMyAPIService().getRewardLevel(url)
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
                    public void onNext(com.example.admin.dongdaoz_business.entity.RewardlevelBean rewardlevelBean) {
                        // Data is kept only when the response code is exactly "0001".
                        if (rewardlevelBean != null && "0001".equals(rewardlevelBean.getCode())) {
                            // The list is both appended to rewardlist and written as JSON under
                            // "rewardlevel", so other screens can read it back from preferences.
                            rewardlist.addAll(rewardlevelBean.getData());
                            //sp保存为json字符串形式
                            List<RewardlevelBean.DataBean> list = rewardlevelBean.getData();
                            //Gson java对象转换成json字符串
                            String json = new Gson().toJson(list);
                            Log.d(TAG, "json=" + json);
                            SPUtils.put(LoadActivity.this, "rewardlevel", json);
                        }
                    }
                });
    }

    /**
     * 获取城市的key和value
     */
    private void GetDiquKeyAndValue() {
        // Same request pattern as getRewardLevel, but against requestUrl with the "getdiqu"
        // parameter.
        String parm = "parm=getdiqu&diqu=0";
        String url = app.requestUrl + StringUtil.encodeUrl(parm);
        NetWorkUtils.getMyAPIService().getGetdiqu(url)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Getdiqu>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Getdiqu getdiqu) {
                        //以json字符串保存
                        List<Getdiqu.ListEntity> list = getdiqu.getList();
                        //Gson java对象转换成json字符串
                        String json = new Gson().toJson(list);
                        Log.d(TAG, "json=" + json);
                        SPUtils.put(LoadActivity.this, "citykeyandvalue", json);
                    }
                });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set and ButterKnife bound before anything touches image_net or the
        // other bound views.
        setContentView(R.layout.activity_load);
        ButterKnife.bind(this);
        app = ApplicationEntry.getInstance();
        app.addActivity(this);
        GetDiquKeyAndValue();
        getRewardLevel();
        // Must run before the animation can end, because its end listener calls
        // m_progressDlg.isShowing().
        initVariable();
        getVerName();
        intent = new Intent();
        new GetParks(this).getCities();

        // Empty stored user info sends the user to login; anything else goes to the main screen.
        if (TextUtils.isEmpty(Const.getUserInfo())) {

            intent = new Intent(this, LoginActivityNew.class);
        } else {
            intent = new Intent(this, MainActivity2.class);
        }
        initOption();
        // 使用了 rx 这个库的控件
        m_timerSub = Observable.timer(1 * 1000, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<Long>() {
            @Override
            public void call(Long aLong) {
                startAnim();
            }
        });

    }

    @Override
    protected void onDestroy() {
        // Unsubscribing keeps the pending timer from starting the animation on a destroyed
        // activity.
        if (m_timerSub != null) {
            m_timerSub.unsubscribe();
        }
        super.onDestroy();
    }

    /**
     * 更新倒计时
     */
    private void getCount() {
        // The field animation is reset before each start so the effect replays on every tick.
        count--;
        textView.setText(count + "");//设置数字
        animation.reset();//清除之前的动画
        textView.startAnimation(animation);//开始动画
    }

    private void initVariable() {
        m_mainHandler = new Handler();
        // Created once here; downFile shows it, sets its maximum and progress, and down or
        // downFailed cancel it.
        m_progressDlg = new ProgressDialog(this);

        m_progressDlg.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        m_progressDlg.setIndeterminate(false);
    }

    // 获取版本信息
    private void getVerName() {
        String parm = "parm=GetQyBanben";
        Log.d(TAG, "获取版本编码前：" + parm);
        // This request encodes its parameter with VollayUtil rather than StringUtil, against
        // requestCompanyUrl.
        String url = this.app.requestCompanyUrl
                + VollayUtil.encodeUrl(parm);
        Log.d(TAG, url);
        NetWorkUtils.getMyAPIService().getVersion(url)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Version2>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Version2 v) {
                        if (v != null) {
                            // Only state "1" is acted on; any other state is logged and nothing is
                            // offered.
                            if ("1".equals(v.getState())) {
                                try {
                                    m_newVer = Integer.parseInt(v.getVersioncode());
                                } catch (Exception e) {

                                }

                                // 获取当前App的版本号
                                m_nowVer = MobileStateUtil.getVersionCode(getApplicationContext());

                                // Example: server version code 12 against an installed 11, with
                                // version "1.2", gives the candidate name "DongdaozBus_1.2.apk".
                                if (m_newVer > m_nowVer) {
                                    String name = "DongdaozBus_" + v.getVersion()
                                            + ".apk";
                                    // A version string that makes the name resolve outside the
                                    // storage root is rejected here. That case is logged and no
                                    // update prompt appears.
                                    if (isInDownloadDir(name)) {
                                        downName = name;
                                        doNewVersionUpdate();
                                    } else {
                                        Log.e(TAG, "version-error:" + v.getVersion());
                                    }
                                }
                            } else {
                                Log.e(TAG, "state-error:" + v.getState());
                            }
                        }
                    }
                });

    }

    /**
     * 提示下载
     */
    // 提示下载
    private void doNewVersionUpdate() {
        String str = "发现新版本,是否立即更新？";
        Dialog dialog = new AlertDialog.Builder(this)
                .setTitle("软件更新")
                .setMessage(str)
                // 设置内容
                .setPositiveButton("更新", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // 更新
                        m_progressDlg.setTitle("正在下载");
                        m_progressDlg.setMessage("请稍候...");
                        // downName is the name just accepted by the version check, so the URL and
                        // the local file match.
                        downFile(DOWNURL + downName);
                    }

                })
                .setNegativeButton("暂不更新", new DialogInterface.OnClickListener() {
                    // Declining does nothing here; the dismiss listener decides whether to
                    // navigate.
                    @Override
                    public void onClick(DialogInterface dialog, int whichButton) {
                    }
                }).create();// 创建
        // Runs after either button. On "更新", downFile has already shown the progress dialog inside
        // onClick, so isShowing() is true and navigation waits for down or downFailed. If the
        // animation has not ended yet, its own end listener navigates later.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface di) {
                if (m_animEnded && !m_progressDlg.isShowing()) {
                    startActivity(intent);
                    finish();
                }
            }
        });
        m_updateDlg = dialog;
        dialog.show();
    }

    private void downFile(final String url) {
        // Shown synchronously, before the thread starts, so the dismiss listener that follows sees
        // the download as in progress.
        m_progressDlg.show();
        new Thread() {
            @Override
            public void run() {
                // The thread only subscribes. The request and onNext both run on the io scheduler,
                // so the file write stays off the main thread.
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
                                // contentLength is -1 when the size is unknown; the length > 0
                                // check below then skips all progress updates.
                                long length = response.contentLength();
                                m_progressDlg.setMax((int) length);
                                if (is != null) {
                                    File file = new File(
                                            Environment.getExternalStorageDirectory(), downName);
                                    FileOutputStream fileOutputStream = null;
                                    try {
                                        fileOutputStream = new FileOutputStream(file);
                                        byte[] buf = new byte[1024];
                                        int ch = -1;
                                        int count = 0;
                                        // Copies in 1024-byte chunks while count keeps the running
                                        // total. For a 3000-byte body the reads are 1024, 1024 and
                                        // 952, so progress goes 1024, 2048, 3000.
                                        while ((ch = is.read(buf)) != -1) {

                                            fileOutputStream.write(buf, 0, ch);
                                            count += ch;
                                            if (length > 0) {
                                                m_progressDlg.setProgress(count);
                                            }
                                        }
                                        fileOutputStream.flush();
                                        if (fileOutputStream != null) {
                                            fileOutputStream.close();
                                        }
                                        if (is != null) {
                                            is.close();
                                        }
                                        // Reached only after the whole body is written, flushed
                                        // and closed.
                                        down();
                                    } catch (FileNotFoundException e) {
                                        e.printStackTrace();
                                        downFailed();
                                    } catch (IOException e) {
                                        e.printStackTrace();
                                        downFailed();
                                    } finally {
                                        // Closes the stream again for paths where an exception
                                        // skipped the close above; the response body is closed on
                                        // every path.
                                        try {
                                            if (fileOutputStream != null) {
                                                fileOutputStream.close();
                                            }
                                        } catch (IOException e) {
                                            e.printStackTrace();
                                        }
                                        response.close();
                                    }
                                }
                            }
                        });
            }
        }.start();
    }

    /**
     * Posted through m_mainHandler, which initVariable creates on the main thread. The dialog is
     * cancelled before the installer opens. When the animation has ended, the splash moves on
     * first, so the installer opens on top of the next screen.
     */
    private void down() {
        m_mainHandler.post(new Runnable() {
            @Override
            public void run() {
                m_progressDlg.cancel();
                if (m_animEnded) {
                    startActivity(intent);
                    finish();
                }
                update();
            }
        });
    }

    private void downFailed() {
        // Same main-thread hand-off as down, but no installer is opened. The toast tells the user,
        // and the splash moves on only if the animation has already ended.
        m_mainHandler.post(new Runnable() {
            @Override
            public void run() {
                m_progressDlg.cancel();
                Toast.makeText(LoadActivity.this, "下载失败", Toast.LENGTH_SHORT).show();
                if (m_animEnded) {
                    startActivity(intent);
                    finish();
                }
            }
        });
    }

    /**
     * The downloaded file is installed only when isSignedLikeThisApp accepts it; otherwise it is
     * logged and deleted, and no installer opens.
     */
    void update() {
        File apk = new File(Environment.getExternalStorageDirectory(), downName);
        if (!isSignedLikeThisApp(this, apk)) {
            Log.e(TAG, "apk-error:" + apk.getName());
            apk.delete();
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // FLAG_ACTIVITY_NEW_TASK lets the installer open as its own task, even after down has
        // already finished this activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setDataAndType(Uri.fromFile(apk),
                "application/vnd.android.package-archive");
        startActivity(intent);
    }

    /**
     * Canonical paths resolve ".." segments and links. Adding the separator before startsWith
     * means the file must lie strictly inside the storage root. A name such as "a/../../b.apk"
     * resolves above the root and returns false, as does any IOException.
     */
    private boolean isInDownloadDir(String name) {
        try {
            String dir = Environment.getExternalStorageDirectory().getCanonicalPath();
            String path = new File(dir, name).getCanonicalPath();
            return path.startsWith(dir + File.separator);
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * Accepts the archive only if PackageManager can parse it, its package name equals this app's,
     * it carries at least one signature, and Arrays.equals finds its signature array equal,
     * element by element and in order, to the installed app's. A NameNotFoundException yields
     * false.
     */
    public static boolean isSignedLikeThisApp(Context context, File apk) {
        try {
            PackageManager pm = context.getPackageManager();
            PackageInfo archive = pm.getPackageArchiveInfo(apk.getPath(), PackageManager.GET_SIGNATURES);
            PackageInfo installed = pm.getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
            return archive != null && context.getPackageName().equals(archive.packageName)
                    && archive.signatures != null && archive.signatures.length > 0
                    && Arrays.equals(archive.signatures, installed.signatures);
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * 获取网络图片
     */
    private void getImageFromNet() {
        // Only the first list entry is examined. Key "1" loads its value as an image into
        // image_net, key "2" opens the next screen at once, and any other key does nothing. An
        // empty list throws inside the try and is only printed.
        String parm = "parm=GetPicSy";
        String url = app.requestCompanyUrl + StringUtil.encodeUrl(parm);

        NetWorkUtils.getMyAPIService().getLoadImg(url)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<LoadImageBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(LoadImageBean response) {
                        try {
                            if (response != null && "1".equals(response.getState())
                                    &&
                                    response.getList() != null
                                    ) {
                                if("1".equals(response.getList().get(0).getKey()))
                                {
                                    String loadImgUrl = response.getList().get(0).getValue();
                                    // Uses the options built by initOption, so that must run
                                    // first; all four loading callbacks are empty.
                                    ImageLoader.getInstance().displayImage(loadImgUrl, image_net, options, new ImageLoadingListener() {
                                        @Override
                                        public void onLoadingStarted(String s, View view) {

                                        }

                                        @Override
                                        public void onLoadingFailed(String s, View view, FailReason failReason) {

                                        }

                                        @Override
                                        public void onLoadingComplete(String s, View view, Bitmap bitmap) {

                                        }

                                        @Override
                                        public void onLoadingCancelled(String s, View view) {

                                        }
                                    });
                                }else if("2".equals(response.getList().get(0).getKey())){
                                    startActivity(intent);
                                    finish();
                                }
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * 初始化UIL
     */
    private void initOption() {
        // Caches in memory and on disk, honours EXIF orientation and downsamples by integer
        // factors with RGB_565 to keep bitmaps small. resetViewBeforeLoading clears image_net
        // before each load.
        options = new DisplayImageOptions.Builder()
                .cacheInMemory(true)
                .cacheOnDisc(true)
                .considerExifParams(true)
                .imageScaleType(ImageScaleType.IN_SAMPLE_INT)//避免内存溢出
                .bitmapConfig(Bitmap.Config.RGB_565)//设置最低的位图格式
                .resetViewBeforeLoading(true)
                .displayer(new SimpleBitmapDisplayer())
                .build();
    }

    /**
     * The city comes from two sources: the cached ApplicationEntry.mLocation, if present, and a
     * fresh LocationUtils request. In both, the name is cut at the first "市" only when that
     * character is not at index 0; a three-character name ending in it keeps its first two
     * characters. Names without it are left as they are.
     */
    private void inRef() {
        if (ApplicationEntry.mLocation != null) {
            String city = ApplicationEntry.mLocation.getCity();
            Log.d(TAG, "通过：ApplicationEntry.mLocation.getCity()得到的城市：" + city);
            if (!TextUtils.isEmpty(city)) {
                int i = city.indexOf("市");
                if (i > 0) {
                    city = city.substring(0, i);
                    ApplicationEntry.nowCityName = city;
                    this.city = city;
                    if (!TextUtils.isEmpty(city)) {

                    }
                }
            }
        }
        // 通过定位服务获得
        LocationUtils.startLocation(getApplicationContext(), new LocationUtils.CityCallback() {

            @Override
            public void success(String city, Double longitude, Double latitude) {
                Log.d(TAG, "通过：LocationUtils方式得到的城市：" + city);
                // The raw name is stored first, and nowCityName changes only when trimming
                // happened.
                LoadActivity.this.city = city;
                if (LoadActivity.this.city != null && !"".equals(LoadActivity.this.city)) {
                    int i = LoadActivity.this.city.indexOf("市");
                    if (i > 0) {
                        LoadActivity.this.city = LoadActivity.this.city.substring(0, i);
                        ApplicationEntry.nowCityName = LoadActivity.this.city;
                        Log.d(TAG, ApplicationEntry.nowCityName);
                    }

                }
                // String.valueOf on a null Double yields "null", which is not empty, so that text
                // is also stored under "longitude" or "latitude".
                String lon = String.valueOf(longitude);
                String lat = String.valueOf(latitude);
                Log.d(TAG, "通过：LocationUtils方式得到的经纬度：" + lon + "    " + lat);
                if (!TextUtils.isEmpty(lon) && !TextUtils.isEmpty(lat)) {
                    SPUtils.put(LoadActivity.this, "longitude", lon);
                    SPUtils.put(LoadActivity.this, "latitude", lat);
                }

            }
        });
    }


}
