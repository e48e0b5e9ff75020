/*
 * Moves input focus across twelve single-character boxes and checks whether a twelve-character
 * code has been entered. The watcher is bound to one box through sourceView and branches on that
 * box's view id, not on the Editable it is handed. Typing one character enables and focuses the
 * next box and disables the current one; clearing a box re-enables and focuses it and disables the
 * one after it. After every change all twelve boxes are read back in order, and the proceed
 * layout's tint switches between the active and disabled colours.
 */
package com.melvebex.Utils;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.melvebex.listeners.PinTextUtils;
import com.melvebex.R;

public class EnterOTPMpinTextWatcher implements TextWatcher {

    // ================================================
    // 1. Class Attributes
    // ================================================

    // Declare all variables here

    public final View sourceView;

    /**
     * Must hold at least twelve boxes, with index k-1 holding the box whose id is edit_boxk;
     * afterTextChanged reads indices 0 to 11 on every call, so a shorter array throws
     * ArrayIndexOutOfBoundsException.
     */
    public final EditText[] editBoxes;

    /**
     * Only its background tint is changed here; its enabled state is left to the caller.
     */
    public final LinearLayout proceedButton;

    public final Context context;


    // ================================================
    // 2. Constructor
    public EnterOTPMpinTextWatcher(View sourceView, EditText[] editBoxes, LinearLayout proceedButton, Context context) {

        this.sourceView = sourceView;

        this.editBoxes = editBoxes;

        this.proceedButton = proceedButton;

        this.context = context;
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
        // Only the length of the new text matters; other lengths, such as a pasted two-character
        // string, match neither branch, so focus stays put and only the tint is refreshed.
        String strText = s.toString();
        // Resource ids are not compile-time constants in a library module, so no switch
        int id = sourceView.getId();
        // A watcher whose sourceView id is none of edit_box1 to edit_box12 skips focus handling
        // and goes straight to the tint update.
        if (id == R.id.edit_box1) {
            // The next box is enabled before requestFocus because a disabled view cannot take
            // focus; e.g. a digit in box 1 enables and focuses index 1, then disables index 0.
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
            // Box 6 has no forward step: filling it moves no focus and enables nothing, so this
            // watcher does not carry entry from box 6 into box 7.
            if (strText.length() == 1) {
            } else if (strText.length() == 0) {
                // Clearing box 6 only re-enables and refocuses it; unlike boxes 1 to 5 it disables
                // nothing after it.
                editBoxes[5].setEnabled(true);
                editBoxes[5].requestFocus();
            }
        } else if (id == R.id.edit_box7) {
            // Boxes 7 to 11 repeat the pattern of boxes 1 to 5, shifted by six indices.
            if (strText.length() == 1) {
                editBoxes[7].setEnabled(true);
                editBoxes[7].requestFocus();
                editBoxes[6].setEnabled(false);
            } else if (strText.length() == 0) {
                editBoxes[6].setEnabled(true);
                editBoxes[6].requestFocus();
                editBoxes[7].setEnabled(false);
            }
        } else if (id == R.id.edit_box8) {
            if (strText.length() == 1) {
                editBoxes[8].setEnabled(true);
                editBoxes[8].requestFocus();
                editBoxes[7].setEnabled(false);
            } else if (strText.length() == 0) {
                editBoxes[7].setEnabled(true);
                editBoxes[7].requestFocus();
                editBoxes[8].setEnabled(false);
            }
        } else if (id == R.id.edit_box9) {
            if (strText.length() == 1) {
                editBoxes[9].setEnabled(true);
                editBoxes[9].requestFocus();
                editBoxes[8].setEnabled(false);
            } else if (strText.length() == 0) {
                editBoxes[8].setEnabled(true);
                editBoxes[8].requestFocus();
                editBoxes[9].setEnabled(false);
            }
        } else if (id == R.id.edit_box10) {
            if (strText.length() == 1) {
                editBoxes[10].setEnabled(true);
                editBoxes[10].requestFocus();
                editBoxes[9].setEnabled(false);
            } else if (strText.length() == 0) {
                editBoxes[9].setEnabled(true);
                editBoxes[9].requestFocus();
                editBoxes[10].setEnabled(false);
            }
        } else if (id == R.id.edit_box11) {
            if (strText.length() == 1) {
                editBoxes[11].setEnabled(true);
                editBoxes[11].requestFocus();
                editBoxes[10].setEnabled(false);
            } else if (strText.length() == 0) {
                editBoxes[10].setEnabled(true);
                editBoxes[10].requestFocus();
                editBoxes[11].setEnabled(false);
            }

        } else if (id == R.id.edit_box12) {
            // As with box 6, a filled last box triggers nothing, and clearing it only refocuses
            // it.
            if (strText.length() == 1) {
            } else if (strText.length() == 0) {
                editBoxes[11].setEnabled(true);
                editBoxes[11].requestFocus();
            }

        }
        // The boxes are read after the focus changes above, in index order. Each of the first
        // eleven goes through PinTextUtils.appendText, whose returned builder replaces emailText,
        // and the twelfth is appended as raw text.
        StringBuilder emailText = new StringBuilder();
        emailText = PinTextUtils.appendText(editBoxes[0], emailText);
        emailText = PinTextUtils.appendText(editBoxes[1], emailText);
        emailText = PinTextUtils.appendText(editBoxes[2], emailText);
        emailText = PinTextUtils.appendText(editBoxes[3], emailText);
        emailText = PinTextUtils.appendText(editBoxes[4], emailText);
        emailText = PinTextUtils.appendText(editBoxes[5], emailText);
        emailText = PinTextUtils.appendText(editBoxes[6], emailText);
        emailText = PinTextUtils.appendText(editBoxes[7], emailText);
        emailText = PinTextUtils.appendText(editBoxes[8], emailText);
        emailText = PinTextUtils.appendText(editBoxes[9], emailText);
        emailText = PinTextUtils.appendText(editBoxes[10], emailText);
        emailText.append(editBoxes[11].getText().toString());
        String str = emailText.toString();

        // Only an exact length of 12 activates the tint; if each box adds its one character,
        // eleven filled boxes give 11 and the disabled colour.
        if (str.length() == 12) {
            proceedButton.setBackgroundTintList(context.getResources().getColorStateList(R.color.tpt_btn_active_color));
        } else {
            proceedButton.setBackgroundTintList(context.getResources().getColorStateList(R.color.tpt_btn_disable_color));
        }
    }
}
