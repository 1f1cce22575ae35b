// Stand-in for the iFlytek speech recognizer (can't be had here): no microphone is heard. It
// "hears" the text of the system property speech.text (default 熟悉Java开发，有团队合作精神):
// startListening returns 0 and then, on the main thread, reports onBeginOfSpeech, one
// onVolumeChanged, onEndOfSpeech and onResult(result, true) with that text in iFlytek's dictation
// JSON, one "ws" entry per character. cancel() and destroy() drop what is not yet delivered.
package com.iflytek.cloud;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

public class SpeechRecognizer {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Map<String, String> params = new HashMap<String, String>();

    private SpeechRecognizer() {
    }

    public static SpeechRecognizer createRecognizer(Context context, InitListener listener) {
        SpeechRecognizer r = new SpeechRecognizer();
        if (listener != null) {
            listener.onInit(0);
        }
        return r;
    }

    public boolean setParameter(String key, String value) {
        if ("params".equals(key) && value == null) {
            params.clear();
        } else {
            params.put(key, value);
        }
        return true;
    }

    public int startListening(final RecognizerListener listener) {
        handler.removeCallbacksAndMessages(null);
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onBeginOfSpeech();
                listener.onVolumeChanged(5, new byte[0]);
                listener.onEndOfSpeech();
                listener.onResult(new RecognizerResult(heardJson()), true);
            }
        });
        return 0;
    }

    public void cancel() {
        handler.removeCallbacksAndMessages(null);
    }

    public boolean destroy() {
        handler.removeCallbacksAndMessages(null);
        return true;
    }

    /** The text of speech.text as one final dictation result: {"sn":1,"ls":true,"ws":[{"cw":[{"w":..}]},..]}. */
    public static String heardJson() {
        String text = System.getProperty("speech.text", "熟悉Java开发，有团队合作精神");
        try {
            JSONArray ws = new JSONArray();
            int i = 0;
            while (i < text.length()) {
                int end = text.offsetByCodePoints(i, 1);
                JSONObject w = new JSONObject();
                w.put("sc", 0);
                w.put("w", text.substring(i, end));
                JSONArray cw = new JSONArray();
                cw.put(w);
                JSONObject entry = new JSONObject();
                entry.put("bg", 0);
                entry.put("cw", cw);
                ws.put(entry);
                i = end;
            }
            JSONObject result = new JSONObject();
            result.put("sn", 1);
            result.put("ls", true);
            result.put("bg", 0);
            result.put("ed", 0);
            result.put("ws", ws);
            return result.toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}
