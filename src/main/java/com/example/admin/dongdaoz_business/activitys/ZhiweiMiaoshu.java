/*
 * Screen for editing one block of text, limited to 300 characters, whose title and starting text
 * arrive as the "title" and "info" intent extras. A TextWatcher keeps the "n/300" counter current
 * as the user types. Dictated text comes from VoiceInputUtil as messages to handler, which appends
 * the text and swaps the voice panel back for the voiceInput2 button. Saving checks length and
 * emptiness, then returns the text under "result" with a result code chosen by title; back returns
 * code 0. The lifecycle overrides forward to voiceInputUtil, so they rely on initData having
 * created it first.
 */
package com.example.admin.dongdaoz_business.activitys;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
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

/**
 * 职位描述
 */
public class ZhiweiMiaoshu extends BaseActivity implements View.OnClickListener {


    @Bind(R.id.ibBack)
    ImageButton ibBack;
    @Bind(R.id.tv_title_homepage)
    TextView tvTitleHomepage;
    @Bind(R.id.tvSave)
    TextView tvSave;
    @Bind(R.id.imgShare)
    ImageView imgShare;
    @Bind(R.id.editText)
    EditText editText;
    @Bind(R.id.rela)
    RelativeLayout rela;
    @Bind(R.id.voiceInput)
    LinearLayout voiceInput;
    @Bind(R.id.cancle)
    TextView cancle;
    @Bind(R.id.linearlayout)
    LinearLayout linearlayout;
    @Bind(R.id.iv)
    ImageView iv;
    /**
     * Filled in initData with twelve volume drawables in the listed order.
     */
    private Drawable[] imgVolume;
    /**
     * Holds the frame animation started on iv when message 101 arrives.
     */
    private AnimationDrawable animationDrawable;
    @Bind(R.id.tv_zishu)
    TextView tv_zishu;
    @Bind(R.id.iv_anim)
    ImageView iv_anim;
    @Bind(R.id.voiceInput2)
    LinearLayout voiceInput2;

    /**
     * Built in initData with handler and cancle; onResume, onPause, onDestroy and the click
     * handlers all dereference it.
     */
    VoiceInputUtil voiceInputUtil;

    @Override
    public void setMyContentView() {
        setContentView(R.layout.zhiweimiaoshu);
        ButterKnife.bind(this);
    }

    /**
     * Set from the "title" extra in initView, then read again in onClick to choose the empty-text
     * message and the result code; it becomes null if the extra is absent.
     */
    private String title = "";

    @Override
    public void initView() {
        // The title selects behaviour: 职位描述, 专业要求 and 公司介绍 each get their own hint and result
        // code, while any other title gets no hint and makes save do nothing.
        title = getIntent().getStringExtra("title");
        String info = getIntent().getStringExtra("info");
        tvTitleHomepage.setText(title);
        tvSave.setText("完成");
        tvSave.setVisibility(View.VISIBLE);
        editText.setText(info);
        // Puts the cursor after the prefilled text so typing continues at the end.
        editText.setSelection(editText.getText().length());
        // Shows the current length over 300; for example, 12 characters give "12/300". It counts
        // the same length that the save check compares against 300.
        tv_zishu.setText(editText.getText().toString().length()+"/300");
        if ("职位描述".equals(title)){
            editText.setHint("请填写职位介绍");
        }else if ("专业要求".equals(title)){
            editText.setHint("请填写专业介绍");
        }else if ("公司介绍".equals(title)){
            editText.setHint("请填写公司介绍");
        }
    }

    @Override
    public void initData() {
        voiceInputUtil = new VoiceInputUtil(this, handler,cancle);
        imgVolume = new Drawable[] { getResources().getDrawable(R.drawable.v0),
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
                getResources().getDrawable(R.drawable.v10) };
    }

    @Override
    public void initListener() {
        // All three callbacks rewrite the counter. beforeTextChanged still sees the old text, so
        // the value left on screen is the one afterTextChanged writes for the new text.
        editText.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                tv_zishu.setText(editText.getText().toString().length()+"/300");
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                tv_zishu.setText(s.toString().length()+"/300");
            }

