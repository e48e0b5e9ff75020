package com.melvebex.interfaces;

public interface BottomCancelCallBack {
    void getBottomCallBack(String type, String errorMsg, String statusCode);
}
