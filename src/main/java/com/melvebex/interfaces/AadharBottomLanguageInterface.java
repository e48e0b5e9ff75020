package com.melvebex.interfaces;

public interface AadharBottomLanguageInterface {
    void getlanguage(String language);
}
