package com.melvebex.interfaces;

import android.content.Intent;

public interface AuthenticationCallBack {
    void getAuthenticationCallBack(String result, Intent data, String callType);
}
