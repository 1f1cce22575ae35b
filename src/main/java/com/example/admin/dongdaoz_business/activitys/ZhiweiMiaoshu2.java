/*
 * Variant screen for editing one text block, titled from the "title" extra and prefilled from
 * "content". Speech results arrive through the MyListener callback registered on VoiceInputUtil3,
 * which appends them and swaps the voice panel back for the voiceInput button. Save returns any
 * non-empty text as "result" with code 1, with no length limit. Back returns code 0, and delete
 * clears the field.
 */
package com.example.admin.dongdaoz_business.activitys;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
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
import com.example.admin.dongdaoz_business.utils.SystemBarUtil;
import com.example.admin.dongdaoz_business.utils.VoiceInputUtil3;

public class ZhiweiMiaoshu2 extends BaseActivity {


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
    @Bind(R.id.delete)
    LinearLayout delete;
    /**
     * Created in initData; the lifecycle overrides and the voiceInput click dereference it.
     */
    VoiceInputUtil3 voiceInputUtil;

    @Override
    public void setMyContentView() {
        setContentView(R.layout.zhiweimiaoshu);
        SystemBarUtil.setSystemBarColor2(this, ContextCompat.getColor(this, R.color.main_title));  //设置沉浸式状态栏
        ButterKnife.bind(this);
    }


    @Override
    public void initView() {
        String title = getIntent().getStringExtra("title");
        tvTitleHomepage.setText(title);
        tvSave.setText("完成");
        tvSave.setVisibility(View.VISIBLE);
        String content = getIntent().getStringExtra("content");
        editText.setText(content);
        editText.setSelection(editText.getText().length()); //把光标设置到文字末尾
    }

    @Override
    public void initData() {
        // The callback is registered right after construction; each result arrives through it
        // rather than through handler.
        voiceInputUtil = new VoiceInputUtil3(this, handler);
        voiceInputUtil.setMyListener(new VoiceInputUtil3.MyListener() {
            @Override
            public void myCallBack(String result) {
                Log.d("ZhiweiMiaoshu2", String.valueOf(result));
                // A non-null result is appended and the cursor moved to the end, so "abc" plus
                // "de" gives "abcde" with the cursor at 5; the panel closes even for null.
                if (result != null) {
                    editText.setText(editText.getText().toString() + result);
                    editText.setSelection(editText.getText().length());

                }
                linearlayout.setVisibility(View.GONE);
                voiceInput.setVisibility(View.VISIBLE);
            }
        });
    }

    @Override
    public void initListener() {

    }

    /**
     * Dispatcher for the five views the binder wires up, branching on the clicked view's id.
     */
    @OnClick({R.id.ibBack, R.id.tvSave, R.id.cancle, R.id.voiceInput, R.id.delete})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ibBack:
                setResult(0);
                finish();
                break;
            case R.id.tvSave:
                Intent intent = new Intent();
                // Empty text keeps the screen open with a toast; any other text, however long, is
                // returned with code 1.
                if (TextUtils.isEmpty(editText.getText().toString())) {
                    Toast.makeText(ZhiweiMiaoshu2.this, "岗位要求不能为空", Toast.LENGTH_SHORT).show();
                } else {
                    intent.putExtra("result", editText.getText().toString());
                    setResult(1, intent);
                    finish();
                }
                break;
            case R.id.cancle:
                // Only swaps visibility back; unlike the voiceInput branch, it makes no call on
                // voiceInputUtil.
                linearlayout.setVisibility(View.GONE);
                voiceInput.setVisibility(View.VISIBLE);
                break;
            case R.id.delete:
                editText.setText(""); //删除内容
                break;
            case R.id.voiceInput:
                // Shows the voice panel, hides the button that opened it, then starts recognition.
                linearlayout.setVisibility(View.VISIBLE);
                voiceInput.setVisibility(View.GONE);
                voiceInputUtil.startSpeechRecognz(); //启动语音识别
                break;
            default:
                break;
        }
    }

    /**
     * Passed to VoiceInputUtil3 at construction; it reads the "result" extra from each message,
     * while the text in editText changes only through MyListener.
     */
    private Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            Bundle bundle = msg.getData();
            String result = bundle.getString("result");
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

}
