package com.example.admin.dongdaoz_business.rebound;

import com.facebook.rebound.Spring;

/**
 * 弹簧监听接口
 */
public interface SpringListener {
    /**
     * 弹簧更新
     *
     * @param spring 弹簧
     */
    void onSpringUpdate(Spring spring);

    /**
     * 弹簧静止
     *
     * @param spring 弹簧
     */
    void onSpringAtRest(Spring spring);

    /**
     * 弹簧结束状态的变化
     *
     * @param spring 弹簧
     */
    void onSpringEndStateChange(Spring spring);

    /**
     * 弹簧激活
     *
     * @param spring 弹簧
     */
    void onSpringActivate(Spring spring);
}
