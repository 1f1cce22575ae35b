/*
 * Fills list-item views with an avatar chosen by sex and a fixed self-introduction text chosen by
 * an integer index.
 */
package com.example.admin.dongdaoz_business.utils;

import android.widget.ImageView;
import android.widget.TextView;

import com.example.admin.dongdaoz_business.R;

public class ItemUtil {
    /**
     * Fixed introduction texts; the setJieShao methods only ever pick from the first three.
     */
    public static String[] introduce = {
            "本人性格开朗、稳重、有活力，待人热情、真诚；工作认真负责，积极主动，能吃苦耐劳，用于承受压力，勇于创新；有很强的组织能力和团队协作精神，具有较强的适应能力；纪律性强，工作积极配合；意志坚强，具有较强的无私奉献精神。",
            "本人对待工作认真负责，善于沟通、协调有较强的组织能力与团队精神；活泼开朗、乐观上进、有爱心并善于施教并行；上进心强、勤于学习能不断提高自身的能力与综合素质。在未来的工作中，我将以充沛的精力，刻苦钻研的精神来努力工作，稳定地提高自己的工作能力，与企业同步发展",
            "本人对待工作认真负责，善于沟通、协调有较强的组织能力与团队精神；活泼开朗、乐观上进",
            "本人性格开朗、稳重、有活力，待人热情、真诚；工作认真负责，积极主动，能吃苦耐劳。"
    };


    /**
     * Only the exact string "男" selects the boy image; null or any other value gets the girl
     * image.
     */
    public static void setHeadImg(String sex, int i, ImageView headImg) {
        if ("男".equals(sex)) {
            headImg.setImageResource(R.mipmap.boy1);
        } else {
            headImg.setImageResource(R.mipmap.girl1);
        }
    }

    public static void setHeadImg2(String sex, int i, ImageView headImg) {
        if ("男".equals(sex)) {
            headImg.setImageResource(R.mipmap.boy1);
        } else {
            headImg.setImageResource(R.mipmap.girl1);
        }
    }

    /**
     * Even indices get text 0, odd multiples of 3 get text 1, all others text 2: i=4 gives 0, 9
     * gives 1, 7 gives 2.
     */
    public static void setJieShao(int i, TextView textView) {
        if (i % 2 == 0) {
            textView.setText(introduce[0]);
        } else if (i % 3 == 0) {
            textView.setText(introduce[1]);
        } else {
            textView.setText(introduce[2]);
        }
    }

    public static void setJieShao2(int i, TextView textView) {
        // Shifting by one changes parity, so i=1 gives text 0 and i=4 gives text 1; i=0 becomes
        // -1, whose remainders are -1, so it falls to text 2.
        i = i - 1;
        if (i % 2 == 0) {
            textView.setText(introduce[0]);
        } else if (i % 3 == 0) {
            textView.setText(introduce[1]);
        } else {
            textView.setText(introduce[2]);
        }
    }
}
