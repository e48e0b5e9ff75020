/*
 * Implements an on-screen numeric keypad that types digits into a row of single-digit EditText
 * boxes held in pinBoxes, or into one text field through an InputConnection, depending on the mode
 * string in pinMode. A host first supplies the connection, the boxes, the mode and, for some
 * modes, the layouts whose visibility picks which group of boxes is active. onClick then fills the
 * first empty box or clears the last filled one in that group. After each change, highlightNext or
 * disableFollowing recolours box backgrounds and, in several paths, tells bottomSheetListener
 * whether the active group is complete. In the "setmpin" mode validateConfirmPin also checks the
 * new PIN against sequence and repeat rules and locks or unlocks slideView to match its
 * confirmation.
 */
package com.melvebex.Utils;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputConnection;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.ncorti.slidetoact.SlideToActView;
import com.melvebex.listeners.EditTextLengthUtils;
import com.melvebex.listeners.BottomSheetKeyboardInputFilter;
import com.melvebex.listeners.PinTextUtils;
import com.melvebex.listeners.TextFieldUtils;
import com.melvebex.listeners.TextInputHelper;
import com.melvebex.R;
import com.melvebex.interfaces.BottomSheetKeyBoardListner;
import com.melvebex.interfaces.KeyBoardListner;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Implements OnClickListener so the constructor can register this view on every keypad button; all
 * key presses arrive in onClick.
 */
public class BottomSheetKeyboardView extends FrameLayout implements View.OnClickListener, TextWatcher {

    public KeyBoardListner keyBoardListener;
    /**
     * Receives getkeyboardCallBack(true) when the active group of boxes is completely filled and
     * false otherwise; the OTP, card-PIN and default paths call it after every key, so it must be
     * set before those keys are pressed.
     */
    public BottomSheetKeyBoardListner bottomSheetListener;
    public final Context context;
    /**
     * Target of commitText and deleteSurroundingText; while it is null, onClick ignores every key,
     * delete included.
     */
    public InputConnection inputConnection;
    /**
     * Maps each digit button's view id to the digit it types; the delete button has no entry,
     * which is why onClick handles dlt_btn before looking a value up here.
     */
    public final SparseArray<String> buttonValues;
    /**
     * Boxes indexed across all groups: in "setmpin" 0-5 hold the OTP, 6-11 the new PIN and 12-17
     * its confirmation; in the card-PIN modes 0-5 hold the MPIN and 6-13 the eight-digit PIN; in
     * the default path only 0-5 are used.
     */
    public EditText[] pinBoxes;
    public EditText aadhaarField;
    /**
     * Error labels for the new PIN and for its confirmation; validateConfirmPin hides the first
     * with INVISIBLE, which keeps its space, and the second with GONE, which collapses it.
     */
    public TextView pinError, confirmPinError;
    /**
     * Slide control that validateConfirmPin unlocks only when a valid new PIN equals its
     * confirmation.
     */
    public SlideToActView slideView;
    /**
     * Selects the branch taken in onClick, highlightNext and disableFollowing; the values tested
     * are "setmpin", "GENERATE_DEBIT_CARD_PIN", "GENERATE_CC_PIN" and "AadhaarInfo", and any other
     * value takes the six-box default path. It is read with equals, so a setter must assign it
     * before the first key press with a live connection.
     */
    public String pinMode;
    public final String specialChars = "+(/)N,*;#.-_";

    /**
     * In the card-PIN modes one of these rows is visible at a time, and its visibility decides
     * which boxes a digit fills.
     */
    public LinearLayout mpinLayout, pinLayout;
    /**
     * Read only in "setmpin"; onClick checks their visibility to choose the OTP, new-PIN or
     * confirmation boxes, so getLayouts must be called before keys are pressed in that mode.
     */
    public RelativeLayout otpLayout, setMpinLayout, confirmMpinLayout;

    /**
     * Built around this view and installed on aadhaarField by inItAadhaar, ahead of the
     * 14-character length filter.
     */
    public final BottomSheetKeyboardInputFilter inputFilter = new BottomSheetKeyboardInputFilter(this);

    /**
     * Both shorter constructors delegate to the three-argument one, so all inflation and button
     * wiring happen there.
     */
    public BottomSheetKeyboardView(Context context) {
        this(context, null, 0);
    }

    public BottomSheetKeyboardView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Inflates the keypad layout into this FrameLayout with attachToRoot true before any lookup,
     * because findViewById searches this view's children and finds the buttons only once they are
     * inflated.
     */
    public BottomSheetKeyboardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        buttonValues = new SparseArray<>();
        this.context = context;

        // Inflate the layout
        LayoutInflater.from(context).inflate(R.layout.bottom_sheet_keyboard, this, true);


        // Registers the ten digit keys and the delete key; no other view in the layout reaches
        // onClick.
        findViewById(R.id.button_1).setOnClickListener(this);
        findViewById(R.id.button_2).setOnClickListener(this);
        findViewById(R.id.button_3).setOnClickListener(this);
        findViewById(R.id.button_4).setOnClickListener(this);
        findViewById(R.id.button_5).setOnClickListener(this);
        findViewById(R.id.button_6).setOnClickListener(this);
        findViewById(R.id.button_7).setOnClickListener(this);
        findViewById(R.id.button_8).setOnClickListener(this);
        findViewById(R.id.button_9).setOnClickListener(this);
        findViewById(R.id.button_0).setOnClickListener(this);
        findViewById(R.id.dlt_btn).setOnClickListener(this);

