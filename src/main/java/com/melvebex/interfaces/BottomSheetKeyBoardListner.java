package com.melvebex.interfaces;

public interface BottomSheetKeyBoardListner {
    void getkeyboardCallBack(boolean isAllFilled);
}
