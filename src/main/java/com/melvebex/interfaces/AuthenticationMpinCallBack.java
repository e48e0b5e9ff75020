package com.melvebex.interfaces;

public interface AuthenticationMpinCallBack {
    void getAuthenticationMpin(String mpin);
}
