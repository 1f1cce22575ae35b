/*
 * Drives a rebound spring system from caller-supplied time steps rather than a frame clock; step
 * does nothing until start() and after stop().
 */
package com.example.admin.dongdaoz_business.rebound;

import com.facebook.rebound.SpringLooper;

/**
 *
 *  可步进
 */
public class SteppingLooper extends SpringLooper {
    private long mLastTime;
    private boolean mStarted;

    /**
     * 启动
     */
    @Override
    public void start() {
        this.mStarted = true;
        this.mLastTime = 0;
    }

    /**
     * 一步一步走
     *
     * @param delta 流逝的时间
     * @return 弹簧系统是否空闲
     */
    public boolean step(long delta) {
        if (this.mSpringSystem == null || !this.mStarted) {
            return false;
        }

        // The clock is cumulative: after start(), step(16) then step(16) passes 16 and then 32 to
        // loop.
        long time = this.mLastTime + delta;
        this.mSpringSystem.loop(time);
        this.mLastTime = time;

        return this.mSpringSystem.getIsIdle();
    }

    /**
     * 停
     */
    @Override
    public void stop() {
        this.mStarted = false;
    }
}
