/*
 * Shows a company's account details passed in by the caller, lets the user replace the company
 * logo, and opens a top-up screen for the reward balance. initData fills the bound views from the
 * serializable "item" extra. Tapping rl1 opens a chooser dialog, and the gallery or camera result
 * goes through a square crop (request 4 or 5, then 6). The cropped bitmap is encoded as text,
 * posted to the upload URL, and the logo is then redrawn from the stored photo URL. A top-up
 * returns under request 100, adds to the shown total and re-reads the balance. Leaving by the back
 * button or back key sets result 2000 and posts a refresh event on EventBus; a matching EventBus
 * event can also close the page.
 */
package com.example.admin.dongdaoz_business.activitys;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.example.admin.dongdaoz_business.R;
import com.example.admin.dongdaoz_business.entity.CompanyInfoNew;
import com.example.admin.dongdaoz_business.entity.DaShangBean;
import com.example.admin.dongdaoz_business.entity.EventBean;
import com.example.admin.dongdaoz_business.entity.UploadBean;
import com.example.admin.dongdaoz_business.provider.Const;
import com.example.admin.dongdaoz_business.utils.ImageUtil;
import com.example.admin.dongdaoz_business.utils.MobileStateUtil;
import com.example.admin.dongdaoz_business.utils.NetWorkUtils;
import com.example.admin.dongdaoz_business.utils.StringUtil;
import com.example.admin.dongdaoz_business.utils.VollayUtil;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.makeramen.roundedimageview.RoundedImageView;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 公司信息
 */
public class CompanyInfoActivity extends BaseActivity implements View.OnClickListener {
    @Bind(R.id.ibBack)
    ImageButton ibBack;
    @Bind(R.id.tv_title_homepage)
    TextView tvTitleHomepage;
    @Bind(R.id.tvSave)
    TextView tvSave;
    @Bind(R.id.imgShare)
    ImageView imgShare;
    @Bind(R.id.logo)
    RoundedImageView logo;
    @Bind(R.id.next1)
    ImageView next1;
    @Bind(R.id.rl1)
    RelativeLayout rl1;
    @Bind(R.id.tv_viptype)
    TextView tvViptype;
    @Bind(R.id.next2)
    ImageView next2;
    @Bind(R.id.rl2)
    RelativeLayout rl2;
    @Bind(R.id.line2)
    View line2;
    @Bind(R.id.tv_gongsiname)
    TextView tvGongsiname;
    @Bind(R.id.rl3)
    RelativeLayout rl3;
    @Bind(R.id.tv_jiben)
    TextView tvJiben;
    @Bind(R.id.tv_totalrenshu)
    TextView tvTotalrenshu;
    @Bind(R.id.rl4)
    RelativeLayout rl4;
    @Bind(R.id.line3)
    View line3;
    @Bind(R.id.tv_yipaisongrenshu)
    TextView tvYipaisongrenshu;
    @Bind(R.id.rl5)
    RelativeLayout rl5;
    @Bind(R.id.line4)
    View line4;
    @Bind(R.id.tv_shengyurenshu)
    TextView tvShengyurenshu;
    @Bind(R.id.rl6)
    RelativeLayout rl6;
    @Bind(R.id.tv_jianlicount)
    TextView tvJianlicount;
    @Bind(R.id.rl7)
    RelativeLayout rl7;
    @Bind(R.id.line6)
    View line6;
    @Bind(R.id.tv_todaycount)
    TextView tvTodaycount;
    @Bind(R.id.rl8)
    RelativeLayout rl8;
    @Bind(R.id.line7)
    View line7;
    @Bind(R.id.tv_totalcount)
    TextView tvTotalcount;
    @Bind(R.id.rl9)
    RelativeLayout rl9;
    @Bind(R.id.tv_shangjinxinxi)
    TextView tvShangjinxinxi;
    @Bind(R.id.tv_yidashangmoney)
    TextView tvYidashangmoney;
    @Bind(R.id.rl10)
    RelativeLayout rl10;
    @Bind(R.id.tv_shengyu)
    TextView tvShengyu;
    @Bind(R.id.tv_shengyudashangmoney)
    TextView tvShengyudashangmoney;
    @Bind(R.id.next3)
    ImageView next3;
    @Bind(R.id.rl11)
    RelativeLayout rl11;
    @Bind(R.id.tv_totalmoney)
    TextView tv_totalmoney;
    @Bind(R.id.tv_xingyongfen)
    TextView tv_xingyongfen;
    @Bind(R.id.tv_kechongzhi)
    TextView tv_kechongzhi;
    /**
     * Created anew on each showDialog call; the three button fields below point into the most
     * recently inflated dialog view.
     */
    private Dialog dialog;
    private View vDialog;
    private Button btnGallery, btnTakingPictures, btnCancel;
    /**
     * The company record from the launching intent. If the extra is absent it is null, and
     * initData leaves every row at its layout default.
     */
    private CompanyInfoNew.DataBean item;
    /**
     * Numeric copies of the total and balance strings, both 0 until initData parses a non-empty
     * value. totalmoney2 then becomes the running total that top-ups add to, while balancemoney2
     * is only used for the spent amount in initData.
     */
    private float totalmoney2,balancemoney2;


