package com.melvebex.interfaces;

public interface CkycCallBack {
    void getCkycCAllBack(String consentType, String status, String responseCode, String responseMessage);
}
