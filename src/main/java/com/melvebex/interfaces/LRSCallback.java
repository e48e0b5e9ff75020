package com.melvebex.interfaces;

import android.content.Intent;

public interface LRSCallback {
    void getLRSCallBack(String resultCode, Intent resultData, String callType);
}