            @Override
            public void afterTextChanged(Editable s) {
                tv_zishu.setText(s.toString().length()+"/300");
            }
        });

        SoftKeyBoardListener.setListener(ZhiweiMiaoshu.this, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
            }

            @Override
            public void keyBoardHide(int height) {

            }
        });

        // setOnClickListener replaces any listener already on the view, so cancle keeps whichever
        // of this listener or the binder's was set last; both stop recognition and restore the
        // voiceInput2 button.
        cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                voiceInputUtil.stopSpeechRecognz();
                linearlayout.setVisibility(View.GONE);
                voiceInput2.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Shared dispatcher for the views wired by the binder. Ids not matched below, such as
     * voiceInput, fall to default and do nothing.
     */
    @OnClick({R.id.ibBack, R.id.tvSave, R.id.cancle, R.id.voiceInput, R.id.voiceInput2})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ibBack:
                // Code 0 with no data intent tells the caller nothing was saved.
                setResult(0);
                finish();
                break;
            case R.id.tvSave:
                // More than 300 characters only shows a toast and keeps the screen open; exactly
                // 300 passes on to the title checks.
                if (editText.getText().length()>300){
                    Toast.makeText(this,"请输入少于300字数的文字",Toast.LENGTH_SHORT).show();
                }else {
                    Intent intent = new Intent();
                    // Each known title rejects empty text with its own toast. Otherwise it returns
                    // the text as "result" with code 1, 2 or 5 respectively and finishes. An
                    // unknown title leaves the screen open without feedback.
                    if ("职位描述".equals(title)){
                        if (TextUtils.isEmpty(editText.getText().toString())){
                            Toast.makeText(ZhiweiMiaoshu.this, "职位描述不能为空", Toast.LENGTH_SHORT).show();
                        }else {
                            intent.putExtra("result", editText.getText().toString());
                            setResult(1, intent);
                            finish();
                        }
                    }else if ("专业要求".equals(title)){
                        if (TextUtils.isEmpty(editText.getText().toString())){
                            Toast.makeText(ZhiweiMiaoshu.this, "专业要求不能为空", Toast.LENGTH_SHORT).show();
                        }else {
                            intent.putExtra("result", editText.getText().toString());
                            setResult(2, intent);
                            finish();
                        }
                    }else if ("公司介绍".equals(title)){
                        if (TextUtils.isEmpty(editText.getText().toString())){
                            Toast.makeText(ZhiweiMiaoshu.this, "公司介绍不能为空", Toast.LENGTH_SHORT).show();
                        }else {
                            intent.putExtra("result", editText.getText().toString());
                            setResult(5, intent);
                            finish();
                        }
                    }
                }
                break;
            case R.id.cancle:
                Toast.makeText(app, "cancle", Toast.LENGTH_SHORT).show();
                // Same steps as the cancle listener in initListener: stop recognition, hide the
                // voice panel and show the voiceInput2 button again.
                voiceInputUtil.stopSpeechRecognz();
                linearlayout.setVisibility(View.GONE);
                voiceInput2.setVisibility(View.VISIBLE);
                break;
            case R.id.voiceInput2:
                // Opens the voice panel in place of its own button, starts recognition, then hides
                // the soft keyboard through hintKbTwo.
                linearlayout.setVisibility(View.VISIBLE);
                voiceInput2.setVisibility(View.GONE);
                voiceInputUtil.startSpeechRecognz(); //启动语音识别
                hintKbTwo();
                break;
            default:
                break;
        }
    }

    /**
     * Handed to VoiceInputUtil in initData, so it must already exist when initData runs. The
     * no-argument Handler attaches to the looper of the thread that constructs the activity, so
     * handleMessage runs there and can update views.
     */
    public Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            Bundle bundle;
            switch (msg.what) {

                // Loads imganim into iv and starts it; the cast assumes that drawable is an
                // AnimationDrawable.
                case 101://动画播放
                    iv.setImageResource(R.drawable.imganim);
                    animationDrawable = (AnimationDrawable) iv.getDrawable();
                    animationDrawable.start();
                    break;


                // Every other code is treated as a recognition result. A non-null "result" is
                // appended to the current text and the cursor moves to the end; for example, "abc"
                // plus "de" gives "abcde" with the cursor at 5. The voice panel closes even when
                // result is null.
                default:

                    bundle = msg.getData();
                    String result = bundle.getString("result");
                    Log.i("resultresultresult", "handleMessage: " + result);
                if (result != null) {

                    editText.setText(editText.getText() + result);
                    editText.setSelection(editText.getText().length());

                }

                linearlayout.setVisibility(View.GONE);
                voiceInput2.setVisibility(View.VISIBLE);

            }
        }

    };

    @Override
    protected void onResume() {
        // Forwards to the voice helper before the superclass call.
        voiceInputUtil.onResume();  //语音识别
        super.onResume();
    }

    @Override
    protected void onPause() {
        // Forwards the pause to the voice helper before the superclass call, mirroring onResume.
        voiceInputUtil.onPause();  //语音识别
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // The helper is told about destruction before the activity's own teardown runs.
        voiceInputUtil.onDestroy();  //语音识别
        super.onDestroy();
    }


    /**
     * Hides the soft keyboard only when the input method is active and the focused view has a
     * window token; with no focus it does nothing.
     */
    private void hintKbTwo() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm.isActive() && getCurrentFocus() != null) {
            if (getCurrentFocus().getWindowToken() != null) {
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }
}
