package com.melvebex.interfaces;

public interface CheckBoxCallback {
    void getCallBack();
}
