package com.melvebex.interfaces;

public interface LRSCheckBoxBottomCallBack {
    void getCheckBoxDoneCall();
}
