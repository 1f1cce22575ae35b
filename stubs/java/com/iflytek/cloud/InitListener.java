// Stand-in for the iFlytek speech SDK (can't be had here): told when an engine is ready (0 = ok).
package com.iflytek.cloud;

public interface InitListener {
    void onInit(int code);
}
