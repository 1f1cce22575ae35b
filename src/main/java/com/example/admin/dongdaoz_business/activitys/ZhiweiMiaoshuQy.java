/*
 * Lets the user edit one text block, a job description, major requirement or company introduction,
 * and hands it back to the caller. The caller's "title" extra picks the hint and the result code.
 * initView fills the title, text and "n/500" counter from the Intent, initData builds the
 * VoiceInputUtil around handler and cancle, and initListener keeps the counter current. Speech
 * results arrive as messages on handler and are appended to the text, while the voice panel
 * (linearlayout) and the voiceInput2 button swap visibility as recognition starts and ends. Saving
 * checks length and emptiness, then finishes with the title's result code.
 */
package com.example.admin.dongdaoz_business.activitys;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.admin.dongdaoz_business.R;
import com.example.admin.dongdaoz_business.utils.SoftKeyBoardListener;
import com.example.admin.dongdaoz_business.utils.VoiceInputUtil;

public class ZhiweiMiaoshuQy extends BaseActivity implements View.OnClickListener {
    //** 返回上一个页面 */
    @Bind(R.id.ibBack)
    ImageButton ibBack;
    //* 标题展示 */
    @Bind(R.id.tv_title_homepage)
    TextView tvTitleHomepage;
    //* 保存 */
    @Bind(R.id.tvSave)
    TextView tvSave;
    //* 分享 */
    @Bind(R.id.imgShare)
    ImageView imgShare;
    //** 编写信息的区域 */
    @Bind(R.id.editText)
    EditText editText;
    //** 编写信息的区域bootom */
    @Bind(R.id.rela)
    RelativeLayout rela;
    /**
     * 语音输入的入口
     */
    @Bind(R.id.voiceInput)
    LinearLayout voiceInput;
    //* 取消语音输入的 */
    @Bind(R.id.cancle)
    TextView cancle;
    //* 包括取消语音输入图按钮以及声音变换界面 */
    @Bind(R.id.linearlayout)
    LinearLayout linearlayout;
    //* 语音说话的时候展示声音滚动效果的 */
    @Bind(R.id.iv)
    ImageView iv;
    //* 监控文本输入文字个数 */
    @Bind(R.id.tv_zishu)
    TextView tv_zishu;
    //* 动画图片 */
    @Bind(R.id.iv_anim)
    ImageView iv_anim;
    /**
     * 下面的语音输入
     */
    @Bind(R.id.voiceInput2)
    LinearLayout voiceInput2;
    /**
     * 语音转换
     */
    VoiceInputUtil voiceInputUtil;
    /**
     * 动画效果
     */
    private AnimationDrawable animationDrawable;
    //* 音量图标数组 */
    private Drawable[] imgVolume;
    /* *新建handler ,用获取子线程中的数据*/
    public Handler handler = new Handler() {
        // A what of 101 starts the recording animation; every other what is treated as the end of
        // recognition.
        @Override
        public void handleMessage(android.os.Message msg) {
            switch (msg.what) {
                /** 开始监听，播放录音动画 */
                case 101:
                    // The cast needs imganim to be an animation-list drawable, or it fails here.
                    iv.setImageResource(R.drawable.imganim);
                    animationDrawable = (AnimationDrawable) iv.getDrawable();
                    animationDrawable.start();
                    break;
                default:   // 录音结束
                    // The text is read from the "result" key of the message's Bundle; when it is
                    // null, the panel still switches back below.
                    String result = msg.getData().getString("result");
                    //*打印获取的结果*//*
                    Log.i("resultresultresult", "handleMessage: " + result);
                    // Appends and moves the cursor to the end: "abc" plus "de" gives "abcde" with
                    // selection 5. The counter follows through the TextWatcher; nothing here trims
                    // text past 500 characters.
                    if (result != null) {
                        //* 追加识别结果 */
                        editText.setText(editText.getText() + result);
                        editText.setSelection(editText.getText().length());

                    }
                    //* 显示语音输入*/
                    linearlayout.setVisibility(View.GONE);
                    voiceInput2.setVisibility(View.VISIBLE);
                    break;
            }
        }
    };
    /**
     * Set from the "title" extra in initView, null if the caller sent none; onClick compares it
     * with the three fixed titles to choose the result code.
     */
    private String title = "";

    @Override
    public void setMyContentView() {
        setContentView(R.layout.zhiweimiaoshuqy);
        ButterKnife.bind(this);
    }

    @Override
    public void initView() {
        Intent intent = getIntent();
        title = intent.getStringExtra("title");
        String info = intent.getStringExtra("info");


        tvTitleHomepage.setText(title);
        tvSave.setText("完成");
        tvSave.setVisibility(View.VISIBLE);
        editText.setText(info);
        // Puts the cursor after the prefilled text; a null info leaves the field empty with
        // selection 0.
        editText.setSelection(editText.getText().length());
        // A 120-character info, for example, shows "120/500".
        tv_zishu.setText(editText.getText().toString().length() + "/500");

        if ("职位描述".equals(title)) {
            editText.setHint("请填写职位介绍");
        } else if ("专业要求".equals(title)) {
            editText.setHint("请填写专业介绍");
        } else if ("公司介绍".equals(title)) {
            editText.setHint("请填写公司介绍");
        }

    }

