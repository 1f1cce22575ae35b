/*
 * Wraps an iFlytek SpeechRecognizer so an Activity can run dictation and receive the text through
 * its Handler. The constructor creates the recognizer, applies settings from the
 * "com.iflytek.setting" preferences, and builds two callback paths: a listener for direct
 * listening and a listener for the RecognizerDialog. Both paths pass each partial result to
 * printResult, which merges the segments into result, and on the last segment getResult posts that
 * text to the Handler. The Handler receives what 101 for volume updates, what 1 for failure, and a
 * "result" Bundle for the text. Call onResume/onPause from the host's lifecycle and onDestroy
 * last.
 */
package com.example.admin.dongdaoz_business.utils;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.example.admin.dongdaoz_business.R;
import com.iflytek.cloud.InitListener;
import com.iflytek.cloud.RecognizerListener;
import com.iflytek.cloud.RecognizerResult;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SpeechRecognizer;
import com.iflytek.cloud.ui.RecognizerDialog;
import com.iflytek.cloud.ui.RecognizerDialogListener;
import com.iflytek.sunflower.FlowerCollector;
import com.speech.util.ApkInstaller;
import com.speech.util.JsonParser;

import java.util.HashMap;
import java.util.LinkedHashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class VoiceInputUtil {

    private SharedPreferences mSharedPreferences;
    private Toast mToast;
    private Activity activity;
    private Handler handler;
    private String result;
    private SpeechRecognizer mSpeechRecognizer;
    private RecognizerListener mRecognizerListener;
    private RecognizerDialog mRecognizerDialog;

    /**
     * Holds the return code of the last startListening call; 0 means the session started.
     */
    int ret = 0;// 函数调用返回值
    private String mEngineType = "cloud";
    /**
     * Used as Message.what for volume updates, so the Handler can tell them apart from the failure
     * code 1 and from the result message.
     */
    private int volume = 101;
    ApkInstaller mInstaller;
    /**
     * Recognized segments keyed by their sn value. The LinkedHashMap keeps insertion order, so
     * joining the values gives the text in arrival order, and a repeated sn replaces its text
     * without moving it.
     */
    private HashMap<String, String> mIatResults = new LinkedHashMap<String, String>();
    private InitListener mInitListener;
    private TextView textView;

    public VoiceInputUtil(Activity activity, Handler handler, TextView textView) {
         this.activity=activity;
         this.handler=handler;
         this.textView=textView;
        // Tapping the TextView passed in aborts a session that is running through
        // mSpeechRecognizer.
        this.textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mSpeechRecognizer.cancel();
            }
        });

        // showTip reuses this single Toast, so each tip updates the same Toast object.
        mToast = Toast.makeText(activity, "", Toast.LENGTH_SHORT);
        mInitListener = new InitListener() {
            @Override
            public void onInit(int code) {
                if (code != 0) {
                    showTip("初始化失败，错误码：" + code);
                }
            }
        };
        mSharedPreferences = activity.getSharedPreferences("com.iflytek.setting",
                Activity.MODE_PRIVATE);
        mInstaller = new ApkInstaller(activity);
        // The recognizer has to exist before setParameter runs, because that method writes every
        // setting into it.
        mSpeechRecognizer = SpeechRecognizer.createRecognizer(activity, mInitListener);
        setParameter();
