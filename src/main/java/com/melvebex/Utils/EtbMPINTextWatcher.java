/*
 * Moves focus across six single-character boxes and reacts once a six-character PIN is entered. It
 * branches on sourceView's id: typing one character enables and focuses the next box and disables
 * the current one, while clearing a box re-enables and focuses it and disables the next. After
 * each change the six boxes are joined in order. A complete entry hands control to the activity
 * through CheckBoxCallback, and any other length only resets the button to its disabled tint.
 */
package com.melvebex.Utils;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.melvebex.listeners.PinTextUtils;
import com.melvebex.ETBCustomerConsentActivity;
import com.melvebex.R;
import com.melvebex.interfaces.CheckBoxCallback;

public class EtbMPINTextWatcher implements TextWatcher {

    // ================================================
    // 1. Class Attributes
    // ================================================

    // Declare all variables here

    public final View sourceView;

    /**
     * Needs at least six boxes, with index k-1 holding edit_boxk; indices 0 to 5 are read on every
     * call.
     */
    public final EditText[] editBoxes;

    /**
     * This class only ever sets its disabled tint; any active tint has to come from the activity's
     * callback.
     */
    public final Button proceedButton;

    public final Context context;

    /**
     * Must implement CheckBoxCallback, since afterTextChanged casts it to that type once six
     * characters are present, and the cast throws ClassCastException otherwise.
     */
    public final ETBCustomerConsentActivity activity;


    // ================================================
    // 2. Constructor
    public EtbMPINTextWatcher(View sourceView, EditText[] editBoxes, Button proceedButton, Context context, ETBCustomerConsentActivity activity) {

        this.sourceView = sourceView;

        this.editBoxes = editBoxes;

        this.proceedButton = proceedButton;

        this.context = context;

        this.activity = activity;
    }

    // ================================================
    // 3. Callback Implementations / Overridden Methods
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // No impl.
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // No implement.
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Only lengths 0 and 1 move focus below; a pasted longer string leaves focus unchanged.
        String strText = s.toString();
        // Resource ids are not compile-time constants in a library module, so no switch
        int id = sourceView.getId();
        // Ids other than edit_box1 to edit_box6 skip focus handling and go straight to reading the
        // boxes.
        if (id == R.id.edit_box1) {
            // The next box is enabled before requestFocus because a disabled view cannot take
            // focus.
            if (strText.length() == 1) {
                editBoxes[1].setEnabled(true);
                editBoxes[1].requestFocus();
                editBoxes[0].setEnabled(false);
            } else if (strText.length() == 0) {
                editBoxes[0].setEnabled(true);
                editBoxes[0].requestFocus();
                editBoxes[1].setEnabled(false);
            }
        } else if (id == R.id.edit_box2) {
            if (strText.length() == 1) {
                editBoxes[2].setEnabled(true);
                editBoxes[2].requestFocus();
                editBoxes[1].setEnabled(false);
            } else if (strText.length() == 0) {
                editBoxes[1].setEnabled(true);
                editBoxes[1].requestFocus();
                editBoxes[2].setEnabled(false);
            }
        } else if (id == R.id.edit_box3) {
            if (strText.length() == 1) {
                editBoxes[3].setEnabled(true);
                editBoxes[3].requestFocus();
                editBoxes[2].setEnabled(false);
            } else if (strText.length() == 0) {
                editBoxes[2].setEnabled(true);
                editBoxes[2].requestFocus();
                editBoxes[3].setEnabled(false);
            }
        } else if (id == R.id.edit_box4) {
            if (strText.length() == 1) {
                editBoxes[4].setEnabled(true);
                editBoxes[4].requestFocus();
                editBoxes[3].setEnabled(false);
            } else if (strText.length() == 0) {
                editBoxes[3].setEnabled(true);
                editBoxes[3].requestFocus();
                editBoxes[4].setEnabled(false);
            }

        } else if (id == R.id.edit_box5) {
            if (strText.length() == 1) {
                editBoxes[5].setEnabled(true);
                editBoxes[5].requestFocus();
                editBoxes[4].setEnabled(false);
            } else if (strText.length() == 0) {
                editBoxes[4].setEnabled(true);
                editBoxes[4].requestFocus();
                editBoxes[5].setEnabled(false);
            }
        } else if (id == R.id.edit_box6) {
            // The last box has no forward step; filling it leaves focus where it is, and clearing
            // it only re-enables and refocuses it.
            if (strText.length() == 1) {
            } else if (strText.length() == 0) {
                editBoxes[5].setEnabled(true);
                editBoxes[5].requestFocus();
            }

        }
        // Each of the first five boxes passes through PinTextUtils.appendText, whose returned
        // builder replaces emailText; the sixth is appended as raw text.
        StringBuilder emailText = new StringBuilder();
        emailText = PinTextUtils.appendText(editBoxes[0], emailText);
        emailText = PinTextUtils.appendText(editBoxes[1], emailText);
        emailText = PinTextUtils.appendText(editBoxes[2], emailText);
        emailText = PinTextUtils.appendText(editBoxes[3], emailText);
        emailText = PinTextUtils.appendText(editBoxes[4], emailText);
        emailText.append(editBoxes[5].getText().toString());
        String str = emailText.toString();

        // At exactly 6 characters the tint is left to getCallBack; with five boxes filled and each
        // adding one character, the length is 5 and the tint resets to disabled.
        if (str.length() == 6) {
            ((CheckBoxCallback) activity).getCallBack();
        } else {
            proceedButton.setBackgroundTintList(context.getResources().getColorStateList(R.color.tpt_btn_disable_color));
        }

    }
}
