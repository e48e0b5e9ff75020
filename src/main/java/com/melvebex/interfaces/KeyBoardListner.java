package com.melvebex.interfaces;

public interface KeyBoardListner {
    void getDonekeyboardCallBack();
}