//语音回调
        mRecognizerListener=new RecognizerListener() {
            @Override
            public void onVolumeChanged(int i, byte[] bytes) {
                // Volume is reduced to its last digit with i%10, so the Handler sees 0–9; for
                // example, a reported level of 23 arrives as arg1 3.
                Message msga=Message.obtain();
                msga.what=volume;
                msga.arg1=i%10;
                handler.sendMessage(msga);
            }

            @Override
            public void onBeginOfSpeech() {

            }

            @Override
            public void onEndOfSpeech() {

            }

            @Override
            public void onResult(RecognizerResult recognizerResult, boolean b) {
                // Each partial result is merged first, and the joined text is pushed out only when
                // b marks the last segment.
                printResult(recognizerResult);
                //如果回调完毕
                if (b){
                    getResult();
                }

            }

            @Override
            public void onError(SpeechError speechError) {
                // Every error, whatever its code, is shown as the user not having spoken, and what
                // 1 tells the Handler that the session ended without text.
                showTip("您好像没有说话");
                handler.sendEmptyMessage(1);
            }

            @Override
            public void onEvent(int i, int i1, int i2, Bundle bundle) {

            }
        };
        //显示的对话框
        mRecognizerDialog = new RecognizerDialog(activity, mInitListener);
        // The dialog path is fixed to Mandarin Chinese, independent of the language preference
        // that setParameter reads.
        mRecognizerDialog.setParameter("language", "zh_cn");
        mRecognizerDialog.setParameter("accent", "mandarin");
        mRecognizerDialog.setCanceledOnTouchOutside(false);
        //对话框取消时不做处理
        mRecognizerDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface arg0) {
            }

        });

       // Follows the same merge-then-publish flow as mRecognizerListener, but errors show the
       // SDK's own description and also close the dialog.
       dialogListener=new RecognizerDialogListener() {
           @Override
           public void onResult(RecognizerResult recognizerResult, boolean b) {
               printResult(recognizerResult);
               //如果回调完毕
               if (b){
                   getResult();
               }

           }

           @Override
           public void onError(SpeechError speechError) {
               showTip(speechError.getPlainDescription(true));
               handler.sendEmptyMessage(1);
               mRecognizerDialog.dismiss();
           }
       };
    }

    RecognizerDialogListener dialogListener;

    /**
     * Posts the current merged text to the Handler in a Bundle under "result", and Message.obtain
     * leaves what at 0. If no segment has arrived yet, result is null, and so is the Bundle value.
     */
    public String getResult() {
        Log.i("resultresultresult","getResult: "+result);

        Message msg=Message.obtain();
        Bundle bundle=new Bundle();
        bundle.putString("result",result);
        msg.setData(bundle);
        handler.sendMessage(msg);
        return result;
    }

    private void showTip(final String str) {
        mToast.setText(str);
        mToast.show();
    }

    private void printResult(RecognizerResult results) {
        // JsonParser extracts the segment's words, and the raw JSON is parsed a second time only
        // to read sn, the key that orders and deduplicates segments.
        String text = JsonParser.parseIatResult(results.getResultString());
        String sn = null;
        // 读取json结果中的sn字段
        try {
            JSONObject resultJson = new JSONObject(results.getResultString());
            // optString gives an empty string when sn is absent. If the JSON fails to parse, sn
            // stays null and the segment is stored under the null key, which HashMap allows.
            sn = resultJson.optString("sn");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        mIatResults.put(sn, text);

        StringBuffer resultBuffer = new StringBuffer();
        // The whole text is rebuilt from every stored segment on each call; for example, segments
        // stored under sn "1" ("今天") and sn "2" ("天气") join to "今天天气".
        for (String key : mIatResults.keySet()) {
            resultBuffer.append(mIatResults.get(key));
        }
        result=resultBuffer.toString();
    }


    /**
     * 参数设置
     */
    private void setParameter() {
        // 清空参数
        mSpeechRecognizer.setParameter("params", null);
        // 设置识别引擎
        mSpeechRecognizer.setParameter("engine_type", mEngineType);
        // 设置返回结果为json格式
        mSpeechRecognizer.setParameter("result_type", "json");
        // Any value other than "en_us" selects Chinese and is passed through as the accent, so the
        // default "mandarin" gives zh_cn with the mandarin accent.
        String lag = mSharedPreferences.getString("iat_language_preference", "mandarin");
        if (lag.equals("en_us")) {

            // 设置语言
            mSpeechRecognizer.setParameter("language", "en_us");
        } else {
            // 设置语言
            mSpeechRecognizer.setParameter("language", "zh_cn");
            // 设置语言区域
            mSpeechRecognizer.setParameter("accent", lag);
        }
        // 设置语音前端点:静音超时时间，即用户多长时间不说话则当做超时处理
        mSpeechRecognizer.setParameter("vad_bos", mSharedPreferences.getString("iat_vadbos_preference", "4000"));
        // 设置语音后端点:后端点静音检测时间，即用户停止说话多长时间内即认为不再输入， 自动停止录音
        mSpeechRecognizer.setParameter("vad_eos", mSharedPreferences.getString("iat_vadeos_preference", "1000"));
        // 设置标点符号,设置为"0"返回结果无标点,设置为"1"返回结果有标点
        mSpeechRecognizer.setParameter("asr_ptt", mSharedPreferences.getString("iat_punc_preference", "1"));
        // 设置音频保存路径，保存音频格式支持pcm、wav，设置路径为sd卡请注意WRITE_EXTERNAL_STORAGE权限
        mSpeechRecognizer.setParameter("audio_format", "wav");
        // The recording is saved as /msc/iat.wav on external storage; the calls that follow write
        // the same values again.
        mSpeechRecognizer.setParameter("asr_audio_path", Environment.getExternalStorageDirectory() + "/msc/iat.wav");
        mSpeechRecognizer.setParameter("vad_bos", mSharedPreferences.getString("iat_vadbos_preference", "4000"));

        // 设置语音后端点:后端点静音检测时间，即用户停止说话多长时间内即认为不再输入， 自动停止录音
        mSpeechRecognizer.setParameter("vad_eos", mSharedPreferences.getString("iat_vadeos_preference", "1000"));

        // 设置标点符号,设置为"0"返回结果无标点,设置为"1"返回结果有标点
        mSpeechRecognizer.setParameter("asr_ptt", mSharedPreferences.getString("iat_punc_preference", "1"));

        // 设置音频保存路径，保存音频格式支持pcm、wav，设置路径为sd卡请注意WRITE_EXTERNAL_STORAGE权限
        mSpeechRecognizer.setParameter("audio_format", "wav");
        mSpeechRecognizer.setParameter("asr_audio_path", Environment.getExternalStorageDirectory() + "/msc/iat.wav");
    }

    /**
     * Starts a new dictation; clearing mIatResults first keeps segments from the previous session
     * out of this result.
     */
    public void startSpeechRecognz(){
        FlowerCollector.onEvent(activity, "iat_recognize");
        mIatResults.clear();
        // Unless the pref_key_iat_show preference is true, recognition runs without a dialog and
        // reports through mRecognizerListener.
        boolean isShowDialog = mSharedPreferences.getBoolean(activity.getString(R.string.pref_key_iat_show), false);
        if (isShowDialog) {
            mRecognizerDialog.setListener(dialogListener);
            mRecognizerDialog.show();
        } else {
            ret = mSpeechRecognizer.startListening(mRecognizerListener);
            // A non-zero code means the session never started, so the Handler gets what 1, just as
            // it does on a recognition error.
            if (ret != 0) {
                showTip("听写失败，错误码：" + ret);
                handler.sendEmptyMessage(1);
            }
        }
    }

    public void stopSpeechRecognz(){
        mSpeechRecognizer.cancel();
    }

    /**
     * Call this last: mSpeechRecognizer is not recreated afterwards, and the start and stop
     * methods still use it.
     */
    public void onDestroy() {
        mSpeechRecognizer.cancel();
        mSpeechRecognizer.destroy();  //释放资源
    }

    /**
     * Starts FlowerCollector page statistics keyed by the activity's local class name; onPause
     * ends the same page.
     */
    public void onResume(){
        FlowerCollector.onResume(activity);
        FlowerCollector.onPageStart(activity.getLocalClassName());
    }

    public void onPause(){
        FlowerCollector.onPageEnd(activity.getLocalClassName());
        FlowerCollector.onPause(activity);
    }
}
