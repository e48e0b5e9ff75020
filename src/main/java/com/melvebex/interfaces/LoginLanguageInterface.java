package com.melvebex.interfaces;

public interface LoginLanguageInterface {
    void getSelectedRow(int position);
}
