package com.example.admin.dongdaoz_business.pullable;

/**
 * ListView的pullable类
 */
public interface Pullable {
    /**
     * 判断是否可以下拉
     */
    boolean canPullDown();

    /**
     * 判断是否可以上拉
     */
    boolean canPullUp();
}
