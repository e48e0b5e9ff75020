/*
 * Maps the sheet's currently selected row to a language code and reports that code to the sheet's
 * host.
 */
package com.melvebex.listeners;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.melvebex.Fragment.BottomLanguageSheet;
import com.melvebex.Modules.LanguageModule;
import com.melvebex.interfaces.AadharBottomLanguageInterface;

import java.util.ArrayList;

/**
 * Handles row clicks for the language sheet — decides the language code,
 * notifies the host, and dismisses the sheet.
 */
public final class LanguageItemClickListener implements View.OnClickListener {

    public final BottomLanguageSheet sheet;
    public final ArrayList languages;

    public LanguageItemClickListener(BottomLanguageSheet sheet, ArrayList languages) {
        this.sheet = sheet;
        this.languages = languages;
    }

    @Override
    public final void onClick(View view) {
        // selectedRow must be a valid index into languages. Only the exact name "Hindi" gives
        // "HI"; any other name, including one that differs only in case, gives "ENG".
        if (((LanguageModule) languages.get(sheet.selectedRow)).getLanguageName().equals("Hindi")) {
            ((AadharBottomLanguageInterface) sheet.host).getlanguage("HI");
        } else {
            ((AadharBottomLanguageInterface) sheet.host).getlanguage("ENG");
        }
        ((BottomSheetDialogFragment) sheet).dismiss();
    }
}
