/*
 * Runs iFlytek dictation for an Activity and returns the recognized text through a MyListener
 * callback instead of a Handler message. The constructor creates the recognizer, applies the saved
 * settings, and builds a toast-reporting listener for direct listening plus a listener for the
 * RecognizerDialog. Both listeners merge segments with printResult and call getResult on the last
 * one. The Handler receives only what 1, on failure. setMyListener has to be called before a
 * session finishes, because getResult calls myListener without a null check.
 */
package com.example.admin.dongdaoz_business.utils;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.util.Log;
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

public class VoiceInputUtil3 {

    private SharedPreferences mSharedPreferences;
    private Toast mToast;
    private Activity activity;
    private Handler handler;
    private String result;
    private SpeechRecognizer mSpeechRecognizer;
    private RecognizerListener mRecognizerListener;
    private RecognizerDialog mRecognizerDialog;

    int ret = 0;// 函数调用返回值
    private String mEngineType = "cloud";
    ApkInstaller mInstaller;
    /**
     * Segments keyed by sn in insertion order. A repeated sn replaces its text in place, and
     * joining the values yields the full text.
     */
    private HashMap<String, String> mIatResults = new LinkedHashMap<String, String>();
    private InitListener mInitListener;

    public VoiceInputUtil3(Activity activity, Handler handler) {
         this.activity=activity;
         this.handler=handler;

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
        // The recognizer is created before setParameter, which writes all of its settings.
        mSpeechRecognizer = SpeechRecognizer.createRecognizer(activity, mInitListener);
        setParameter();
//语音回调
        mRecognizerListener=new RecognizerListener() {
            @Override
            public void onVolumeChanged(int i, byte[] bytes) {
                // In direct mode every volume change, speech start and speech end is shown to the
                // user as a toast.
                showTip("当前正在说话，音量大小：" + i);
            }

            @Override
            public void onBeginOfSpeech() {

                showTip("开始说话");
            }

            @Override
            public void onEndOfSpeech() {

                showTip("结束说话");
            }

            @Override
            public void onResult(RecognizerResult recognizerResult, boolean b) {
                // Merges each partial result, and only when b marks the final segment is the text
                // handed to myListener.
                printResult(recognizerResult);
                //如果回调完毕
                if (b){
                    getResult();
                }

            }

            @Override
            public void onError(SpeechError speechError) {
                // Shows the SDK's description of the error, then sends what 1 so the Handler knows
                // that no text will follow.
                showTip(speechError.getPlainDescription(true));
                handler.sendEmptyMessage(1);
            }

            @Override
            public void onEvent(int i, int i1, int i2, Bundle bundle) {

            }
        };
        //显示的对话框
        mRecognizerDialog = new RecognizerDialog(activity, mInitListener);
        // The dialog is fixed to Mandarin Chinese, whatever language preference setParameter
        // applied.
        mRecognizerDialog.setParameter("language", "zh_cn");
        mRecognizerDialog.setParameter("accent", "mandarin");
        mRecognizerDialog.setCanceledOnTouchOutside(false);
        //对话框取消时不做处理
        mRecognizerDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface arg0) {
            }

        });

       // Same flow as mRecognizerListener, but an error also dismisses the dialog.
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
     * Passes the merged text to myListener and also returns it. If myListener was never set, this
     * throws a NullPointerException; if no segment arrived, the value is null.
     */
    public String getResult() {
        Log.i("resultresultresult","getResult: "+result);
        //将结果通过MyListener返回出去
        myListener.myCallBack(result);
        return result;
    }

    private void showTip(final String str) {
        mToast.setText(str);
        mToast.show();
    }

    private void printResult(RecognizerResult results) {
        String text = JsonParser.parseIatResult(results.getResultString());
        String sn = null;
        // 读取json结果中的sn字段
        try {
            JSONObject resultJson = new JSONObject(results.getResultString());
            // optString yields an empty string when sn is missing. On a parse failure, sn remains
            // null and the segment is stored under the null key.
            sn = resultJson.optString("sn");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        mIatResults.put(sn, text);

        StringBuffer resultBuffer = new StringBuffer();
        // Rebuilds the complete text from all stored segments on every call, so a later partial
        // result never drops earlier words.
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
        // Only "en_us" selects English; any other stored value means Chinese and is used as the
        // accent, so the default "mandarin" gives zh_cn with the mandarin accent.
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
        // Audio is recorded to /msc/iat.wav on external storage; the calls that follow write the
        // same values again.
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
     * Clearing mIatResults first means each session's text starts empty.
     */
    public void startSpeechRecognz(){
        FlowerCollector.onEvent(activity, "iat_recognize");
        mIatResults.clear();
        // Here the dialog is shown unless the pref_key_iat_show preference is explicitly false.
        boolean isShowDialog = mSharedPreferences.getBoolean(activity.getString(R.string.pref_key_iat_show), true);
        if (isShowDialog) {
            mRecognizerDialog.setListener(dialogListener);
            mRecognizerDialog.show();
        } else {
            ret = mSpeechRecognizer.startListening(mRecognizerListener);
            // A non-zero code means listening never began, and the Handler receives what 1.
            if (ret != 0) {
                showTip("听写失败，错误码：" + ret);
                handler.sendEmptyMessage(1);
            }
        }
    }

    /**
     * Cancels any session, then releases the recognizer; nothing recreates it, so starting again
     * afterwards uses a destroyed object.
     */
    public void onDestroy() {
        mSpeechRecognizer.cancel();
        mSpeechRecognizer.destroy();  //释放资源
    }

    /**
     * Begins FlowerCollector page tracking under the activity's local class name; onPause closes
     * it.
     */
    public void onResume(){
        FlowerCollector.onResume(activity);
        FlowerCollector.onPageStart(activity.getLocalClassName());
    }

    public void onPause(){
        FlowerCollector.onPageEnd(activity.getLocalClassName());
        FlowerCollector.onPause(activity);
    }

    //定义一个监听
    private MyListener myListener;
    /**
     * Receives the final recognized text once per completed session.
     */
    public interface MyListener{
        void myCallBack(String string);
    }
    /**
     * Needs to be called before any session completes, since getResult calls the listener
     * directly.
     */
    public void setMyListener(MyListener listener){
        this.myListener=listener;
    }
}