    @Override
    public void initData() {
        //* 语音转换工具类 */
        voiceInputUtil = new VoiceInputUtil(ZhiweiMiaoshuQy.this, handler, cancle);
        // v11 sits at index 2, between v1 and v2, so an index does not match the number in the
        // resource name.
        imgVolume = new Drawable[]{
                getResources().getDrawable(R.drawable.v0),
                getResources().getDrawable(R.drawable.v1),
                getResources().getDrawable(R.drawable.v11),
                getResources().getDrawable(R.drawable.v2),
                getResources().getDrawable(R.drawable.v3),
                getResources().getDrawable(R.drawable.v4),
                getResources().getDrawable(R.drawable.v5),
                getResources().getDrawable(R.drawable.v6),
                getResources().getDrawable(R.drawable.v7),
                getResources().getDrawable(R.drawable.v8),
                getResources().getDrawable(R.drawable.v9),
                getResources().getDrawable(R.drawable.v10),
        };
    }

    @Override
    public void initListener() {
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // This still sees the old text, but onTextChanged and afterTextChanged then write
                // the new length: typing into "ab" briefly shows 2/500, then 3/500.
                tv_zishu.setText(editText.getText().toString().length() + "/500");
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                tv_zishu.setText(s.toString().length() + "/500");
            }

            @Override
            public void afterTextChanged(Editable s) {
                tv_zishu.setText(s.toString().length() + "/500");
            }
        });

        SoftKeyBoardListener.setListener(this, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
            }

            @Override
            public void keyBoardHide(int height) {
            }
        });

//取消匹配
        cancle.setOnClickListener(new View.OnClickListener() {
            // This replaces cancle's earlier listener, so a tap here stops recognition and
            // restores the idle panel without reaching the toast in onClick.
            @Override
            public void onClick(View view) {
                voiceInputUtil.stopSpeechRecognz();  //* 语音转换 */
                //* 显示语音输入*/
                linearlayout.setVisibility(View.GONE);
                voiceInput2.setVisibility(View.VISIBLE);
            }
        });
    }

    @OnClick({R.id.ibBack, R.id.tvSave, R.id.cancle, R.id.voiceInput2, R.id.voiceInput})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ibBack:
                // Back returns RESULT_CANCELED with no data.
                setResult(RESULT_CANCELED);
                finish();
                break;
            case R.id.tvSave:
                // The limit is inclusive: 500 characters go on to save, 501 only show the toast.
                if (editText.getText().length() > 500) {
                    Toast.makeText(this, "请输入少于500字数的文字", Toast.LENGTH_SHORT).show();
                } else {
                    Intent intent1 = new Intent();
                    // Each title returns the text under "result" with its own code: 1 for job
                    // description, 2 for major requirement, 5 for company introduction. Empty text
                    // shows a toast and keeps the screen open, and a title matching none of the
                    // three makes the tap do nothing.
                    if ("职位描述".equals(title)) {
                        if (!TextUtils.isEmpty(editText.getText().toString())) {
                            intent1.putExtra("result", editText.getText().toString());
                            setResult(1, intent1);
                            finish();
                        } else {
                            Toast.makeText(this, "职位描述不能为空", Toast.LENGTH_SHORT).show();
                        }
                    } else if ("专业要求".equals(title)) {
                        if (!TextUtils.isEmpty(editText.getText().toString())) {
                            intent1.putExtra("result", editText.getText().toString());
                            setResult(2, intent1);
                            finish();
                        } else {
                            Toast.makeText(this, "专业要求不能为空", Toast.LENGTH_SHORT).show();
                        }
                    } else if ("公司介绍".equals(title)) {
                        if (!TextUtils.isEmpty(editText.getText().toString())) {
                            intent1.putExtra("result", editText.getText().toString());
                            setResult(5, intent1);
                            finish();
                        } else {
                            Toast.makeText(this, "公司介绍不能为空", Toast.LENGTH_SHORT).show();
                        }
                    }
                }
                break;

            // 取消语音匹配
            case R.id.cancle:
                Toast.makeText(app, "cancle", Toast.LENGTH_SHORT).show();
                voiceInputUtil.stopSpeechRecognz();
                //* 显示语音输入*/
                linearlayout.setVisibility(View.GONE);
                voiceInput2.setVisibility(View.VISIBLE);
                break;

//            点击图标，开始语音匹配
            case R.id.voiceInput2:
                //* 显示语音输入*/
                linearlayout.setVisibility(View.VISIBLE);
                voiceInput2.setVisibility(View.GONE);
                voiceInputUtil.startSpeechRecognz();  //* 语音转换 */
                // Recognition starts first, then the soft keyboard is hidden if one is showing.
                hintKbTwo();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onResume() {
        // Each lifecycle call reaches voiceInputUtil before the superclass; it is created in
        // initData, which must have run by now or this call fails on null.
        voiceInputUtil.onResume();
        super.onResume();
    }

    @Override
    protected void onPause() {
        voiceInputUtil.onPause();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        voiceInputUtil.onDestroy();
        super.onDestroy();
    }

    /**
     * 隐藏键盘,
     */
    private void hintKbTwo() {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // Hides only when the input method is active and a focused view has a window token;
        // HIDE_NOT_ALWAYS leaves a keyboard that was shown forcibly on screen.
        if (imm.isActive() && getCurrentFocus() != null) {
            if (getCurrentFocus().getWindowToken() != null) {
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                        InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }
}
