package com.melvebex.interfaces;

public interface AuthenticationResendOtpCallBack {
    void getAuthenticationResendOtpCallBack(String value);
}
