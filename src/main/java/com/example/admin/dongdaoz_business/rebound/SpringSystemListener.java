package com.example.admin.dongdaoz_business.rebound;

import com.facebook.rebound.BaseSpringSystem;

/**
 * 弹簧系统监听
 */
public interface SpringSystemListener {
    /**
     * 积分计算之前
     *
     * @param springSystem 弹簧系统
     */
    void onBeforeIntegrate(BaseSpringSystem springSystem);

    /**
     * 积分计算之后
     *
     * @param springSystem 弹簧系统
     */
    void onAfterIntegrate(BaseSpringSystem springSystem);
}