    /**
     * Only events with ID 1 and exactly this close-page string end the activity; other IDs and
     * strings are ignored. Events arrive only while the bus registration from setMyContentView is
     * active.
     */
    @Subscribe
    public void onEventMainThread(EventBean eventBean) {
        if (eventBean.getEventId() == 1) {
            switch (eventBean.getEventStr()) {
                case "关闭企业信息页面":
                    finish();
                    break;
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The photo flow runs in three steps: 4 (gallery pick) or 5 (camera shot) passes an image
        // URI to startPhotoZoom, which starts the crop under 6, and 6 then uploads the cropped
        // bitmap.
        switch (requestCode) {

            // 如果是直接从相册获取
            case 4:
                // A cancelled pick returns no intent, so nothing is cropped.
                if (data != null) {
                    startPhotoZoom(data.getData());
                }

                break;
            case 5:
                // 如果是调用相机拍照时
                File temp = new File(Environment.getExternalStorageDirectory()
                        + "/ddz.jpg");
                // The path matches the output file that showDialog gave the camera, so the image
                // is read from that file, and only when the camera reports RESULT_OK.
                if (resultCode == RESULT_OK) {
                    startPhotoZoom(Uri.fromFile(temp));
                }
                break;
            case 6:
                // 取得裁剪后的图片
                if (data != null) {
                    // Any exception thrown while reading the crop or queuing the upload becomes a
                    // toast. Errors inside the later network callbacks are not caught here.
                    try {
                        setPicToView(data);
                    } catch (Exception e) {
                        Toast.makeText(this, "图片处理失败,请稍后再试!", Toast.LENGTH_SHORT).show();
                    }
                }
                break;
            default:
                break;
        }
        // Only resultCode 200 from request 100 counts as a completed top-up. The shown total is
        // the returned amount plus the total shown so far, which starts from the intent item. For example, "50" plus "100"
        // shows 150.0元. item itself is not changed here.
        if (requestCode==100&&resultCode==200){
            if (data!=null){
                String money = data.getStringExtra("money");

                if (!TextUtils.isEmpty(money)){
                    // Float.valueOf throws NumberFormatException for text that is not a number,
                    // and this method does not catch it.
                    Float money2 = Float.valueOf(money);
                    float totalnew = money2+totalmoney2;
                    totalmoney2 = totalnew;
                    tv_totalmoney.setText(totalnew+"元");
                }
            }
            // Called even when no amount came back, so after a completed top-up the
            // remaining-balance row is always re-read from the server rather than worked out here.
            getDashang();
        }
    }

    /**
     * Fetches the current reward balance and writes it into tvShengyudashangmoney. The query names
     * the action and the member; it is encoded by VollayUtil.encodeUrl and appended to the company
     * base URL. The request runs on an IO thread and its callbacks on the main thread, so the
     * views can be updated directly.
     */
    private void getDashang() {
        String parm="parm=getcompanyrewardmoney&memberGuid="+ Const.getUserInfo();
        String url= app.requestCompanyUrlNew+ VollayUtil.encodeUrl(parm);
        Log.d("CompanyInfoActivity","打赏金："+url);
        NetWorkUtils.getMyAPIService().getDaShang(url)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<DaShangBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Network or parsing failures only show a toast; the balance row keeps its
                        // previous text.
                        Toast.makeText(app,"获取打赏余额失败,请稍后再试!",Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onNext(DaShangBean response) {
                        if(response!=null) {
                            // Only code "0001" counts as success, and the balance is taken from
                            // the first element of the data list. Any other code shows the
                            // server's message, and a null response changes nothing.
                            if ("0001".equals(response.getCode())) {
                                String balancemoney = response.getData().get(0).getBalancemoney();
                                tvShengyudashangmoney.setText(balancemoney+"元");
                            }else {
                                Toast.makeText(app,response.getMsg(),Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                });
    }

    @SuppressWarnings("deprecation")
    private void setPicToView(Intent picdata) {
        Bundle extras = picdata.getExtras();
        if (extras != null) {
            Bitmap photo = extras.getParcelable("data");
            upImage(ImageUtil.Bitmap2Bytes(photo));
        }
    }
    /**
     * Posts the image as a form field to the upload URL. If the device reports no network, it
     * shows a toast and sends nothing.
     */
    public void upImage(final byte[] bytes) {
        if (!MobileStateUtil.isNetworkAvailable(this)) {
            Toast.makeText(this, "当前网络不可用,请稍后再试!", Toast.LENGTH_SHORT).show();
        } else {

            // The bytes travel as text in the "Logo" parameter, together with the action name and
            // the memberguid value from Const.getUserInfo.
            final String photo = StringUtil.encodeBytes(bytes);
            final HashMap<String, String> map = new HashMap<>();

            map.put("parm", "SetQiyeLogo");
            map.put("memberguid", Const.getUserInfo());
            map.put("Logo", photo);
            final StringRequest stringRequest = new StringRequest(Request.Method.POST,
                    app.uploadUrl, new Response.Listener<String>() {
                @Override
                public void onResponse(String response) {
                    Gson g = new Gson();
                    UploadBean uploadBean;
                    try {
                        uploadBean = g.fromJson(response, UploadBean.class);
                    } catch (JsonSyntaxException e) {
                        uploadBean = new UploadBean();
                    }
                    if (uploadBean != null) {
                        // Only state 1 counts as a successful upload: the returned image URL is
                        // saved through Const.setUserPhoto and the logo is redrawn from it. Any
                        // other state is dropped without a message.
                        if (uploadBean.getState() == 1) {
                            Const.setUserPhoto(uploadBean.getTouxiangUrl());
                            getPhoto();
                        }

                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError volleyError) {
                    Toast.makeText(CompanyInfoActivity.this, "上传失败,请稍后再试!", Toast.LENGTH_SHORT).show();
                }
            }) {
                @Override
                protected Map<String, String> getParams() {
                    return map;
                }
            };

            app.requestQueue.add(stringRequest);
        }
    }

    /**
     * Shows the photo stored in Const, not the logo from item, and falls back to the default icon
     * when no URL is stored.
     */
    private void getPhoto() {
        if (TextUtils.isEmpty(Const.getUserPhoto())) {
            logo.setImageResource(R.mipmap.defaulticon);
        } else {
            ImageLoader.getInstance().displayImage(Const.getUserPhoto(), logo, options);
        }
    }

    /**
     * Asks a crop activity for a square 150 by 150 image returned inline in the result intent.
     * That result comes back to onActivityResult under 6, where setPicToView reads it.
     */
    public void startPhotoZoom(Uri uri) {
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        // 设置裁剪
        intent.putExtra("crop", "true");
        // aspectX aspectY 是宽高的比例
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        // outputX outputY 是裁剪图片宽高
        intent.putExtra("outputX", 150);
        intent.putExtra("outputY", 150);
        intent.putExtra("return-data", true);
        startActivityForResult(intent, 6);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in setMyContentView; without it the bus would keep a
        // reference to this finished activity and could still deliver events to it.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void setMyContentView() {
        setContentView(R.layout.activity_companyinfo);
        // Must follow setContentView, because the views it looks up exist only once the layout has
        // been inflated.
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
    }

    @Override
    public void initView() {
        tvTitleHomepage.setText("企业信息");

    }

    @Override
    public void initData() {

        // Everything below depends on this extra; without it the logo, counts and money rows are
        // never filled.
        item = (CompanyInfoNew.DataBean) getIntent().getSerializableExtra("item");
        if (item != null) {

            if (TextUtils.isEmpty(item.getQiyelogo())) {
                logo.setImageResource(R.mipmap.defaulticon);
            } else {
                ImageLoader.getInstance().displayImage(item.getQiyelogo(), logo, options);
            }

            tvViptype.setText(item.getPackname());
            tvGongsiname.setText(item.getGongsming());
            // Each count is shown with its unit appended, using the value exactly as the item
            // returns it.
            tvTotalrenshu.setText(item.getTote() + "人");
            tvYipaisongrenshu.setText(item.getAlreadynum() + "人");
            tvShengyurenshu.setText(item.getMany() + "人");
            tvJianlicount.setText(item.getResumecount() + "份");
            tvTodaycount.setText(item.getYaoyuealldaycount() + "次/天");
            tvTotalcount.setText(item.getYaoyueallcount() + "次");
            String totalmoney = item.getTotalmoney();//打赏总额
            String balancemoney = item.getBalancemoney();//打赏余额
            // An empty string leaves the float at 0, while non-numeric text makes Float.valueOf
            // throw.
            if (!TextUtils.isEmpty(totalmoney)){
               totalmoney2 = Float.valueOf(totalmoney);
            }
            if (!TextUtils.isEmpty(balancemoney)){
                balancemoney2 = Float.valueOf(balancemoney);
            }
            // Subtraction runs before the string concatenation, so a total of "100" and a balance
            // of "30" show "70.0元".
            tvYidashangmoney.setText(totalmoney2-balancemoney2+"元");


            // These rows show the item's raw strings rather than the parsed floats, so "100"
            // appears as "100元". A later top-up rewrites the total from the float, for example
            // "150.0元".
            tv_totalmoney.setText(item.getTotalmoney()+"元");
            tvShengyudashangmoney.setText(item.getBalancemoney() + "元");
            tv_xingyongfen.setText(item.getCreditscore()+"分");



        }
    }

    @Override
    public void initListener() {
        // Only these three views respond to taps; the other rows are display-only here.
        ibBack.setOnClickListener(this);
        rl1.setOnClickListener(this);
        tv_kechongzhi.setOnClickListener(this);
    }

    private void showDialog() {
        // Shows a full-width dialog with gallery, camera and cancel buttons, and each button
        // dismisses it before acting. Because every call builds a new Dialog, the dialog field
        // always refers to the latest one.
        dialog = new Dialog(this, R.style.transparentFrameWindowStyle);

        LayoutInflater inflater = (LayoutInflater) this.getSystemService(
                Context.LAYOUT_INFLATER_SERVICE);
        vDialog = inflater.inflate(R.layout.photo_choose_dialog, null);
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
                iTakingPictures.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(Environment
                        .getExternalStorageDirectory(), "ddz.jpg")));
                startActivityForResult(iTakingPictures, 5);
            }
        });
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.setContentView(vDialog, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        Window window = dialog.getWindow();
        // 设置显示动画
        window.setWindowAnimations(R.style.main_menu_animstyle);
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.x = 0;
        wl.y = getWindowManager().getDefaultDisplay().getHeight();
        // 以下这两句是为了保证按钮可以水平满屏
        wl.width = ViewGroup.LayoutParams.MATCH_PARENT;
        wl.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        // 设置显示位置
        dialog.onWindowAttributesChanged(wl);
        // 设置点击外围解散
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ibBack:
                // Result 2000 and the ID-2 refresh event let the caller and any subscribers reload
                // company data. onKeyDown does the same for the hardware back key, so both paths
                // must be changed together.
                setResult(2000);
                EventBus.getDefault().post(new EventBean(2,"刷新企业中心数据",null));
                finish();
                break;
            case R.id.rl1:
                showDialog();
                break;
            case R.id.tv_kechongzhi:
                Intent intent = new Intent(this, DaShangChongZhiActivity.class);
                // The top-up screen's answer is handled in onActivityResult under request 100, and
                // only result 200 is acted on.
                startActivityForResult(intent,100);
                break;
        }

    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean flag =false;
        if (event.getAction() == KeyEvent.ACTION_DOWN
                && KeyEvent.KEYCODE_BACK == keyCode) {
            setResult(2000);
            EventBus.getDefault().post(new EventBean(2,"刷新企业中心数据",null));
            finish();
            flag= true;
        } else {
            flag= super.onKeyDown(keyCode, event);
        }
        return flag;
    }
}
