/*
 * Holds one process-wide Volley RequestQueue and provides a scrambled Base64 encoding for URL
 * values.
 */
package com.example.admin.dongdaoz_business.utils;

import android.content.Context;
import android.util.Base64;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

import java.util.regex.Pattern;

public class VollayUtil {
    private static RequestQueue mRequestQueue;

    /**
     * Double-checked locking creates the queue only once, while start() runs on every call.
     */
    public static void initialize(Context context) {
        if (mRequestQueue == null) {
            synchronized (VollayUtil.class) {
                if (mRequestQueue == null) {
                    mRequestQueue = Volley.newRequestQueue(context);
                }
            }
        }
        mRequestQueue.start();
    }

    /**
     * Throws until initialize has run at least once.
     */
    public static RequestQueue getRequestQueue() {
        if (mRequestQueue != null) {
            return mRequestQueue;
        } else {
            throw new RuntimeException("\ufffd\ufffd\ufffd\u0233\ufffd\u02bc\ufffd\ufffdmRequestQueue");
        }
    }

    /**
     * 先base64编码，再调换部分字符，最后把“+”换成“*”
     */

    public static String encodeUrl(String str) {
        // For example, "hello" gives "aGVsbG8=". ls is "GV" and rs is "G8", so "GV" becomes "G8"
        // and the string becomes "aG8sbG8=". The last three characters are then replaced by ls
        // plus the final character, giving "aG8sbGV=". Empty input makes substring throw.
        String xstr = Base64.encodeToString(str.getBytes(), Base64.DEFAULT).replaceAll("\n", "");
        String ls = xstr.substring(1, 3);
        String rs = xstr.substring(xstr.length() - 3, xstr.length() - 1);
        String nstr = xstr.replaceFirst(Pattern.quote(xstr.substring(1, 3)), rs);
        String s1 = nstr.substring(0, nstr.length() - 3);
        String s2 = nstr.substring(nstr.length() - 1, nstr.length());
        String encodedStr = s1 + ls + s2;
        return encodedStr.replaceAll("\\+", "*");
    }
}
