/*
 * Shows and edits a company profile form. On start, if a user id is stored, two requests run at
 * once: one fills the fields and keeps the server keys, and the other draws environment pictures
 * into iv1..iv4 by position. flag1 and flag2 keep the form hidden behind the loading view until
 * both have reported. Pickers return their choice either as Handler messages keyed by what or
 * through onActivityResult keyed by request code, and each updates the shown text and the key sent
 * later. The logo is cropped before upload while environment pictures upload directly. Saving
 * validates in a fixed order, sends one request and, on success, posts an EventBus event and
 * finishes.
 */
package com.example.admin.dongdaoz_business.activitys;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.example.admin.dongdaoz_business.R;
import com.example.admin.dongdaoz_business.application.ApplicationEntry;
import com.example.admin.dongdaoz_business.entity.BaseRes;
import com.example.admin.dongdaoz_business.entity.CompanyInfo;
import com.example.admin.dongdaoz_business.entity.EventBean;
import com.example.admin.dongdaoz_business.entity.Getdiqu;
import com.example.admin.dongdaoz_business.entity.HuanJing;
import com.example.admin.dongdaoz_business.entity.QiYeHJBean;
import com.example.admin.dongdaoz_business.entity.UploadBean;
import com.example.admin.dongdaoz_business.provider.Const;
import com.example.admin.dongdaoz_business.provider.GetCategory;
import com.example.admin.dongdaoz_business.utils.BottomDialog;
import com.example.admin.dongdaoz_business.utils.BottomDialog3;
import com.example.admin.dongdaoz_business.utils.GsonRequest;
import com.example.admin.dongdaoz_business.utils.ImageUtil;
import com.example.admin.dongdaoz_business.utils.KeyAndValueUtil;
import com.example.admin.dongdaoz_business.utils.MobileStateUtil;
import com.example.admin.dongdaoz_business.utils.NetWorkUtils;
import com.example.admin.dongdaoz_business.utils.SPUtils;
import com.example.admin.dongdaoz_business.utils.StringUtil;
import com.example.admin.dongdaoz_business.utils.SystemBarUtil;
import com.example.admin.dongdaoz_business.utils.VollayUtil;
import com.example.admin.dongdaoz_business.view.LoadingView;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.SimpleBitmapDisplayer;

import java.io.File;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Implements View.OnClickListener so one onClick serves both the bound clicks and the listener set
 * in initListener.
 */
public class QiyeZiliao extends BaseActivity implements View.OnClickListener {
    @Bind(R.id.ibBack)
    ImageButton ibBack;
    @Bind(R.id.tvSave)
    TextView tvSave;
    @Bind(R.id.top)
    RelativeLayout top;
    @Bind(R.id.companyPic)
    ImageView companyPic;
    @Bind(R.id.upPic)
    LinearLayout upPic;
    @Bind(R.id.companyName)
    TextView companyName;
    @Bind(R.id.dizhi)
    TextView dizhi;
    @Bind(R.id.selectAddress)
    LinearLayout selectAddress;
    @Bind(R.id.companySize)
    TextView companySize;
    @Bind(R.id.selectSize)
    LinearLayout selectSize;
    @Bind(R.id.gonhsihangye)
    TextView gonhsihangye;
    @Bind(R.id.llhangye)
    LinearLayout llhangye;
    @Bind(R.id.companyIntoduction)
    TextView companyIntoduction;
    @Bind(R.id.llcompanyIntoduction)
    LinearLayout llcompanyIntoduction;
    @Bind(R.id.contactName)
    EditText contactName;
    @Bind(R.id.contactNum)
    EditText contactNum;
    @Bind(R.id.HRNum)
    EditText HRNum;
    @Bind(R.id.iv)
    LinearLayout iv;
    @Bind(R.id.scrollview)
    ScrollView scrollview;
    @Bind(R.id.iv1)
    ImageView iv1;
    @Bind(R.id.iv2)
    ImageView iv2;
    @Bind(R.id.iv3)
    ImageView iv3;
    @Bind(R.id.iv4)
    ImageView iv4;
    @Bind(R.id.companyAddress)
    TextView companyAddress;
    @Bind(R.id.selectQuyu)
    LinearLayout selectQuyu;
    @Bind(R.id.llfazhanjieduan)
    LinearLayout llfazhanjieduan;
    @Bind(R.id.tv_fazhanjieduan)
    TextView tv_fazhanjieduan;
    @Bind(R.id.loadingview)
    LoadingView loadingView;
    /**
     * Sent as Id on save; it stays "1" unless getData loads a record id.
     */
    private String qiyeId = "1";
    private Dialog dialog;
    private View vDialog;
    private Button btnGallery;
    private Button btnCancel;
    private Button btnTakingPictures;
    /**
     * Sent as Hangye. It is set from the loaded profile, from request 2 with result 1, or by
     * handler case 5 through a lookup in map.
     */
    private String hangye;
    /**
     * Sent as Renshu. It comes from the loaded profile or from handler case 2 as the picked index
     * plus one.
     */
    private String sizeId;
    private String TAG = "QiyeZiliao";
    private String companyInfo;
    /**
     * Replaced as a whole by handler case 100 with the map carried in the message, and read by
     * case 5 to turn a picked name into its key.
     */
    private Map<String, String> map = new HashMap<>();//行业map
    private List<HuanJing.ListEntity> list;
    /**
     * Filled in getData from the comma-separated value the profile returns, appended each time.
     */
    private List<String> picList;
    /**
     * Count of non-empty environment URLs drawn by loadingPic, reset to 0 before each count.
     */
    private int picSize = 0;
    /**
     * Maps slot index to view, 0..3 to iv1..iv4. It is built in initView after binding so no entry
     * is null.
     */
    private ImageView[] img;
    /**
     * imgType and type are set together by onClick before showDialog. type "-1" marks the logo and
     * "0".."3" an environment slot, and both upload paths and onActivityResult branch on them.
     */
    private String imgType;
    private String type;
    private DisplayImageOptions optionsnew;
    /**
     * Sent as DiquId; it comes from the loaded profile or from handler case 101.
     */
    private String diquid;
    private String zuobiao;
    private String address;
    private String xiangxidizhi;
    /**
     * Shared list behind every bottom picker, refilled before each dialog opens. Handler cases 2,
     * 5 and 111 index it with msg.arg1, so it must still hold the list of the dialog that sent the
     * message.
     */
    private List<String> data;
    private String[] str;
    private ArrayList<String> stringlist;
    /**
     * Stage key sent on save: the loaded one until the user picks a stage; "1" with neither.
     */
    private String fazhanjieduan = "1";