        // These one-character strings are exactly what setText and commitText receive, so each box
        // holds a single digit typed here.
        buttonValues.put(R.id.button_1, "1");
        buttonValues.put(R.id.button_2, "2");
        buttonValues.put(R.id.button_3, "3");
        buttonValues.put(R.id.button_4, "4");
        buttonValues.put(R.id.button_5, "5");
        buttonValues.put(R.id.button_6, "6");
        buttonValues.put(R.id.button_7, "7");
        buttonValues.put(R.id.button_8, "8");
        buttonValues.put(R.id.button_9, "9");
        buttonValues.put(R.id.button_0, "0");

    }

    /**
     * Delete and digit keys share one dispatcher. Within each mode, a delete scans the active
     * group from its last box down and clears the first non-empty box, while a digit scans from
     * the first box up and fills the first empty one; the touched index, ndx, then goes to
     * disableFollowing or highlightNext for tinting. Example in the default mode with boxes 0-2
     * holding 1, 2, 3: pressing 4 sets box 3, tints box 3 white and box 4 active, joins "1234",
     * reports false because four is not six, and commits "4".
     */
    @Override
    public void onClick(View v) {
        // Without a connection the whole press is ignored, so the boxes are never touched before
        // setInputConnection.
        if (inputConnection != null) {
            if (v.getId() == R.id.dlt_btn) {
                // Stays 0 when every box in the scanned group is already empty, so
                // disableFollowing then treats box 0 as the current box.
                int ndx = 0;
                if (pinMode.equals("setmpin")) {
                    // Visibility is tested confirmation first, then new PIN, then OTP; the
                    // confirmation scan runs from 17 down to 6, so once the confirmation is empty
                    // further deletes clear the new-PIN boxes.
                    if (confirmMpinLayout.getVisibility() == View.VISIBLE) {
                        if (!TextFieldUtils.textEquals(pinBoxes[17], "")) {
                            pinBoxes[17].setText("");
                            ndx = 17;
                        } else if (!TextFieldUtils.textEquals(pinBoxes[16], "")) {
                            pinBoxes[16].setText("");
                            ndx = 16;
                        } else if (!TextFieldUtils.textEquals(pinBoxes[15], "")) {
                            pinBoxes[15].setText("");
                            ndx = 15;
                        } else if (!TextFieldUtils.textEquals(pinBoxes[14], "")) {
                            pinBoxes[14].setText("");
                            ndx = 14;
                        } else if (!TextFieldUtils.textEquals(pinBoxes[13], "")) {
                            pinBoxes[13].setText("");
                            ndx = 13;
                        } else if (!TextFieldUtils.textEquals(pinBoxes[12], "")) {
                            pinBoxes[12].setText("");
                            ndx = 12;
                        } else if (!TextFieldUtils.textEquals(pinBoxes[11], "")) {
                            pinBoxes[11].setText("");
                            ndx = 11;
                        } else if (!TextFieldUtils.textEquals(pinBoxes[10], "")) {
                            pinBoxes[10].setText("");
                            ndx = 10;
                        } else if (!TextFieldUtils.textEquals(pinBoxes[9], "")) {
                            pinBoxes[9].setText("");
                            ndx = 9;
                        } else if (!TextFieldUtils.textEquals(pinBoxes[8], "")) {
                            pinBoxes[8].setText("");
                            ndx = 8;
                        } else if (!TextFieldUtils.textEquals(pinBoxes[7], "")) {
                            pinBoxes[7].setText("");
                            ndx = 7;
                        } else if (!TextFieldUtils.textEquals(pinBoxes[6], "")) {
                            pinBoxes[6].setText("");
                            ndx = 6;
                        }
                        // Tints the cleared box as the cursor and the box after it as disabled.
                        disableFollowing(pinBoxes, ndx);
                        // Re-runs validation so that removing a digit relocks the slider and
                        // updates both error labels.
                        validateConfirmPin();
                    } else if (setMpinLayout.getVisibility() == View.VISIBLE) {
                        // Clears only boxes 11 down to 6, leaving the confirmation boxes as they
                        // are.
                        if (!TextFieldUtils.textEquals(pinBoxes[11], "")) {
                            pinBoxes[11].setText("");
                            ndx = 11;
                        } else if (!TextFieldUtils.textEquals(pinBoxes[10], "")) {
                            pinBoxes[10].setText("");
                            ndx = 10;
                        } else if (!TextFieldUtils.textEquals(pinBoxes[9], "")) {
                            pinBoxes[9].setText("");
                            ndx = 9;
                        } else if (!TextFieldUtils.textEquals(pinBoxes[8], "")) {
                            pinBoxes[8].setText("");
                            ndx = 8;
                        } else if (!TextFieldUtils.textEquals(pinBoxes[7], "")) {
                            pinBoxes[7].setText("");
                            ndx = 7;
                        } else if (!TextFieldUtils.textEquals(pinBoxes[6], "")) {
                            pinBoxes[6].setText("");
                            ndx = 6;
                        }
                        disableFollowing(pinBoxes, ndx);
                    } else if (otpLayout.getVisibility() == View.VISIBLE) {
                        if (!TextFieldUtils.textEquals(pinBoxes[5], "")) {
                            pinBoxes[5].setText("");
                            ndx = 5;
                        } else if (!TextFieldUtils.textEquals(pinBoxes[4], "")) {
                            pinBoxes[4].setText("");
                            ndx = 4;
                        } else if (!TextFieldUtils.textEquals(pinBoxes[3], "")) {
                            pinBoxes[3].setText("");
                            ndx = 3;
                        } else if (!TextFieldUtils.textEquals(pinBoxes[2], "")) {
                            pinBoxes[2].setText("");
                            ndx = 2;
                        } else if (!TextFieldUtils.textEquals(pinBoxes[1], "")) {
                            pinBoxes[1].setText("");
                            ndx = 1;
                        } else if (!TextFieldUtils.textEquals(pinBoxes[0], "")) {
                            pinBoxes[0].setText("");
                            ndx = 0;
                        }
                        disableFollowing(pinBoxes, ndx);
                        // Rebuilds the OTP from the trimmed box texts; the host is told true only
                        // when the joined text has exactly six characters, e.g. five filled boxes
                        // give "12345", length 5, and report false.
                        StringBuilder builder = new StringBuilder();
                        builder = TextInputHelper.appendTrimmedText(pinBoxes[0], builder);
                        builder = TextInputHelper.appendTrimmedText(pinBoxes[1], builder);
                        builder = TextInputHelper.appendTrimmedText(pinBoxes[2], builder);
                        builder = TextInputHelper.appendTrimmedText(pinBoxes[3], builder);
                        String str = TextInputHelper.appendTrimmedText(pinBoxes[4], builder)
                                .append(pinBoxes[5].getText().toString().trim())
                                .toString();

                        if (str.length() == 6) {
                            bottomSheetListener.getkeyboardCallBack(true);
                        } else {
                            bottomSheetListener.getkeyboardCallBack(false);
                        }
                    }
                } else if (pinMode.equals("GENERATE_DEBIT_CARD_PIN")) {
                    // Only the eight-box PIN row is cleared here, from 13 down to 6; when
                    // pinLayout is not visible a delete does nothing in this mode.
                    if (pinLayout.getVisibility() == View.VISIBLE) {
                        if (!TextFieldUtils.textEquals(pinBoxes[13], "")) {
                            pinBoxes[13].setText("");
                            ndx = 13;
                        } else if (!TextFieldUtils.textEquals(pinBoxes[12], "")) {
                            pinBoxes[12].setText("");
                            ndx = 12;
                        } else if (!TextFieldUtils.textEquals(pinBoxes[11], "")) {
                            pinBoxes[11].setText("");
                            ndx = 11;
                        } else if (!TextFieldUtils.textEquals(pinBoxes[10], "")) {
                            pinBoxes[10].setText("");
                            ndx = 10;
                        } else if (!TextFieldUtils.textEquals(pinBoxes[9], "")) {
                            pinBoxes[9].setText("");
                            ndx = 9;
                        } else if (!TextFieldUtils.textEquals(pinBoxes[8], "")) {
                            pinBoxes[8].setText("");
                            ndx = 8;
                        } else if (!TextFieldUtils.textEquals(pinBoxes[7], "")) {
                            pinBoxes[7].setText("");
                            ndx = 7;
                        } else if (!TextFieldUtils.textEquals(pinBoxes[6], "")) {
                            pinBoxes[6].setText("");
                            ndx = 6;
                        }
                        // In this mode disableFollowing tints no neighbour; it recounts boxes 6-13
                        // and reports completeness.
                        disableFollowing(pinBoxes, ndx);
                    }
                } else if (pinMode.equals("GENERATE_CC_PIN")) {
                    // Same handling as the debit-card branch, on the same box indexes.
                    if (pinLayout.getVisibility() == View.VISIBLE) {
                        if (!TextFieldUtils.textEquals(pinBoxes[13], "")) {
                            pinBoxes[13].setText("");
                            ndx = 13;
                        } else if (!TextFieldUtils.textEquals(pinBoxes[12], "")) {
                            pinBoxes[12].setText("");
                            ndx = 12;
                        } else if (!TextFieldUtils.textEquals(pinBoxes[11], "")) {
                            pinBoxes[11].setText("");
                            ndx = 11;
                        } else if (!TextFieldUtils.textEquals(pinBoxes[10], "")) {
                            pinBoxes[10].setText("");
                            ndx = 10;
                        } else if (!TextFieldUtils.textEquals(pinBoxes[9], "")) {
                            pinBoxes[9].setText("");
                            ndx = 9;
                        } else if (!TextFieldUtils.textEquals(pinBoxes[8], "")) {
                            pinBoxes[8].setText("");
                            ndx = 8;
                        } else if (!TextFieldUtils.textEquals(pinBoxes[7], "")) {
                            pinBoxes[7].setText("");
                            ndx = 7;
                        } else if (!TextFieldUtils.textEquals(pinBoxes[6], "")) {
                            pinBoxes[6].setText("");
                            ndx = 6;
                        }
                        disableFollowing(pinBoxes, ndx);
                    }
                } else if (pinMode.equals("AadhaarInfo")) {
                    // With a selection, committing an empty string replaces it; otherwise one
                    // character before the cursor is removed. No boxes are used in this mode, and
                    // flag 0 asks for the selection as plain text.
                    if (!TextUtils.isEmpty(inputConnection.getSelectedText(0))) {
                        inputConnection.commitText("", 1);
                    } else {
                        inputConnection.deleteSurroundingText(1, 0);
                    }
                } else {
                    // Default path over boxes 0-5, followed by the same six-character completeness
                    // report as the OTP branch.
                    if (!TextFieldUtils.textEquals(pinBoxes[5], "")) {
                        pinBoxes[5].setText("");
                        ndx = 5;
                    } else if (!TextFieldUtils.textEquals(pinBoxes[4], "")) {
                        pinBoxes[4].setText("");
                        ndx = 4;
                    } else if (!TextFieldUtils.textEquals(pinBoxes[3], "")) {
                        pinBoxes[3].setText("");
                        ndx = 3;
                    } else if (!TextFieldUtils.textEquals(pinBoxes[2], "")) {
                        pinBoxes[2].setText("");
                        ndx = 2;
                    } else if (!TextFieldUtils.textEquals(pinBoxes[1], "")) {
                        pinBoxes[1].setText("");
                        ndx = 1;
                    } else if (!TextFieldUtils.textEquals(pinBoxes[0], "")) {
                        pinBoxes[0].setText("");
                        ndx = 0;
                    }
                    disableFollowing(pinBoxes, ndx);
                    StringBuilder builder = new StringBuilder();
                    builder = TextInputHelper.appendTrimmedText(pinBoxes[0], builder);
                    builder = TextInputHelper.appendTrimmedText(pinBoxes[1], builder);
                    builder = TextInputHelper.appendTrimmedText(pinBoxes[2], builder);
                    builder = TextInputHelper.appendTrimmedText(pinBoxes[3], builder);
                    String str = TextInputHelper.appendTrimmedText(pinBoxes[4], builder)
                            .append(pinBoxes[5].getText().toString().trim())
                            .toString();

                    if (str.length() == 6) {
                        bottomSheetListener.getkeyboardCallBack(true);
                    } else {
                        bottomSheetListener.getkeyboardCallBack(false);
                    }
                }
            } else {
                // -1 marks that no empty box was found; several branches test it before calling
                // highlightNext.
                int ndx = -1;
                // The delete key was handled above, so the id here always belongs to a digit key
                // with a mapped value.
                String enteredText = buttonValues.get(v.getId());
                if (pinMode.equals("setmpin")) {
                    // Digit keys test the OTP layout first, the reverse of the order used for
                    // delete.
                    if (otpLayout.getVisibility() == View.VISIBLE) {
                        if (TextFieldUtils.textEquals(pinBoxes[0], "")) {
                            pinBoxes[0].setText(enteredText);
                            ndx = 0;
                        } else if (TextFieldUtils.textEquals(pinBoxes[1], "")) {
                            pinBoxes[1].setText(enteredText);
                            ndx = 1;
                        } else if (TextFieldUtils.textEquals(pinBoxes[2], "")) {
                            pinBoxes[2].setText(enteredText);
                            ndx = 2;
                        } else if (TextFieldUtils.textEquals(pinBoxes[3], "")) {
                            pinBoxes[3].setText(enteredText);
                            ndx = 3;
                        } else if (TextFieldUtils.textEquals(pinBoxes[4], "")) {
                            pinBoxes[4].setText(enteredText);
                            ndx = 4;
                        } else if (TextFieldUtils.textEquals(pinBoxes[5], "")) {
                            pinBoxes[5].setText(enteredText);
                            ndx = 5;
                        }
                        // Skipped when all six OTP boxes are full, so a seventh digit changes no
                        // tint; the completeness report below still runs.
                        if (ndx != -1)
                            highlightNext(pinBoxes, ndx);

                        StringBuilder builder = new StringBuilder();
                        builder = TextInputHelper.appendTrimmedText(pinBoxes[0], builder);
                        builder = TextInputHelper.appendTrimmedText(pinBoxes[1], builder);
                        builder = TextInputHelper.appendTrimmedText(pinBoxes[2], builder);
                        builder = TextInputHelper.appendTrimmedText(pinBoxes[3], builder);
                        String str = TextInputHelper.appendTrimmedText(pinBoxes[4], builder)
                                .append(pinBoxes[5].getText().toString().trim())
                                .toString();

                        if (str.length() == 6) {
                            bottomSheetListener.getkeyboardCallBack(true);
                        } else {
                            bottomSheetListener.getkeyboardCallBack(false);
                        }
                    } else if (setMpinLayout.getVisibility() == View.VISIBLE) {
                        // The scan continues past 11 into the confirmation boxes 12-17, so digits
                        // typed here after the new PIN is full land in the confirmation.
                        if (TextFieldUtils.textEquals(pinBoxes[6], "")) {
                            pinBoxes[6].setText(enteredText);
                            ndx = 6;
                        } else if (TextFieldUtils.textEquals(pinBoxes[7], "")) {
                            pinBoxes[7].setText(enteredText);
                            ndx = 7;
                        } else if (TextFieldUtils.textEquals(pinBoxes[8], "")) {
                            pinBoxes[8].setText(enteredText);
                            ndx = 8;
                        } else if (TextFieldUtils.textEquals(pinBoxes[9], "")) {
                            pinBoxes[9].setText(enteredText);
                            ndx = 9;
                        } else if (TextFieldUtils.textEquals(pinBoxes[10], "")) {
                            pinBoxes[10].setText(enteredText);
                            ndx = 10;
                        } else if (TextFieldUtils.textEquals(pinBoxes[11], "")) {
                            pinBoxes[11].setText(enteredText);
                            ndx = 11;
                        } else if (TextFieldUtils.textEquals(pinBoxes[12], "")) {
                            pinBoxes[12].setText(enteredText);
                            ndx = 12;
                        } else if (TextFieldUtils.textEquals(pinBoxes[13], "")) {
                            pinBoxes[13].setText(enteredText);
                            ndx = 13;
                        } else if (TextFieldUtils.textEquals(pinBoxes[14], "")) {
                            pinBoxes[14].setText(enteredText);
                            ndx = 14;
                        } else if (TextFieldUtils.textEquals(pinBoxes[15], "")) {
                            pinBoxes[15].setText(enteredText);
                            ndx = 15;
                        } else if (TextFieldUtils.textEquals(pinBoxes[16], "")) {
                            pinBoxes[16].setText(enteredText);
                            ndx = 16;
                        } else if (TextFieldUtils.textEquals(pinBoxes[17], "")) {
                            pinBoxes[17].setText(enteredText);
                            ndx = 17;
                        }

                        // ndx is 6 or more whenever a box was filled in this branch, so the test
                        // only excludes the -1 case.
                        if (ndx > 5 && ndx != -1)
                            highlightNext(pinBoxes, ndx);

                        // Validates after every digit so the labels and slider follow the typed
                        // PIN; e.g. "123456" in boxes 6-11 shows the sequential-PIN error and
                        // keeps the slider locked.
                        validateConfirmPin();
                    } else if (confirmMpinLayout.getVisibility() == View.VISIBLE) {
                        // Fills boxes 12-17 only; highlightNext in this layout tints just the
                        // filled box, because it advances the active tint only for the OTP and
                        // new-PIN layouts.
                        if (TextFieldUtils.textEquals(pinBoxes[12], "")) {
                            pinBoxes[12].setText(enteredText);
                            ndx = 12;
                        } else if (TextFieldUtils.textEquals(pinBoxes[13], "")) {
                            pinBoxes[13].setText(enteredText);
                            ndx = 13;
                        } else if (TextFieldUtils.textEquals(pinBoxes[14], "")) {
                            pinBoxes[14].setText(enteredText);
                            ndx = 14;
                        } else if (TextFieldUtils.textEquals(pinBoxes[15], "")) {
                            pinBoxes[15].setText(enteredText);
                            ndx = 15;
                        } else if (TextFieldUtils.textEquals(pinBoxes[16], "")) {
                            pinBoxes[16].setText(enteredText);
                            ndx = 16;
                        } else if (TextFieldUtils.textEquals(pinBoxes[17], "")) {
                            pinBoxes[17].setText(enteredText);
                            ndx = 17;
                        }

                        if (ndx > 11 && ndx != -1)
                            highlightNext(pinBoxes, ndx);
                    }
                } else if (pinMode.equals("GENERATE_DEBIT_CARD_PIN")) {
                    // The MPIN row uses boxes 0-5 and advances the active tint like the default
                    // path.
                    if (mpinLayout.getVisibility() == View.VISIBLE) {
                        if (TextFieldUtils.textEquals(pinBoxes[0], "")) {
                            pinBoxes[0].setText(enteredText);
                            ndx = 0;
                        } else if (TextFieldUtils.textEquals(pinBoxes[1], "")) {
                            pinBoxes[1].setText(enteredText);
                            ndx = 1;
                        } else if (TextFieldUtils.textEquals(pinBoxes[2], "")) {
                            pinBoxes[2].setText(enteredText);
                            ndx = 2;
                        } else if (TextFieldUtils.textEquals(pinBoxes[3], "")) {
                            pinBoxes[3].setText(enteredText);
                            ndx = 3;
                        } else if (TextFieldUtils.textEquals(pinBoxes[4], "")) {
                            pinBoxes[4].setText(enteredText);
                            ndx = 4;
                        } else if (TextFieldUtils.textEquals(pinBoxes[5], "")) {
                            pinBoxes[5].setText(enteredText);
                            ndx = 5;
                        }
                        if (ndx != -1)
                            highlightNext(pinBoxes, ndx);
                    } else if (pinLayout.getVisibility() == View.VISIBLE) {
                        // The PIN row uses boxes 6-13; highlightNext here tints only the filled
                        // box and then reports whether all eight are filled.
                        if (TextFieldUtils.textEquals(pinBoxes[6], "")) {
                            pinBoxes[6].setText(enteredText);
                            ndx = 6;
                        } else if (TextFieldUtils.textEquals(pinBoxes[7], "")) {
                            pinBoxes[7].setText(enteredText);
                            ndx = 7;
                        } else if (TextFieldUtils.textEquals(pinBoxes[8], "")) {
                            pinBoxes[8].setText(enteredText);
                            ndx = 8;
                        } else if (TextFieldUtils.textEquals(pinBoxes[9], "")) {
                            pinBoxes[9].setText(enteredText);
                            ndx = 9;
                        } else if (TextFieldUtils.textEquals(pinBoxes[10], "")) {
                            pinBoxes[10].setText(enteredText);
                            ndx = 10;
                        } else if (TextFieldUtils.textEquals(pinBoxes[11], "")) {
                            pinBoxes[11].setText(enteredText);
                            ndx = 11;
                        } else if (TextFieldUtils.textEquals(pinBoxes[12], "")) {
                            pinBoxes[12].setText(enteredText);
                            ndx = 12;
                        } else if (TextFieldUtils.textEquals(pinBoxes[13], "")) {
                            pinBoxes[13].setText(enteredText);
                            ndx = 13;
                        }

                        if (ndx > 5 && ndx != -1)
                            highlightNext(pinBoxes, ndx);
                    }
                } else if (pinMode.equals("GENERATE_CC_PIN")) {
                    // Same two rows and box ranges as the debit-card branch.
                    if (mpinLayout.getVisibility() == View.VISIBLE) {
                        if (TextFieldUtils.textEquals(pinBoxes[0], "")) {
                            pinBoxes[0].setText(enteredText);
                            ndx = 0;
                        } else if (TextFieldUtils.textEquals(pinBoxes[1], "")) {
                            pinBoxes[1].setText(enteredText);
                            ndx = 1;
                        } else if (TextFieldUtils.textEquals(pinBoxes[2], "")) {
                            pinBoxes[2].setText(enteredText);
                            ndx = 2;
                        } else if (TextFieldUtils.textEquals(pinBoxes[3], "")) {
                            pinBoxes[3].setText(enteredText);
                            ndx = 3;
                        } else if (TextFieldUtils.textEquals(pinBoxes[4], "")) {
                            pinBoxes[4].setText(enteredText);
                            ndx = 4;
                        } else if (TextFieldUtils.textEquals(pinBoxes[5], "")) {
                            pinBoxes[5].setText(enteredText);
                            ndx = 5;
                        }
                        if (ndx != -1)
                            highlightNext(pinBoxes, ndx);
                    } else if (pinLayout.getVisibility() == View.VISIBLE) {
                        if (TextFieldUtils.textEquals(pinBoxes[6], "")) {
                            pinBoxes[6].setText(enteredText);
                            ndx = 6;
                        } else if (TextFieldUtils.textEquals(pinBoxes[7], "")) {
                            pinBoxes[7].setText(enteredText);
                            ndx = 7;
                        } else if (TextFieldUtils.textEquals(pinBoxes[8], "")) {
                            pinBoxes[8].setText(enteredText);
                            ndx = 8;
                        } else if (TextFieldUtils.textEquals(pinBoxes[9], "")) {
                            pinBoxes[9].setText(enteredText);
                            ndx = 9;
                        } else if (TextFieldUtils.textEquals(pinBoxes[10], "")) {
                            pinBoxes[10].setText(enteredText);
                            ndx = 10;
                        } else if (TextFieldUtils.textEquals(pinBoxes[11], "")) {
                            pinBoxes[11].setText(enteredText);
                            ndx = 11;
                        } else if (TextFieldUtils.textEquals(pinBoxes[12], "")) {
                            pinBoxes[12].setText(enteredText);
                            ndx = 12;
                        } else if (TextFieldUtils.textEquals(pinBoxes[13], "")) {
                            pinBoxes[13].setText(enteredText);
                            ndx = 13;
                        }

                        if (ndx > 5 && ndx != -1)
                            highlightNext(pinBoxes, ndx);
                    }
                } else if (pinMode.equals("AadhaarInfo")) {
                    // No box is touched in this mode; the digit is committed through
                    // inputConnection below, and aadhaarField is overwritten with just the digit
                    // only when EditTextLengthUtils reports more than 14 characters.
                    if (EditTextLengthUtils.getTextLength(aadhaarField) > 14) {
                        aadhaarField.setText(enteredText);
                    }
                } else {
                    // Default path over boxes 0-5.
                    if (TextFieldUtils.textEquals(pinBoxes[0], "")) {
                        pinBoxes[0].setText(enteredText);
                        ndx = 0;
                    } else if (TextFieldUtils.textEquals(pinBoxes[1], "")) {
                        pinBoxes[1].setText(enteredText);
                        ndx = 1;
                    } else if (TextFieldUtils.textEquals(pinBoxes[2], "")) {
                        pinBoxes[2].setText(enteredText);
                        ndx = 2;
                    } else if (TextFieldUtils.textEquals(pinBoxes[3], "")) {
                        pinBoxes[3].setText(enteredText);
                        ndx = 3;
                    } else if (TextFieldUtils.textEquals(pinBoxes[4], "")) {
                        pinBoxes[4].setText(enteredText);
                        ndx = 4;
                    } else if (TextFieldUtils.textEquals(pinBoxes[5], "")) {
                        pinBoxes[5].setText(enteredText);
                        ndx = 5;
                    }

                    // Called even when ndx is -1 because all six boxes were full; the array access
                    // then throws inside highlightNext's try block and is discarded, leaving every
                    // tint unchanged.
                    highlightNext(pinBoxes, ndx);

                    StringBuilder builder = new StringBuilder();
                    builder = TextInputHelper.appendTrimmedText(pinBoxes[0], builder);
                    builder = TextInputHelper.appendTrimmedText(pinBoxes[1], builder);
                    builder = TextInputHelper.appendTrimmedText(pinBoxes[2], builder);
                    builder = TextInputHelper.appendTrimmedText(pinBoxes[3], builder);
                    String str = TextInputHelper.appendTrimmedText(pinBoxes[4], builder)
                            .append(pinBoxes[5].getText().toString().trim())
                            .toString();

                    // Same six-character completeness report as in the OTP branch, run after every
                    // digit in the default path.
                    if (str.length() == 6) {
                        bottomSheetListener.getkeyboardCallBack(true);
                    } else {
                        bottomSheetListener.getkeyboardCallBack(false);
                    }
                }

                // Runs after every mode's handling of a digit, so the digit is also committed to
                // whatever editor inputConnection targets, on top of any box set above.
                inputConnection.commitText(enteredText, 1);
            }

        }
    }


    /**
     * Must be called before keys do anything: onClick returns at once while the connection is
     * null.
     */
    public void setInputConnection(InputConnection inputConnection) {
        this.inputConnection = inputConnection;
    }

    /**
     * Only stores the listener; onClick and the tint helpers report through bottomSheetListener
     * instead.
     */
    public void setInItListner(KeyBoardListner keyBoardListner) {
        keyBoardListener = keyBoardListner;

    }

    /**
     * Minimal setup for the default path; it sets no layouts, so modes that read otpLayout,
     * mpinLayout or pinLayout also need getLayouts or one of the authentication setters.
     */
    public void setEditTextArray(EditText[] editTextArray, String data, BottomSheetKeyBoardListner bottomSheetKeyBoardListner) {
        pinBoxes = editTextArray;
        pinMode = data;
        bottomSheetListener = bottomSheetKeyBoardListner;
    }

    /**
     * Setup for "setmpin": besides the boxes it supplies the slider and both error labels that
     * validateConfirmPin writes, and getLayouts must still be called for the three visibility
     * checks.
     */
    public void setPinBottomSheetEditTextArray(EditText[] editTextArray, String data, BottomSheetKeyBoardListner bottomSheetKeyBoardListner, SlideToActView slideToActView, TextView txt6digitpinerror, TextView txtconfirm6digitpinerror) {
        pinBoxes = editTextArray;
        pinMode = data;
        bottomSheetListener = bottomSheetKeyBoardListner;
        slideView = slideToActView;
        pinError = txt6digitpinerror;
        confirmPinError = txtconfirm6digitpinerror;
    }

    /**
     * Setup for the card-PIN modes without a listener; bottomSheetListener keeps whatever value it
     * had, and the eight-digit completeness checks call it.
     */
    public void setAuthenticationEditTextArray(EditText[] editTextArray, String data, LinearLayout mpin, LinearLayout pin) {
        pinBoxes = editTextArray;
        pinMode = data;
        mpinLayout = mpin;
        pinLayout = pin;
    }

    /**
     * Same as setAuthenticationEditTextArray but also sets the listener that the card-PIN
     * completeness checks report to.
     */
    public void setBottomSheetAuthenticationEditTextArray(EditText[] editTextArray, String data, LinearLayout mpin, LinearLayout pin, BottomSheetKeyBoardListner bottomSheetKeyBoardListner) {
        pinBoxes = editTextArray;
        pinMode = data;
        mpinLayout = mpin;
        pinLayout = pin;
        bottomSheetListener = bottomSheetKeyBoardListner;
    }

    /**
     * Assigns the same three fields as setEditTextArray.
     */
    public void setDebitcardMpinBottom(EditText[] editTextArray, String data, BottomSheetKeyBoardListner bottomSheetKeyBoardListner) {
        pinBoxes = editTextArray;
        pinMode = data;
        bottomSheetListener = bottomSheetKeyBoardListner;
    }

    /**
     * Switches the keypad to a single field: replaces any filters already on it with inputFilter
     * followed by a 14-character cap, so every insertion passes through inputFilter first and is
     * then limited to 14 characters.
     */
    public void inItAadhaar(EditText PhoneNumber, String pinMode) {
        this.aadhaarField = PhoneNumber;
        this.pinMode = pinMode;

        aadhaarField.setFilters(new InputFilter[]{
                inputFilter,
                new InputFilter.LengthFilter(14)
        });
    }

    /**
     * Stores the three "setmpin" layouts whose visibility onClick and highlightNext test.
     */
    public void getLayouts(RelativeLayout otp, RelativeLayout setmpin, RelativeLayout confirmmpin) {
        this.otpLayout = otp;
        this.setMpinLayout = setmpin;
        this.confirmMpinLayout = confirmmpin;
    }

    /**
     * The TextWatcher callbacks are empty, so registering this view as a watcher has no effect.
     */
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    /**
     * Marks box ndx as filled (white) and, where the mode advances, tints box ndx+1 as the active
     * one; 5 is the last box of a six-box row, so nothing after it is tinted. Every step sits in
     * one try block whose catch discards the exception, so a bad index or a null layout stops the
     * method part-way without reaching the caller.
     */
    public final void highlightNext(EditText[] editTextArray, int ndx) {
        try {
            editTextArray[ndx].getBackground().setTint(getResources().getColor(R.color.tpt_btn_white));
            if (pinMode.equals("setmpin")) {
                if (otpLayout.getVisibility() == View.VISIBLE) {
                    if (ndx != 5) {
                        editTextArray[ndx + 1].getBackground().setTint(getResources().getColor(R.color.tpt_btn_active_color));
                    }
                } else if (setMpinLayout.getVisibility() == View.VISIBLE) {
                    editTextArray[ndx + 1].getBackground().setTint(getResources().getColor(R.color.tpt_btn_active_color));
                }
            } else if (pinMode.equals("GENERATE_DEBIT_CARD_PIN")) {
                if (mpinLayout.getVisibility() == View.VISIBLE) {
                    if (ndx != 5) {
                        editTextArray[ndx + 1].getBackground().setTint(getResources().getColor(R.color.tpt_btn_active_color));
                    }
                } else if (pinLayout.getVisibility() == View.VISIBLE) {
                    if (ndx != 14) {
                        // Joins the trimmed texts of boxes 6-13; exactly eight characters means
                        // the PIN row is full, e.g. seven filled boxes give length 7 and report
                        // false.
                        String str = editTextArray[6].getText().toString().trim() +
                                editTextArray[7].getText().toString().trim() +
                                editTextArray[8].getText().toString().trim() +
                                editTextArray[9].getText().toString().trim() +
                                editTextArray[10].getText().toString().trim() +
                                editTextArray[11].getText().toString().trim() +
                                editTextArray[12].getText().toString().trim() +
                                editTextArray[13].getText().toString().trim();

                        if (str.length() == 8) {
                            bottomSheetListener.getkeyboardCallBack(true);
                        } else {
                            bottomSheetListener.getkeyboardCallBack(false);
                        }
                    }
                }

            } else if (pinMode.equals("GENERATE_CC_PIN")) {
                if (mpinLayout.getVisibility() == View.VISIBLE) {
                    if (ndx != 5) {
                        editTextArray[ndx + 1].getBackground().setTint(getResources().getColor(R.color.tpt_btn_active_color));
                    }
                } else if (pinLayout.getVisibility() == View.VISIBLE) {
                    if (ndx != 14) {
                        // Same eight-box count over boxes 6-13 as the debit-card branch.
                        String str = editTextArray[6].getText().toString().trim() +
                                editTextArray[7].getText().toString().trim() +
                                editTextArray[8].getText().toString().trim() +
                                editTextArray[9].getText().toString().trim() +
                                editTextArray[10].getText().toString().trim() +
                                editTextArray[11].getText().toString().trim() +
                                editTextArray[12].getText().toString().trim() +
                                editTextArray[13].getText().toString().trim();

                        if (str.length() == 8) {
                            bottomSheetListener.getkeyboardCallBack(true);
                        } else {
                            bottomSheetListener.getkeyboardCallBack(false);
                        }
                    }
                }

            } else {
                // Default path: advance the active tint unless box 5, the last of six, was just
                // filled.
                if (ndx != 5) {
                    editTextArray[ndx + 1].getBackground().setTint(getResources().getColor(R.color.tpt_btn_active_color));
                }
            }

        } catch (Exception e) {
            e.getMessage();
        }
    }

    /**
     * Counterpart of highlightNext after a delete: box ndx, now empty, becomes the active one and
     * the box after it is tinted disabled. Example in the default mode: clearing box 2 tints box 2
     * active and box 3 disabled; boxes further right keep the tints from earlier deletes.
     * Exceptions are discarded the same way as in highlightNext.
     */
    public final void disableFollowing(EditText[] editTextArray, int ndx) {
        try {
            String str;
            editTextArray[ndx].getBackground().setTint(getResources().getColor(R.color.tpt_btn_active_color));
            if (pinMode.equals("setmpin")) {
                // 17 is the last box in this mode, so stopping at 16 keeps ndx+1 within 0-17.
                if (ndx <= 16) {
                    editTextArray[ndx + 1].getBackground().setTint(getResources().getColor(R.color.tpt_btn_disable_color));
                }
            } else if (pinMode.equals("GENERATE_DEBIT_CARD_PIN")) {
                if (pinLayout.getVisibility() == View.VISIBLE) {
                    // Card modes change no neighbour tint here; they recount the eight PIN boxes
                    // so the host learns the row is no longer complete.
                    str = editTextArray[6].getText().toString().trim() +
                            editTextArray[7].getText().toString().trim() +
                            editTextArray[8].getText().toString().trim() +
                            editTextArray[9].getText().toString().trim() +
                            editTextArray[10].getText().toString().trim() +
                            editTextArray[11].getText().toString().trim() +
                            editTextArray[12].getText().toString().trim() +
                            editTextArray[13].getText().toString().trim();

                    if (str.length() == 8) {
                        bottomSheetListener.getkeyboardCallBack(true);
                    } else {
                        bottomSheetListener.getkeyboardCallBack(false);
                    }
                }
            } else if (pinMode.equals("GENERATE_CC_PIN")) {
                if (pinLayout.getVisibility() == View.VISIBLE) {
                    str = editTextArray[6].getText().toString().trim() +
                            editTextArray[7].getText().toString().trim() +
                            editTextArray[8].getText().toString().trim() +
                            editTextArray[9].getText().toString().trim() +
                            editTextArray[10].getText().toString().trim() +
                            editTextArray[11].getText().toString().trim() +
                            editTextArray[12].getText().toString().trim() +
                            editTextArray[13].getText().toString().trim();

                    if (str.length() == 8) {
                        bottomSheetListener.getkeyboardCallBack(true);
                    } else {
                        bottomSheetListener.getkeyboardCallBack(false);
                    }
                }
            } else {
                // The bound of 4 keeps ndx+1 within the six boxes 0-5.
                if (ndx <= 4) {
                    editTextArray[ndx + 1].getBackground().setTint(getResources().getColor(R.color.tpt_btn_disable_color));
                }
            }

        } catch (Exception e) {
            e.getMessage();
        }
    }

    // Rejects sequential or repeated-digit PINs and unlocks the slider once both entries match
    public final void validateConfirmPin() {
        // Joins new-PIN boxes 6-11 and confirmation boxes 12-17; the last box of each group is
        // appended without trimming.
        StringBuilder setBuilder = new StringBuilder();
        setBuilder = PinTextUtils.appendText(pinBoxes[6], setBuilder);
        setBuilder = PinTextUtils.appendText(pinBoxes[7], setBuilder);
        setBuilder = PinTextUtils.appendText(pinBoxes[8], setBuilder);
        setBuilder = PinTextUtils.appendText(pinBoxes[9], setBuilder);
        String Set6digitPinData = PinTextUtils.appendText(pinBoxes[10], setBuilder)
                .append(pinBoxes[11].getText().toString())
                .toString();

        StringBuilder confirmBuilder = new StringBuilder();
        confirmBuilder = PinTextUtils.appendText(pinBoxes[12], confirmBuilder);
        confirmBuilder = PinTextUtils.appendText(pinBoxes[13], confirmBuilder);
        confirmBuilder = PinTextUtils.appendText(pinBoxes[14], confirmBuilder);
        confirmBuilder = PinTextUtils.appendText(pinBoxes[15], confirmBuilder);
        String Confirm6digitPinData = PinTextUtils.appendText(pinBoxes[16], confirmBuilder)
                .append(pinBoxes[17].getText().toString())
                .toString();


        if (Set6digitPinData.length() == 6) {

            // String.matches needs the whole string to equal one alternative, so only these ten
            // ascending or descending runs are rejected; "123457" passes.
            String pattern1 = "012345|123456|234567|345678|456789|543210|654321|765432|876543|987654";
            if (!Set6digitPinData.matches(pattern1)) {
                // Matches a whole string of one letter or digit repeated three or more times,
                // which for six characters means all six the same, e.g. "777777"; "777778" passes.
                String patternStr2 = "\\b([a-zA-Z0-9])\\1\\1+\\b";

                Pattern pattern = Pattern.compile(patternStr2);
                Matcher matcher = pattern.matcher(Set6digitPinData);
                if (!matcher.matches()) {
                    // Passing both rules hides the first error; the confirmation is compared only
                    // once it too has six characters.
                    pinError.setVisibility(View.INVISIBLE);
                    if (Confirm6digitPinData.length() == 6) {
                        if (Set6digitPinData.equals(Confirm6digitPinData)) {
                            // Unlocking and the active colours happen only on an exact string
                            // match, e.g. "135790" entered twice.
                            slideView.setLocked(false);
                            slideView.setOuterColor(ContextCompat.getColor(getContext(), R.color.tpt_btn_active_color));
                            slideView.setIconColor(ContextCompat.getColor(getContext(), R.color.tpt_btn_active_color));
                        } else {
                            disableSlider();
                            // A full but different confirmation locks the slider and shows the
                            // confirmation error.
                            confirmPinError.setVisibility(View.VISIBLE);
                        }
                    } else {
                        // An incomplete confirmation keeps the slider locked and collapses its
                        // error label.
                        disableSlider();
                        confirmPinError.setVisibility(View.GONE);
                    }
                } else {
                    disableSlider();
                    pinError.setText(context.getString(R.string.All_digits_should_not_be_same_tpt));
                    pinError.setVisibility(View.VISIBLE);
                }

            } else {
                disableSlider();
                pinError.setText(context.getString(R.string.Sequential_PIN_not_allowed_tpt));
                pinError.setVisibility(View.VISIBLE);
            }

        } else {
            // An incomplete new PIN hides both errors and keeps the slider locked; e.g. five
            // digits give length 5 and land here.
            disableSlider();
            pinError.setVisibility(View.INVISIBLE);
            confirmPinError.setVisibility(View.GONE);

        }
    }

    /**
     * Locks the slide control and greys both its outer and icon colours; every failing or
     * incomplete path in validateConfirmPin goes through here, so each leaves the slider locked.
     */
    public final void disableSlider() {
        slideView.setLocked(true);
        slideView.setOuterColor(ContextCompat.getColor(getContext(), R.color.tpt_slide_disable_color));
        slideView.setIconColor(ContextCompat.getColor(getContext(), R.color.tpt_slide_disable_color));
    }


}