    /**
     * Creates the cancellable spinner only when none exists, then relabels and shows it, so
     * repeated calls reuse one HUD.
     */
    public void show2(String label) {
        if (hud == null) {
            hud = new KProgressHUD(this);
            hud.setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                    .setCancellable(true);
        }
        hud.setLabel(label);
        hud.show();
    }

    /**
     * Dropping the reference after dismiss makes the next show2 build a fresh HUD; with no HUD
     * this does nothing.
     */
    public void disMiss2() {
        if (hud != null) {
            hud.dismiss();
            hud = null;
        }
    }

    @Override
    public void setMyContentView() {
        // The layout must be set before ButterKnife.bind, because binding looks up every view in
        // it and fails on a missing one.
        setContentView(R.layout.qiyiziliao2);
        ButterKnife.bind(this);
        SystemBarUtil.setSystemBarColor2(this, ContextCompat.getColor(this, R.color.main_title));
        ButterKnife.bind(this);
        Log.d(TAG, "Const.getNowCityName()=" + Const.getNowCityName() + "  Const.getNowCityId()" + Const.getNowCityId()
                + "  ApplicationEntry.nowCityName" + ApplicationEntry.nowCityName);

    }


    @Override
    public void initView() {
        // These options serve every ImageLoader call that passes optionsnew. They give a
        // placeholder while loading, memory and disk caching, EXIF-aware rotation and RGB_565
        // bitmaps (2 bytes per pixel instead of 4 for ARGB_8888). They also clear the view before
        // each load, so a slot does not keep an old picture while a new one arrives.
        optionsnew = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.huangj)
                .cacheInMemory(true)//设置下载的图片是否缓存内存中
                .cacheOnDisc(true)//设置下载的图片是否缓存SD卡中
                .considerExifParams(true)
                .imageScaleType(ImageScaleType.IN_SAMPLE_INT)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .resetViewBeforeLoading(true)
                .displayer(new SimpleBitmapDisplayer())
                .build();
        // When opened with the TAG extra "RegisterAc", the back button is hidden and the save
        // button is relabelled. Any exception while reading the intent is swallowed, so the screen
        // keeps its defaults.
        try {
            Intent intent = getIntent();
            if ("RegisterAc".equals(intent.getStringExtra("TAG"))) {
                ibBack.setVisibility(View.GONE);
                tvSave.setText("下一步");
            }
        } catch (Exception e) {
        }
        // Built here, after binding, so img[0..3] refer to the bound iv1..iv4.
        img = new ImageView[]{iv1, iv2, iv3, iv4};
    }

    @Override
    public void initData() {
        hud = new KProgressHUD(this);
        list = new ArrayList<>();
        picList = new ArrayList<>();
        data = new ArrayList<>();
        stringlist = new ArrayList<>();
        stringlist.add("请选择");
        stringlist.add("10人以下");
        stringlist.add("10-30人");
        stringlist.add("30-100人");
        stringlist.add("100-300人");
        stringlist.add("300-1000人");
        stringlist.add("1000人以上");
        // Without a stored user id neither request starts, so flag1 and flag2 stay false and
        // nothing here changes the form or the loading view.
        if (Const.getUserInfo() != null && !"".equals(Const.getUserInfo())) {
            getData();
            loadingPic();
        }
    }

    @Override
    public void initListener() {
        // A view holds one click listener, so this replaces whatever listener llfazhanjieduan had
        // when this runs.
        llfazhanjieduan.setOnClickListener(this);
    }

    /**
     * 获取企业资料
     */
    public void getData() {

        // Hides the form until both this request and loadingPic have reported; whichever ends last
        // sees both flags set and swaps the loading view for the form.
        scrollview.setVisibility(View.GONE);
        // parm selects the server operation and memberguid the user; the whole query is passed
        // through StringUtil.encodeUrl before it is appended to the base URL.
        String parm = "parm=SetCompany" + "&memberguid=" + Const.getUserInfo();
        String url = app.requestCompanyUrl + StringUtil.encodeUrl(parm);
        Log.d(TAG, "查询企业资料=" + url);
        // The request runs on the io scheduler and the callbacks on the main thread, so onNext and
        // onError can touch views directly.
        NetWorkUtils.getMyAPIService().getCompanyInfo(url).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CompanyInfo>() {
                    @Override
                    public void onCompleted() {

                    }

                    // A failure still marks the profile as done, so the form is revealed.
                    @Override
                    public void onError(Throwable e) {
                        flag1 = true;
                        if (flag1 && flag2 == true) {
                            loadingView.setVisibility(View.GONE);
                            scrollview.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onNext(CompanyInfo companyInfo) {
                        // Only state 1 copies data, and only from the first list entry. Each value
                        // is copied only when it is non-null and non-empty, so blank server fields
                        // leave the form as it was. With any other state nothing is copied, but
                        // flag1 is still set below.
                        if (companyInfo != null) {
                            if (companyInfo.getState() == 1) {
                                List<CompanyInfo.ListEntity> list = companyInfo.getList();
                                if (list.get(0).getGongsiming() != null && !"".equals(list.get(0).getGongsiming())) {
                                    companyName.setText(list.get(0).getGongsiming());
                                }
                                if (list.get(0).getBaiduzuobiao() != null && !"".equals(list.get(0).getBaiduzuobiao())) {
                                    zuobiao = list.get(0).getBaiduzuobiao();
                                }
                                if (list.get(0).getDiquid() != null && !"".equals(list.get(0).getDiquid())) {
                                    diquid = list.get(0).getDiquid();
                                }
                                // address takes the same Baiduzuobiao value as zuobiao;
                                // selectAddress passes it to the address page.
                                if (list.get(0).getBaiduzuobiao() != null && !"".equals(list.get(0).getBaiduzuobiao())) {
                                    address = list.get(0).getBaiduzuobiao();
                                }
                                if (list.get(0).getJieshao() != null && !"".equals(list.get(0).getJieshao())) {
                                    companyIntoduction.setText(list.get(0).getJieshao());
                                }
                                if (list.get(0).getRenshucn() != null && !"".equals(list.get(0).getRenshucn())) {
                                    companySize.setText(list.get(0).getRenshucn());
                                    sizeId = list.get(0).getRenshu();
                                }
                                if (list.get(0).getDiqucn() != null && !"".equals(list.get(0).getDiqucn())) {
                                    companyAddress.setText(list.get(0).getDiqucn());
                                }
                                if (list.get(0).getHrlianxiren() != null && !"".equals(list.get(0).getHrlianxiren())) {
                                    contactName.setText(list.get(0).getHrlianxiren());
                                }
                                if (list.get(0).getTel() != null && !"".equals(list.get(0).getTel())) {
                                    contactNum.setText(list.get(0).getTel());
                                }
                                if (list.get(0).getHrtel() != null && !"".equals(list.get(0).getHrtel())) {
                                    HRNum.setText(list.get(0).getHrtel());
                                }
                                if (list.get(0).getHangyecn() != null && !"".equals(list.get(0).getHangyecn())) {
                                    gonhsihangye.setText(list.get(0).getHangyecn());
                                }
                                // A non-empty logo URL is also stored in Const as the user photo,
                                // which the save check requires.
                                if (list.get(0).getQiyelogo() != null && !"".equals(list.get(0).getQiyelogo())) {
                                    Const.setUserPhoto(list.get(0).getQiyelogo());
                                    ImageLoader.getInstance().displayImage(list.get(0).getQiyelogo(), companyPic, optionsnew);
                                }
                                if ("" + list.get(0).getId() != null) {
                                    // The id is turned into text with "" +, e.g. id 42 gives
                                    // qiyeId "42".
                                    qiyeId = "" + list.get(0).getId();
                                } else {
                                    qiyeId = "1";
                                }
                                if (list.get(0).getHangye() != null && !"".equals(list.get(0).getHangye())) {
                                    hangye = list.get(0).getHangye();
                                }
                                if (list.get(0).getDizhi() != null && !"".equals(list.get(0).getDizhi())) {
                                    dizhi.setText(list.get(0).getDizhi());
                                }
                                // The stored key (1-9) is kept for the save; its name is shown.
                                if (!TextUtils.isEmpty(list.get(0).getFazhanjieduan())) {
                                    fazhanjieduan = list.get(0).getFazhanjieduan();
                                    // Key k shows array entry k - 1, e.g. "3" shows the third
                                    // name. Integer.parseInt expects a numeric key here.
                                    tv_fazhanjieduan.setText(getResources().getStringArray(R.array.fazhanjieduan)[Integer.parseInt(fazhanjieduan) - 1]);
                                }

                                // Splits on commas, e.g. "a.jpg,b.jpg" gives two entries added to
                                // picList.
                                if (list.get(0).getQiyehuanjin() != null && !"".equals(list.get(0).getQiyehuanjin())) {
                                    String picUrl = list.get(0).getQiyehuanjin();
                                    String[] split = picUrl.split(",");
                                    List<String> urls = new ArrayList<String>();
                                    for (int i = 0; i < split.length; i++) {
                                        String s1 = split[i];
                                        urls.add(s1);
                                    }
                                    picList.addAll(urls);
                                }
                            }
                            // Marks this request as reported; the form is revealed only once flag2
                            // is set as well.
                            flag1 = true;
                            if (flag1 && flag2 == true) {
                                loadingView.setVisibility(View.GONE);
                                scrollview.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                });
    }

    // 裁剪
    public void startPhotoZoom(Uri uri) {
        // Asks an external crop activity for a 1:1 crop scaled to 150 by 150 and returned inline
        // as a bitmap. The result arrives under request 6, and setPicToView reads it from the
        // extras.
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", 150);
        intent.putExtra("outputY", 150);
        intent.putExtra("return-data", true);
        startActivityForResult(intent, 6);
    }

    /**
     * Sends the picture as one encoded string in a form POST, with imgType choosing the parameter
     * set. Only the logo response is parsed: on state 1 it stores the returned URL and redraws
     * companyPic through getPhoto. The HUD closes on any response or error.
     */
    public void upImage(final byte[] b) {
        // 判断网络是否可执行
        if (!MobileStateUtil.isNetworkAvailable(this)) {
            Toast.makeText(this, "当前网络不可用,请稍后再试!", Toast.LENGTH_SHORT).show();
        } else {
            show2("上传中..");
            String photo = StringUtil.encodeBytes(b);

            Map<String, String> map = new HashMap<String, String>();
            if ("companyPic".equals(imgType)) {
                // 企业LOGO
                map.put("parm", "SetQiyeLogo");
                map.put("memberguid", Const.getUserInfo());
                map.put("Logo", photo);
            }
            if ("companyEnvironment".equals(imgType)) {
                // 企业环境
                map.put("parm", "SetQiyeHuanjin");
                map.put("memberguid", Const.getUserInfo());
                map.put("type", type);
                map.put("Qiyehuanjing", photo);
            }
            StringRequest stringRequest = new StringRequest(Request.Method.POST, app.uploadUrl,
                    new Response.Listener<String>() {
                        @Override
                        public void onResponse(String result) {
                            Log.d(TAG, result);
                            if ("companyPic".equals(imgType)) {
                                // 企业Logo
                                Gson gson = new Gson();
                                UploadBean bean = null;
                                try {
                                    // A body Gson cannot parse becomes a new UploadBean instead of
                                    // an exception, so the code below still runs and dismisses the
                                    // HUD.
                                    bean = gson.fromJson(result, UploadBean.class);
                                } catch (JsonSyntaxException e) {
                                    bean = new UploadBean();
                                }

                                if (bean != null) {
                                    if (bean.getState() == 1) {
                                        Const.setUserPhoto(bean.getTouxiangUrl());
                                        getPhoto();
                                    }
                                }
                            }
                            disMiss2();
                        }
                    }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError volleyError) {
                    disMiss2();
                    Toast.makeText(QiyeZiliao.this, "上传失败,请稍后再试!", Toast.LENGTH_SHORT).show();
                }
            }) {
                // Volley calls getParams when it writes the POST body, and sends this map
                // form-encoded.
                @Override
                protected Map<String, String> getParams() {
                    return map;
                }
            };
            app.requestQueue.add(stringRequest);
        }
    }

    /**
     * 上传企业环境图
     *
     * @param b
     */
    public void upImage2(final byte[] b) {
        // 判断网络是否可执行
        if (!MobileStateUtil.isNetworkAvailable(this)) {
            Toast.makeText(this, "当前网络不可用,请稍后再试!", Toast.LENGTH_SHORT).show();
        } else {
            show2("上传中..");
            String photo = StringUtil.encodeBytes(b);

            // Always uses the SetQiyeHuanjin parameters, with type naming the slot "0".."3".
            // GsonRequest turns the response into a QiYeHJBean.
            Map<String, String> map = new HashMap<String, String>();
            // 企业环境
            map.put("parm", "SetQiyeHuanjin");
            map.put("memberguid", Const.getUserInfo());
            map.put("type", type);
            map.put("Qiyehuanjing", photo);

            GsonRequest<QiYeHJBean> gsonRequest = new GsonRequest<QiYeHJBean>(Request.Method.POST, app.uploadUrl, QiYeHJBean.class,
                    new Response.Listener<QiYeHJBean>() {
                        @Override
                        public void onResponse(QiYeHJBean qiYeHJBean) {
                            // The HUD is dismissed on any response.
                            disMiss2();
                            if (qiYeHJBean != null) {
                                if (qiYeHJBean.getState() == 1) {
                                    // The returned URL is stored under "qiyehuanjing", replacing
                                    // the one kept by the previous upload.
                                    SPUtils.put(QiyeZiliao.this, "qiyehuanjing", qiYeHJBean.getQiyehuanjingUrl());
                                    // type chooses the slot, e.g. "2" draws the returned URL into
                                    // iv3; any other value draws nothing.
                                    switch (type) {
                                        case "0":
                                            ImageLoader.getInstance().displayImage(qiYeHJBean.getQiyehuanjingUrl(), iv1, optionsnew);
                                            break;
                                        case "1":
                                            ImageLoader.getInstance().displayImage(qiYeHJBean.getQiyehuanjingUrl(), iv2, optionsnew);
                                            break;
                                        case "2":
                                            ImageLoader.getInstance().displayImage(qiYeHJBean.getQiyehuanjingUrl(), iv3, optionsnew);
                                            break;
                                        case "3":
                                            ImageLoader.getInstance().displayImage(qiYeHJBean.getQiyehuanjingUrl(), iv4, optionsnew);
                                            break;
                                    }
                                } else {
                                    Toast.makeText(QiyeZiliao.this, "上传失败,请稍后再试!", Toast.LENGTH_SHORT).show();
                                }
                            }
                        }
                    }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError volleyError) {
                    disMiss2();
                    Toast.makeText(QiyeZiliao.this, "上传失败,请稍后再试!", Toast.LENGTH_SHORT).show();
                }
            }) {
                @Override
                protected Map<String, String> getParams() throws AuthFailureError {
                    return map;
                }

            };
            app.requestQueue.add(gsonRequest);
        }
    }


    /**
     * Reads the cropped bitmap that return-data put under "data" and uploads it through upImage.
     * With no extras nothing is sent.
     */
    private void setPicToView(Intent picdata) {
        Bundle extras = picdata.getExtras();
        if (extras != null) {
            Bitmap photo = extras.getParcelable("data");
            upImage(ImageUtil.Bitmap2Bytes(photo));
        }
    }

    /**
     * 企业环境中图片
     */
    private void loadingPic() {
        // Same gate as getData, except that this side sets flag2.
        scrollview.setVisibility(View.GONE);
        String parm = "parm=ShowEnvironmental" + "&memberguid=" + Const.getUserInfo();
        String url = app.requestCompanyUrl + StringUtil.encodeUrl(parm);
        Log.d(TAG, "企业环境=" + url);
        NetWorkUtils.getMyAPIService().getHuanjin(url).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<HuanJing>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        flag2 = true;
                        if (flag1 && flag2 == true) {
                            loadingView.setVisibility(View.GONE);
                            scrollview.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onNext(HuanJing huanJing) {
                        // A non-empty URL at position i is drawn into img[i], so the server's
                        // order decides the slot. Empty entries leave their slot untouched and are
                        // not counted, e.g. URLs [a, "", c] fill iv1 and iv3 and give picSize 2.
                        if (huanJing.getState() == 1) {
                            list = huanJing.getList();
                            picSize = 0;
                            for (int i = 0; i < list.size(); i++) {
                                if (list.get(i).getEnvironmentalvalue() != null && !"".equals(list.get(i).getEnvironmentalvalue())) {
                                    ImageLoader.getInstance().displayImage(list.get(i).getEnvironmentalvalue(), img[i], optionsnew);
                                    picSize = picSize + 1;
                                }
                            }
                        }
                        flag2 = true;
                        if (flag1 && flag2 == true) {
                            loadingView.setVisibility(View.GONE);
                            scrollview.setVisibility(View.VISIBLE);
                        }
                    }
                });
    }

    /**
     * getData sets flag1 and loadingPic sets flag2; neither is ever reset, so once both are true
     * the form stays revealed.
     */
    private boolean flag1 = false;
    private boolean flag2 = false;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cases match the request codes given to startActivityForResult: 3 is the address page, 10
        // the introduction editor, 4 the gallery, 5 the camera and 6 the crop. Code 2 reads either
        // result 2 or result 1.
        switch (requestCode) {
            case 2:
                if (resultCode == 2 && data != null) {
                    companySize.setText(data.getStringExtra("key"));
                }
                if (resultCode == 1 && data != null) {
                    gonhsihangye.setText(data.getStringExtra("key"));
                    hangye = data.getStringExtra("id");
                }
                break;
            case 3:

                // The address page answers with result 5 and the extra "dizi", which replaces the
                // text shown in dizhi.
                if (resultCode == 5) {
                    dizhi.setText(data.getStringExtra("dizi"));
                }
                break;
            case 10:
                if (resultCode == 5 && data != null) {
                    companyIntoduction.setText(data.getStringExtra("result"));
                }
                break;
            // For type "-1" (the logo) the picked image goes to the crop step. Any other type
            // decodes it at full size and uploads it at once as an environment picture, and the
            // stream is closed in finally even when decoding fails.
            case 4: // 相冊
                if (!"-1".equals(type)) {
                    try {
                        try {
                            Uri uri = data.getData();
                            InputStream in = this.getContentResolver().openInputStream(uri);
                            Bitmap image;
                            try {
                                image = BitmapFactory.decodeStream(in);
                            } finally {
                                if (in != null) {
                                    in.close();
                                }
                            }
                            if (image != null) {
                                Bitmap smallBmp = null;
                                try {
                                    // Bitmap2Bytes runs before recycling, so the bytes are taken
                                    // while the pixels still exist, and recycling then frees them
                                    // early. An OutOfMemoryError during decode or encode is logged
                                    // and the upload is skipped.
                                    upImage2(ImageUtil.Bitmap2Bytes(image));
                                    if (smallBmp != null && !smallBmp.isRecycled()) {
                                        smallBmp.recycle();
                                        smallBmp = null;
                                    }
                                    System.gc();
                                    if (image != null && !image.isRecycled()) {
                                        image.recycle();
                                        image = null;
                                    }
                                    System.gc();
                                } catch (OutOfMemoryError e) {
                                    e.printStackTrace();
                                }
                            }
                        } catch (OutOfMemoryError e) {
                            e.printStackTrace();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    if (data != null) {
                        startPhotoZoom(data.getData());
                    }
                }

                break;
            case 5: // 拍照
                Log.d(TAG, "拍照");
                // A cancelled camera leaves no file to read, so the case stops here.
                if (resultCode != RESULT_OK) {
                    break;
                }
                if (!"-1".equals(type)) {
                    try {
                        try {
                            // This must be the same external-storage file ddz.jpg that showDialog
                            // gave the camera as EXTRA_OUTPUT, or the photo is not found.
                            File temp = new File(Environment.getExternalStorageDirectory() + "/ddz.jpg");
                            try {
                                InputStream in = this.getContentResolver().openInputStream(Uri.fromFile(temp));
                                Bitmap image;
                                try {
                                    image = BitmapFactory.decodeStream(in);
                                } finally {
                                    if (in != null) {
                                        in.close();
                                    }
                                }
                                if (image != null) {
                                    Bitmap smallBmp = null;
                                    try {
                                        upImage2(ImageUtil.Bitmap2Bytes(image));
                                        if (smallBmp != null && !smallBmp.isRecycled()) {
                                            smallBmp.recycle();
                                            smallBmp = null;
                                        }
                                        System.gc();
                                        if (image != null && !image.isRecycled()) {
                                            image.recycle();
                                            image = null;
                                        }
                                        System.gc();
                                    } catch (OutOfMemoryError e) {
                                        e.printStackTrace();
                                    }
                                }
                            } catch (OutOfMemoryError e) {
                                e.printStackTrace();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    File temp = new File(Environment.getExternalStorageDirectory() + "/ddz.jpg");
                    startPhotoZoom(Uri.fromFile(temp));
                }
                break;
            case 6:
                // The cropped result is uploaded as the logo. Any exception from reading or
                // uploading it is swallowed.
                if (data != null) {
                    try {
                        setPicToView(data);
                    } catch (Exception e) {
                    }
                }

        }

    }

    /**
     * Builds a fresh bottom sheet on each call with gallery, camera and cancel buttons, and each
     * button dismisses it first. Gallery uses request 4, and camera uses request 5 with output to
     * ddz.jpg. onActivityResult then relies on the type set before this call.
     */
    private void showDialog() {
        dialog = new Dialog(this, R.style.transparentFrameWindowStyle);
        vDialog = ((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(
                R.layout.photo_choose_dialog, null);
        btnGallery = (Button) vDialog.findViewById(R.id.btnGallery);
        btnTakingPictures = (Button) vDialog.findViewById(R.id.btnTakingPictures);
        btnCancel = (Button) vDialog.findViewById(R.id.btnCancel);

        btnGallery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                Intent iGallery = new Intent(Intent.ACTION_PICK, null);
                iGallery.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                startActivityForResult(iGallery, 4);
            }
        });

        btnTakingPictures.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                Intent iTakingPictures = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                iTakingPictures.putExtra(MediaStore.EXTRA_OUTPUT,
                        Uri.fromFile(new File(Environment.getExternalStorageDirectory(), "ddz.jpg")));
                startActivityForResult(iTakingPictures, 5);
            }
        });

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.setContentView(vDialog, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        Window window = dialog.getWindow();
        window.setWindowAnimations(R.style.main_menu_animstyle);
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.x = 0;
        // Setting y to the display height pushes the window to the bottom edge, and the full width
        // makes it span the screen as a sheet.
        wl.y = getWindowManager().getDefaultDisplay().getHeight();
        wl.width = ViewGroup.LayoutParams.MATCH_PARENT;
        wl.height = ViewGroup.LayoutParams.WRAP_CONTENT;

        dialog.onWindowAttributesChanged(wl);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }

    /**
     * Receives picker results as messages, where what names the picker and arg1 is the picked
     * index in data. The Handler is created with the activity, so it runs on the main thread.
     */
    private Handler handler = new Handler() {

        public void handleMessage(Message msg) {
            Bundle bundle = msg.getData();
            switch (msg.what) {
                case 5:
                    // Shows the picked name and stores its value from map, e.g. index 3 gives
                    // data[3] and then map.get(data[3]). A name missing from map gives null.
                    gonhsihangye.setText(data.get(msg.arg1));
                    hangye = map.get(data.get(msg.arg1));
                    break;
                case 100:
                    // Replaces data and map with the ones in the message, then opens the picker
                    // that answers as case 5, so both are in place before that pick.
                    data.clear();
                    data.addAll(msg.getData().getStringArrayList("list"));
                    map = (Map<String, String>) msg.getData().getSerializable("map");
                    BottomDialog dialog4 = new BottomDialog(QiyeZiliao.this, "行业领域", data, QiyeZiliao.this,
                            handler, 5);
                    dialog4.show();
                    break;
                case 2:
                    // Picking the 请选择 entry clears the text but keeps sizeId. Any other pick
                    // stores its index plus one, e.g. index 2 gives "3".
                    if ("请选择".equals(data.get(msg.arg1))) {
                        companySize.setText("");
                    } else {
                        companySize.setText(data.get(msg.arg1));
                        int idx = msg.arg1;
                        idx++;
                        sizeId = "" + idx;
                    }
                    break;
                case 101:
                    // The region picker sends the chosen entry as a Serializable under "category";
                    // its value is shown and its id kept as diquid.
                    Getdiqu.ListEntity bean = (Getdiqu.ListEntity) msg.getData().getSerializable(
                            "category");
                    companyAddress.setText(bean.getValue());
                    diquid = bean.getId();
                    break;
                case 111:
                    // The stage key is looked up from the shown label through KeyAndValueUtil, so
                    // the bundle text must match a label it knows. An empty label keeps the
                    // previous key.
                    if ("请选择".equals(data.get(msg.arg1))) {
                        tv_fazhanjieduan.setText("");
                    } else {
                        tv_fazhanjieduan.setText(bundle.getString("fazhanjieduan"));
                        if (!TextUtils.isEmpty(tv_fazhanjieduan.getText().toString())) {
                            fazhanjieduan = KeyAndValueUtil.getFazhanjieduanKey(tv_fazhanjieduan.getText().toString());
                        }
                    }
                    break;
            }
        }
    };

    /**
     * One handler for every tappable view, switching on its id. Picture slots set imgType and type
     * before opening the chooser, pickers open dialogs that answer through handler, and tvSave
     * validates and saves.
     */
    @Override
    @OnClick({R.id.ibBack, R.id.tvSave, R.id.upPic, R.id.selectAddress, R.id.selectSize,
            R.id.llhangye, R.id.llcompanyIntoduction, R.id.iv1, R.id.iv2, R.id.iv3, R.id.iv4,
            R.id.selectQuyu, R.id.llfazhanjieduan})
    public void onClick(View v) {
        Intent intent;
        BottomDialog dialog;
        switch (v.getId()) {
            case R.id.ibBack:
                // Same exit as the back key and a successful save: result 2000, an EventBus event
                // with code 2, then finish.
                setResult(2000);
                EventBus.getDefault().post(new EventBean(2
                        , "刷新企业中心数据", null));
                finish();
                break;
            case R.id.iv1:
                imgType = "companyEnvironment";
                type = "0";
                showDialog();
                break;
            case R.id.iv2:
                imgType = "companyEnvironment";
                type = "1";
                showDialog();
                break;
            case R.id.iv3:
                imgType = "companyEnvironment";
                type = "2";
                showDialog();
                break;
            case R.id.iv4:
                imgType = "companyEnvironment";
                type = "3";
                showDialog();
                break;
            case R.id.tvSave:
                if (TAG == null && "RegisterAc".equals(TAG)) {
                    qiyeId = "1";
                }
                // 判断网络是否可执行
                if (!MobileStateUtil.isNetworkAvailable(this)) {
                    Log.i("devuser", "isNetworkAvailable = false");
                    Toast.makeText(this, "当前网络不可用,请稍后再试!", Toast.LENGTH_SHORT).show();
                } else {
                    // Checks run in this order and stop at the first failure, which shows its own
                    // toast: stored logo, companyName, dizhi, companySize, gonhsihangye,
                    // tv_fazhanjieduan, contactNum, HRNum, companyIntoduction, contactName. Only
                    // companyIntoduction is trimmed, so whitespace-only text passes the other
                    // checks.
                    if (TextUtils.isEmpty(Const.getUserPhoto())) {
                        Toast.makeText(QiyeZiliao.this, "请上传企业LOGO", Toast.LENGTH_SHORT).show();
                    } else if (companyName.getText().toString() == null
                            || ("".equals(companyName.getText().toString()))) {
                        Toast.makeText(QiyeZiliao.this, "企业名称不能为空", Toast.LENGTH_SHORT)
                                .show();

                    } else if (dizhi.getText().toString() == null
                            || ("".equals(dizhi.getText().toString()))) {
                        Toast.makeText(QiyeZiliao.this, "企业详细地址不能为空", Toast.LENGTH_SHORT).show();
                    } else if (companySize.getText().toString() == null
                            || ("".equals(companySize.getText().toString()))) {
                        Toast.makeText(QiyeZiliao.this, "企业规模不能为空", Toast.LENGTH_SHORT).show();
                    } else if (gonhsihangye.getText().toString() == null
                            || ("".equals(gonhsihangye.getText().toString()))) {
                        Toast.makeText(QiyeZiliao.this, "企业所属行业不能为空", Toast.LENGTH_SHORT)
                                .show();
                    } else if (tv_fazhanjieduan.getText().toString() == null
                            || ("".equals(tv_fazhanjieduan.getText().toString()))) {
                        Toast.makeText(QiyeZiliao.this, "企业发展阶段不能为空", Toast.LENGTH_SHORT)
                                .show();
                    } else if (contactNum.getText().toString() == null
                            || ("".equals(contactNum.getText().toString()))) {
                        Toast.makeText(QiyeZiliao.this, "企业电话不能为空", Toast.LENGTH_SHORT).show();
                    } else if (HRNum.getText().toString() == null
                            || ("".equals(HRNum.getText().toString()))) {
                        Toast.makeText(QiyeZiliao.this, "企业HR电话不能为空", Toast.LENGTH_SHORT).show();
                    } else if (companyIntoduction.getText().toString().trim() == null
                            || ("".equals(companyIntoduction.getText().toString().trim()))) {
                        Toast.makeText(QiyeZiliao.this, "企业介绍不能为空", Toast.LENGTH_SHORT).show();
                    } else if (contactName.getText().toString() == null
                            || ("".equals(contactName.getText().toString()))) {
                        Toast.makeText(QiyeZiliao.this, "企业联系人不能为空", Toast.LENGTH_SHORT).show();
                    } else {

                        // Built by plain concatenation before VollayUtil.encodeUrl is applied. A
                        // key that was never loaded or picked, such as hangye or diquid, appears
                        // as the text "null", because Java writes a null reference that way.
                        String parm2 = "parm=SaveCompany" + "&Id=" + qiyeId + "&MemberGuid=" + Const.getUserInfo() + "&Gongsiming=" + companyName.getText().toString()
                                + "&FazhanJieduan=" + fazhanjieduan
                                + "&Hangye=" + hangye
                                + "&DiquId=" + diquid + "&Dizhi=" + dizhi.getText().toString() + "&Jieshao=" + companyIntoduction.getText().toString()
                                + "&Renshu=" + sizeId + "&Tel=" + contactNum.getText().toString()
                                + "&HrLianxiren=" + contactName.getText().toString() + "&HrTel=" + HRNum.getText().toString();
                        Log.d(TAG, "保存企业信息：" + parm2);
                        String decodeUrl = app.requestCompanyUrl + VollayUtil.encodeUrl(parm2);
                        Log.d(TAG, decodeUrl);
                        NetWorkUtils.getMyAPIService().getInfo(decodeUrl)
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new Observer<BaseRes>() {
                                    @Override
                                    public void onCompleted() {

                                    }

                                    // Every error from the save request, whatever its cause, shows
                                    // this same toast.
                                    @Override
                                    public void onError(Throwable e) {
                                        Toast.makeText(app, "企业介绍文字太多，无法上传！", Toast.LENGTH_SHORT).show();
                                    }

                                    @Override
                                    public void onNext(BaseRes baseRes) {
                                        // Only state 1 shows the server's message and leaves the
                                        // screen the way the back button does. Any other state
                                        // keeps the form open without a message.
                                        if (baseRes.getState() == 1) {
                                            Toast.makeText(QiyeZiliao.this, baseRes.getInfo(), Toast.LENGTH_SHORT).show();
                                            setResult(2000);
                                            EventBus.getDefault().post(new EventBean(2
                                                    , "刷新企业中心数据", null));
                                            finish();
                                        }
                                    }
                                });
                    }
                }
                break;
            case R.id.upPic:
                imgType = "companyPic";
                // "-1" marks the logo, so gallery and camera results go through the crop step and
                // upImage instead of upImage2.
                type = "-1";
                showDialog();


                break;
            case R.id.selectAddress:
                intent = new Intent();
                intent.setClass(this, Dizhi.class);
                // Passes the current dizhi text and the loaded address so the address page can
                // start from them; its answer returns as request 3.
                intent.putExtra("tvCompanyAddress", dizhi.getText().toString());
                intent.putExtra("address", address);
                startActivityForResult(intent, 3);
                break;
            case R.id.selectQuyu:
                // The region dialog answers through handler as message 101.
                BottomDialog3 dialog3 = new BottomDialog3(this, "区域选择", QiyeZiliao.this, handler, 101);
                dialog3.show();
                break;
            case R.id.selectSize:
                // Refills the shared data list from the renshu array, so handler case 2 indexes
                // the same list this dialog shows.
                data.clear();
                str = getResources().getStringArray(R.array.renshu);
                for (String s : str) {
                    data.add(s);
                }
                dialog = new BottomDialog(QiyeZiliao.this, "公司规模", data, QiyeZiliao.this, handler, 2);
                dialog.show();
                break;
            case R.id.llhangye:
                // Nothing is kept from this call; handler case 100 expects a message carrying the
                // list and map that open the picker.
                new GetCategory(this, handler);
                break;
            case R.id.llfazhanjieduan:
                data.clear();
                // Same pattern with the fazhanjieduan array; picks come back as message 111.
                str = getResources().getStringArray(R.array.fazhanjieduan);
                for (String s : str) {
                    data.add(s);
                }
                BottomDialog dialogfazahn = new BottomDialog(QiyeZiliao.this, "公司发展阶段", data,
                        QiyeZiliao.this, handler,
                        111);
                dialogfazahn.show();
                break;
            case R.id.llcompanyIntoduction:
                intent = new Intent(this, ZhiweiMiaoshuQy.class);
                intent.putExtra("title", "公司介绍");
                // Sends the current introduction to the editor; the edited text comes back under
                // request 10 with result 5.
                intent.putExtra("info", companyIntoduction.getText());
                startActivityForResult(intent, 10);
                break;
        }

    }

    /**
     * 获取头像
     */
    private void getPhoto() {
        // Falls back to the bundled ddz image when no photo URL is stored. Otherwise it loads the
        // URL with the options field rather than optionsnew.
        if (TextUtils.isEmpty(Const.getUserPhoto())) {
            companyPic.setImageResource(R.mipmap.ddz);
        } else {
            ImageLoader.getInstance().displayImage(Const.getUserPhoto(), companyPic, options);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean flag = true;
        // Only the back key's down event is consumed here, returning true and leaving like ibBack.
        // Other keys and actions get the default handling.
        if (event.getAction() == KeyEvent.ACTION_DOWN && KeyEvent.KEYCODE_BACK == keyCode) {
            setResult(2000);
            EventBus.getDefault().post(new EventBean(2
                    , "刷新企业中心数据", null));
            finish();
        } else {
            flag = super.onKeyDown(keyCode, event);
        }
        return flag;
    }
}
