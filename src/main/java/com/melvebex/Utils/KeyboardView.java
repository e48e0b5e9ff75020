/*
 * Turns an inflated numeric keypad layout into a custom on-screen keyboard that writes digits
 * either into a row of single-character PIN boxes or into one ID-number field, chosen by the mode
 * string in type. Before any tap, the caller must set the input connection and call one of
 * setEditTextArray, setAuthenticationEditTextArray or inItAadhaar; the "setmpin" mode also needs
 * getLayouts. onClick maps a digit button through buttonValues and writes it into the first empty
 * box of whichever section is visible. Delete clears the last filled box, and done calls the
 * listener. After each change, highlightBox or dimNextBox retints the touched box and its
 * neighbour, reading the same pinBoxes, type and container visibility that onClick used.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.melvebex.listeners.EditTextLengthUtils;
import com.melvebex.listeners.TextFieldUtils;
import com.melvebex.listeners.KeyboardInputFilter;
import com.melvebex.R;
import com.melvebex.interfaces.KeyBoardListner;

/**
 * The TextWatcher callbacks below are all empty, so every keypad behaviour comes from onClick and
 * the setters.
 */
public class KeyboardView extends FrameLayout implements View.OnClickListener, TextWatcher {

    /**
     * Raw SparseArray from button view id to digit string, filled in the constructor; onClick
     * casts each lookup to String, and the delete and done buttons have no entry.
     */
    public final SparseArray buttonValues;
    public final String symbolTable = "+(/)N,*;#.-_";
    /**
     * Holds a reference to this keyboard and is installed on the ID field by inItAadhaar, next to
     * a 14-character length limit.
     */
    public final KeyboardInputFilter filter = new KeyboardInputFilter(this);
    /**
     * Stays null until setInputConnection is called, and while it is null onClick ignores every
     * tap; each digit tap also commits its digit through it.
     */
    public InputConnection inputConnection;
    /**
     * Index ranges per mode as used in onClick: "setmpin" uses 0-5, 6-11 and 12-17 for its three
     * layouts; GENERATE_DEBIT_CARD_PIN types into 0-5, 6-13 and 9-13; any other mode uses 0-5.
     */
    public EditText[] pinBoxes;
    public EditText aadhaarField;
    /**
     * Mode string compared with "setmpin", "AadhaarInfo" and "GENERATE_DEBIT_CARD_PIN", where any
     * other value takes the six-box path; onClick calls type.equals, so it must be set before the
     * first tap with a connection present.
     */
    public String type;

    /**
     * Supplied by getLayouts and read only in "setmpin" mode, where whichever of these is visible
     * decides which range of pinBoxes a key press touches.
     */
    public RelativeLayout otpLayout,mpinLayout,confirmMpinLayout;
    /**
     * Supplied by setAuthenticationEditTextArray and read only in GENERATE_DEBIT_CARD_PIN mode, in
     * the same role as the RelativeLayouts above.
     */
    public LinearLayout pinContainer,mpinContainer,confirmPinContainer;
    /**
     * Receives getDonekeyboardCallBack when the done button is tapped; set through setInItListner.
     */
    public KeyBoardListner listener;

    /**
     * Delegates to the three-argument constructor with no attributes and default style 0.
     */
    public KeyboardView(Context context) {
        this(context, null, 0);
    }

    /**
     * Used for inflation from XML; delegates with default style 0.
     */
    public KeyboardView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Inflates R.layout.keyboard with attachToRoot true, so the buttons become children of this
     * view and findViewById can reach them. It then registers this view as the click listener for
     * the ten digits, delete and done, and records each digit's value.
     */
    public KeyboardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Must exist before the put calls below, because the final field is assigned only here.
        buttonValues = new SparseArray();

        LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(R.layout.keyboard, this, true);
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
        ((ImageView) findViewById(R.id.btn_done)).setOnClickListener(this);

        // Set button values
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
     * Dispatches on the tapped view's id in three ways: the delete button, the done button, or
     * else a digit key.
     */
    @Override
    public void onClick(View v) {
        // Every branch writes through the connection or the boxes, so no tap has any effect until
        // setInputConnection has supplied one.
        if (inputConnection == null) {
            return;
        }

        // Delete scans the visible section backwards from its last box, clears the first non-empty
        // box, stores its index in lst, then calls dimNextBox. Example in "setmpin" with
        // mpinLayout visible and boxes 6-8 filled: boxes 11, 10 and 9 are empty, so box 8 is
        // cleared, lst = 8, and dimNextBox tints box 8 active and box 9 disabled.
        if (v.getId() == R.id.dlt_btn) {
            // Starts at 0, so when every box of the section is empty nothing is cleared and
            // dimNextBox is handed index 0.
            int lst = 0;
            if (type.equals("setmpin")) {

                // Visibility is checked confirm first, then mpin, then otp, so only the first
                // visible layout in that order is edited.
                if (confirmMpinLayout.getVisibility() == View.VISIBLE) {

                    if (!TextFieldUtils.textEquals(pinBoxes[17], "")) {
                        pinBoxes[17].setText("");
                        lst = 17;
                    } else if (!TextFieldUtils.textEquals(pinBoxes[16], "")) {
                        pinBoxes[16].setText("");
                        lst = 16;
                    } else if (!TextFieldUtils.textEquals(pinBoxes[15], "")) {
                        pinBoxes[15].setText("");
                        lst = 15;
                    } else if (!TextFieldUtils.textEquals(pinBoxes[14], "")) {
                        pinBoxes[14].setText("");
                        lst = 14;
                    } else if (!TextFieldUtils.textEquals(pinBoxes[13], "")) {
                        pinBoxes[13].setText("");
                        lst = 13;
                    } else if (!TextFieldUtils.textEquals(pinBoxes[12], "")) {
                        pinBoxes[12].setText("");

                        lst = 12;
                    }
                    dimNextBox(pinBoxes, lst);
                } else if (mpinLayout.getVisibility() == View.VISIBLE) {

                    if (!TextFieldUtils.textEquals(pinBoxes[11], "")) {
                        pinBoxes[11].setText("");
                        lst = 11;
                    } else if (!TextFieldUtils.textEquals(pinBoxes[10], "")) {
                        pinBoxes[10].setText("");
                        lst = 10;
                    } else if (!TextFieldUtils.textEquals(pinBoxes[9], "")) {
                        pinBoxes[9].setText("");
                        lst = 9;
                    } else if (!TextFieldUtils.textEquals(pinBoxes[8], "")) {
                        pinBoxes[8].setText("");
                        lst = 8;
                    } else if (!TextFieldUtils.textEquals(pinBoxes[7], "")) {
                        pinBoxes[7].setText("");
                        lst = 7;
                    } else if (!TextFieldUtils.textEquals(pinBoxes[6], "")) {
                        pinBoxes[6].setText("");
                        lst = 6;
                    }
                    dimNextBox(pinBoxes, lst);
                } else if (otpLayout.getVisibility() == View.VISIBLE) {

                    if (!TextFieldUtils.textEquals(pinBoxes[5], "")) {
                        pinBoxes[5].setText("");
                        lst = 5;
                    } else if (!TextFieldUtils.textEquals(pinBoxes[4], "")) {
                        pinBoxes[4].setText("");
                        lst = 4;
                    } else if (!TextFieldUtils.textEquals(pinBoxes[3], "")) {
                        pinBoxes[3].setText("");
                        lst = 3;
                    } else if (!TextFieldUtils.textEquals(pinBoxes[2], "")) {
                        pinBoxes[2].setText("");
                        lst = 2;
                    } else if (!TextFieldUtils.textEquals(pinBoxes[1], "")) {
                        pinBoxes[1].setText("");
                        lst = 1;
                    } else if (!TextFieldUtils.textEquals(pinBoxes[0], "")) {
                        pinBoxes[0].setText("");
                        lst = 0;
                    }
                    dimNextBox(pinBoxes, lst);
                }
            } else if (type.equals("AadhaarInfo")) {
                // In this mode delete goes through the input connection instead of the PIN boxes;
                // flag 0 asks for the selected text without styling.
                CharSequence selectedText = inputConnection.getSelectedText(0);

                if (TextUtils.isEmpty(selectedText)) {
                    // no selection, so delete previous character
                    inputConnection.deleteSurroundingText(1, 0);
                } else {
                    // Committing an empty string replaces the current selection, so a selected
                    // range is removed as a whole.
                    inputConnection.commitText("", 1);
                }

            } else if (type.equals("GENERATE_DEBIT_CARD_PIN")) {


                // With pinContainer visible, boxes 13 down to 6 are cleared one per tap; this
                // container is checked before mpinContainer.
                if (pinContainer.getVisibility() == View.VISIBLE) {

                    if (!TextFieldUtils.textEquals(pinBoxes[13], "")) {
                        pinBoxes[13].setText("");
                        lst = 13;
                    } else if (!TextFieldUtils.textEquals(pinBoxes[12], "")) {
                        pinBoxes[12].setText("");
                        lst = 12;
                    } else if (!TextFieldUtils.textEquals(pinBoxes[11], "")) {
                        pinBoxes[11].setText("");
                        lst = 11;
                    } else if (!TextFieldUtils.textEquals(pinBoxes[10], "")) {
                        pinBoxes[10].setText("");
                        lst = 10;
                    } else if (!TextFieldUtils.textEquals(pinBoxes[9], "")) {
                        pinBoxes[9].setText("");
                        lst = 9;
                    } else if (!TextFieldUtils.textEquals(pinBoxes[8], "")) {
                        pinBoxes[8].setText("");
                        lst = 8;
                    } else if (!TextFieldUtils.textEquals(pinBoxes[7], "")) {
                        pinBoxes[7].setText("");
                        lst = 7;
                    } else if (!TextFieldUtils.textEquals(pinBoxes[6], "")) {
                        pinBoxes[6].setText("");
                        lst = 6;
                    }
                    dimNextBox(pinBoxes, lst);
                } else if (mpinContainer.getVisibility() == View.VISIBLE) {

                    // With mpinContainer visible, boxes 5 down to 0 are cleared.
                    if (!TextFieldUtils.textEquals(pinBoxes[5], "")) {

                        pinBoxes[5].setText("");
                        lst = 5;
                    } else if (!TextFieldUtils.textEquals(pinBoxes[4], "")) {
                        pinBoxes[4].setText("");
                        lst = 4;
                    } else if (!TextFieldUtils.textEquals(pinBoxes[3], "")) {
                        pinBoxes[3].setText("");
                        lst = 3;
                    } else if (!TextFieldUtils.textEquals(pinBoxes[2], "")) {
                        pinBoxes[2].setText("");
                        lst = 2;
                    } else if (!TextFieldUtils.textEquals(pinBoxes[1], "")) {
                        pinBoxes[1].setText("");
                        lst = 1;
                    } else if (!TextFieldUtils.textEquals(pinBoxes[0], "")) {
                        pinBoxes[0].setText("");
                        lst = 0;
                    }
                    dimNextBox(pinBoxes, lst);
                } else if (confirmPinContainer.getVisibility() == View.VISIBLE) {

                    // With confirmPinContainer visible, only boxes 13 down to 9 are cleared.
                    if (!TextFieldUtils.textEquals(pinBoxes[13], "")) {
                        pinBoxes[13].setText("");
                        lst = 13;
                    } else if (!TextFieldUtils.textEquals(pinBoxes[12], "")) {
                        pinBoxes[12].setText("");
                        lst = 12;
                    } else if (!TextFieldUtils.textEquals(pinBoxes[11], "")) {
                        pinBoxes[11].setText("");
                        lst = 11;
                    } else if (!TextFieldUtils.textEquals(pinBoxes[10], "")) {
                        pinBoxes[10].setText("");
                        lst = 10;
                    } else if (!TextFieldUtils.textEquals(pinBoxes[9], "")) {
                        pinBoxes[9].setText("");
                        lst = 9;
                    }
                    dimNextBox(pinBoxes, lst);
                }
            } else {


                // Any other mode works on a single six-box row, 0-5.
                if (!TextFieldUtils.textEquals(pinBoxes[5], "")) {
                    pinBoxes[5].setText("");
                    lst = 5;
                } else if (!TextFieldUtils.textEquals(pinBoxes[4], "")) {
                    pinBoxes[4].setText("");
                    lst = 4;
                } else if (!TextFieldUtils.textEquals(pinBoxes[3], "")) {
                    pinBoxes[3].setText("");
                    lst = 3;
                } else if (!TextFieldUtils.textEquals(pinBoxes[2], "")) {
                    pinBoxes[2].setText("");
                    lst = 2;
                } else if (!TextFieldUtils.textEquals(pinBoxes[1], "")) {
                    pinBoxes[1].setText("");
                    lst = 1;
                } else if (!TextFieldUtils.textEquals(pinBoxes[0], "")) {
                    pinBoxes[0].setText("");
                    lst = 0;
                }
                dimNextBox(pinBoxes, lst);
            }

        } else if (v.getId() == R.id.btn_done) {
            // There is no null check here, so setInItListner must have been called before the done
            // button is tapped.
            listener.getDonekeyboardCallBack();
        } else {

            // Only the ten digit buttons reach this branch, since the constructor wires just them,
            // delete and done to this listener, so value is one of "0" to "9".
            String value = (String) buttonValues.get(v.getId());
            // Stays -1 when every box of the section is already filled, and the checks below then
            // skip highlightBox.
            int i = -1;

            if (type.equals("setmpin")) {
                // Typing checks otp, then mpin, then confirm, which is the reverse of the delete
                // order, and fills the first empty box scanning forwards.
                if (otpLayout.getVisibility() == View.VISIBLE) {
                    if (TextFieldUtils.textEquals(pinBoxes[0], "")) {
                        pinBoxes[0].setText(value);
                        i = 0;
                    } else if (TextFieldUtils.textEquals(pinBoxes[1], "")) {
                        pinBoxes[1].setText(value);
                        i = 1;
                    } else if (TextFieldUtils.textEquals(pinBoxes[2], "")) {
                        pinBoxes[2].setText(value);
                        i = 2;
                    } else if (TextFieldUtils.textEquals(pinBoxes[3], "")) {
                        pinBoxes[3].setText(value);
                        i = 3;
                    } else if (TextFieldUtils.textEquals(pinBoxes[4], "")) {
                        pinBoxes[4].setText(value);
                        i = 4;
                    } else if (TextFieldUtils.textEquals(pinBoxes[5], "")) {
                        pinBoxes[5].setText(value);
                        i = 5;
                    }

                    // Example: boxes 0 and 1 filled, so box 2 takes the digit, i = 2, and
                    // highlightBox whitens box 2 and tints box 3 active.
                    if (i != -1) {
                        highlightBox(pinBoxes, i);
                    }
                }else if(((View)mpinLayout).getVisibility() == View.VISIBLE){
                    if (TextFieldUtils.textEquals(pinBoxes[6], "")) {
                        pinBoxes[6].setText(value);
                        i = 6;
                    } else if (TextFieldUtils.textEquals(pinBoxes[7], "")) {
                        pinBoxes[7].setText(value);
                        i = 7;
                    } else if (TextFieldUtils.textEquals(pinBoxes[8], "")) {
                        pinBoxes[8].setText(value);
                        i = 8;
                    } else if (TextFieldUtils.textEquals(pinBoxes[9], "")) {
                        pinBoxes[9].setText(value);
                        i = 9;
                    } else if (TextFieldUtils.textEquals(pinBoxes[10], "")) {
                        pinBoxes[10].setText(value);
                        i = 10;
                    } else if (TextFieldUtils.textEquals(pinBoxes[11], "")) {
                        pinBoxes[11].setText(value);
                        i = 11;
                    }

                    // After a write here i is 6 to 11, so highlighting runs for any box filled in
                    // this section.
                    if (i > 5 && i != -1) {
                        highlightBox(pinBoxes, i);
                    }
                }else if(((View)confirmMpinLayout).getVisibility() == View.VISIBLE){
                    if (TextFieldUtils.textEquals(pinBoxes[12], "")) {
                        pinBoxes[12].setText(value);
                        i = 12;
                    } else if (TextFieldUtils.textEquals(pinBoxes[13], "")) {
                        pinBoxes[13].setText(value);
                        i = 13;
                    } else if (TextFieldUtils.textEquals(pinBoxes[14], "")) {
                        pinBoxes[14].setText(value);
                        i = 14;
                    } else if (TextFieldUtils.textEquals(pinBoxes[15], "")) {
                        pinBoxes[15].setText(value);
                        i = 15;
                    } else if (TextFieldUtils.textEquals(pinBoxes[16], "")) {
                        pinBoxes[16].setText(value);
                        i = 16;
                    } else if (TextFieldUtils.textEquals(pinBoxes[17], "")) {
                        pinBoxes[17].setText(value);
                        i = 17;
                    }

                    // Example: boxes 12-16 filled, so box 17 takes the digit and highlightBox
                    // whitens it; since 17 is this section's last box, no next box is tinted.
                    if (i > 11 && i != -1) {
                        highlightBox(pinBoxes, i);
                    }
                }

            }
            else if (type.equals("GENERATE_DEBIT_CARD_PIN")) {

                // For typing, mpinContainer is checked before pinContainer, while delete checks
                // pinContainer first.
                if (mpinContainer.getVisibility() == View.VISIBLE) {
                    if (TextFieldUtils.textEquals(pinBoxes[0], "")) {
                        pinBoxes[0].setText(value);
                        i = 0;
                    } else if (TextFieldUtils.textEquals(pinBoxes[1], "")) {
                        pinBoxes[1].setText(value);
                        i = 1;
                    } else if (TextFieldUtils.textEquals(pinBoxes[2], "")) {
                        pinBoxes[2].setText(value);
                        i = 2;
                    } else if (TextFieldUtils.textEquals(pinBoxes[3], "")) {
                        pinBoxes[3].setText(value);
                        i = 3;
                    } else if (TextFieldUtils.textEquals(pinBoxes[4], "")) {
                        pinBoxes[4].setText(value);
                        i = 4;
                    } else if (TextFieldUtils.textEquals(pinBoxes[5], "")) {
                        pinBoxes[5].setText(value);
                        i = 5;
                    }

                    if (i != -1) {
                        highlightBox(pinBoxes, i);
                    }
                } else if (pinContainer.getVisibility() == View.VISIBLE) {
                    // This section spans eight boxes, 6 to 13.
                    if (TextFieldUtils.textEquals(pinBoxes[6], "")) {
                        pinBoxes[6].setText(value);
                        i = 6;
                    } else if (TextFieldUtils.textEquals(pinBoxes[7], "")) {
                        pinBoxes[7].setText(value);
                        i = 7;
                    } else if (TextFieldUtils.textEquals(pinBoxes[8], "")) {
                        pinBoxes[8].setText(value);
                        i = 8;
                    } else if (TextFieldUtils.textEquals(pinBoxes[9], "")) {
                        pinBoxes[9].setText(value);
                        i = 9;
                    } else if (TextFieldUtils.textEquals(pinBoxes[10], "")) {
                        pinBoxes[10].setText(value);
                        i = 10;
                    } else if (TextFieldUtils.textEquals(pinBoxes[11], "")) {
                        pinBoxes[11].setText(value);
                        i = 11;
                    } else if (TextFieldUtils.textEquals(pinBoxes[12], "")) {
                        pinBoxes[12].setText(value);
                        i = 12;
                    } else if (TextFieldUtils.textEquals(pinBoxes[13], "")) {
                        pinBoxes[13].setText(value);
                        i = 13;
                    }

                    if (i > 5 && i != -1) {
                        highlightBox(pinBoxes, i);
                    }

                } else if (confirmPinContainer.getVisibility() == View.VISIBLE) {
                    // The confirm section starts at box 9 and ends at box 13.
                    if (TextFieldUtils.textEquals(pinBoxes[9], "")) {
                        pinBoxes[9].setText(value);
                        i = 9;
                    } else if (TextFieldUtils.textEquals(pinBoxes[10], "")) {
                        pinBoxes[10].setText(value);
                        i = 10;
                    } else if (TextFieldUtils.textEquals(pinBoxes[11], "")) {
                        pinBoxes[11].setText(value);
                        i = 11;
                    } else if (TextFieldUtils.textEquals(pinBoxes[12], "")) {
                        pinBoxes[12].setText(value);
                        i = 12;
                    } else if (TextFieldUtils.textEquals(pinBoxes[13], "")) {
                        pinBoxes[13].setText(value);
                        i = 13;
                    }

                    if (i > 5 && i != -1) {
                        highlightBox(pinBoxes, i);
                    }

                }
            } else if (type.equals("AadhaarInfo")) {
                // Only when the measured length is greater than 14 is the field's text replaced by
                // the digit. Otherwise the digit reaches the field only through the commitText
                // call below, subject to its filters.
                int charCountNew = EditTextLengthUtils.getTextLength(aadhaarField);

                if (charCountNew > 14) {
                    aadhaarField.setText(value);
                }
            } else {
                // Default six-box path, filling boxes 0 to 5 in order.
                if (TextFieldUtils.textEquals(pinBoxes[0], "")) {
                    pinBoxes[0].setText(value);
                    i = 0;
                } else if (TextFieldUtils.textEquals(pinBoxes[1], "")) {
                    pinBoxes[1].setText(value);
                    i = 1;
                } else if (TextFieldUtils.textEquals(pinBoxes[2], "")) {
                    pinBoxes[2].setText(value);
                    i = 2;
                } else if (TextFieldUtils.textEquals(pinBoxes[3], "")) {
                    pinBoxes[3].setText(value);
                    i = 3;
                } else if (TextFieldUtils.textEquals(pinBoxes[4], "")) {
                    pinBoxes[4].setText(value);
                    i = 4;
                } else if (TextFieldUtils.textEquals(pinBoxes[5], "")) {
                    pinBoxes[5].setText(value);
                    i = 5;
                }
                highlightBox(pinBoxes, i);

            }
            // Every digit path ends here, committing the digit through the connection with
            // newCursorPosition 1, which leaves the cursor just after the inserted text.
            inputConnection.commitText((String) value, 1);
        }
    }

    /**
     * Must be called before any tap has an effect, since onClick returns early while the
     * connection is null.
     */
    public void setInputConnection(InputConnection ic) {
        inputConnection = ic;
    }

    /**
     * Sets the receiver for the done button; onClick does not check it for null.
     */
    public void setInItListner(KeyBoardListner keyBoardListner) {
        this.listener = keyBoardListner;
    }

    /**
     * Used for the default and "setmpin" modes; "setmpin" also needs getLayouts, or the visibility
     * checks in onClick have no layouts to read.
     */
    public void setEditTextArray(EditText[] pinTexts, String type) {
        pinBoxes = pinTexts;
        this.type = type;
    }

    /**
     * Parameter order is mpin, pin, confirmMpin, and each is stored in the field whose name
     * matches.
     */
    public void setAuthenticationEditTextArray(EditText[] pinTexts, String type,LinearLayout mpin,LinearLayout pin,LinearLayout confirmMpin) {
        pinBoxes = pinTexts;
        this.type = type;
        this.mpinContainer=mpin;
        this.pinContainer=pin;
        this.confirmPinContainer=confirmMpin;
    }

    /**
     * setFilters replaces any filters already on the field, so it keeps only the keyboard filter
     * and a 14-character LengthFilter.
     */
    public void inItAadhaar(EditText aadhaarNumber, String type) {
        aadhaarField = aadhaarNumber;
        this.type = type;
        aadhaarField.setFilters(new InputFilter[]{filter, new InputFilter.LengthFilter(14)});
    }

    /**
     * Stores the three "setmpin" layouts and returns nothing.
     */
    public void getLayouts(RelativeLayout otpLayout,RelativeLayout mpinLayout,RelativeLayout confirmMpinlayout ){
        this.otpLayout=otpLayout;
        this.mpinLayout=mpinLayout;
        this.confirmMpinLayout=confirmMpinlayout;
    }


    /**
     * Empty: text changes are not observed.
     */
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    /**
     * Empty, like the other watcher callbacks.
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    /**
     * Empty; the view is never registered as a watcher in the shown code.
     */
    @Override
    public void afterTextChanged(Editable editable) {


    }

    /**
     * Marks box lst as filled by tinting it white and setting text size 45 (scaled pixels). It
     * then tints box lst + 1 active unless lst is the last box of the visible section. Example,
     * default mode: lst = 2 tints box 3 active, while lst = 5 changes only box 5.
     */
    public final void highlightBox(EditText[] editText, int lst) {

        try {
            editText[lst].getBackground().setTint(getResources().getColor(R.color.tpt_btn_white));
            editText[lst].setTextSize(45);

            // The last-box index per section mirrors the ranges written in onClick: 5, 11 and 17
            // for "setmpin".
            if (type.equals("setmpin"))
            {
                if(((View)otpLayout).getVisibility() == View.VISIBLE){
                    if (lst != 5) {
                        editText[lst + 1].getBackground().setTint(getResources().getColor(R.color.tpt_btn_active_color));
                    }
                }else if(((View)mpinLayout).getVisibility() == View.VISIBLE){
                    if (lst != 11) {
                        editText[lst + 1].getBackground().setTint(getResources().getColor(R.color.tpt_btn_active_color));
                    }
                }else if(((View)confirmMpinLayout).getVisibility() == View.VISIBLE){
                    if (lst != 17) {
                        editText[lst + 1].getBackground().setTint(getResources().getColor(R.color.tpt_btn_active_color));
                    }
                }

            } else if (type.equals("GENERATE_DEBIT_CARD_PIN"))
            {
                // In GENERATE_DEBIT_CARD_PIN, box 5 ends the mpin section and box 13 ends both of
                // the others.
                if (mpinContainer.getVisibility() == View.VISIBLE) {

                    if (lst != 5) {
                        editText[lst + 1].getBackground().setTint(getResources().getColor(R.color.tpt_btn_active_color));
                    }
                } else if (pinContainer.getVisibility() == View.VISIBLE) {

                    if (lst != 13) {
                        editText[lst + 1].getBackground().setTint(getResources().getColor(R.color.tpt_btn_active_color));
                    }
                } else if (confirmPinContainer.getVisibility() == View.VISIBLE) {

                    if (lst != 13) {
                        editText[lst + 1].getBackground().setTint(getResources().getColor(R.color.tpt_btn_active_color));
                    }
                }

            } else
            {

                // The default six-box row ends at index 5.
                if (lst != 5) {
                    editText[lst + 1].getBackground().setTint(getResources().getColor(R.color.tpt_btn_active_color));
                }

            }
        } catch (Exception e) {
            // Any exception is caught and its message discarded, so a failing tint leaves the
            // boxes as they were at that point, without any report.
            e.getMessage();
        }


    }

    /**
     * Called after a delete: the cleared box is tinted active, as the next one to fill, and the
     * box after it disabled. In "setmpin", lst at most 16 keeps lst + 1 within 0-17; elsewhere lst
     * at most 4 keeps it within 0-5. Example, default mode: clearing box 3 tints box 3 active and
     * box 4 disabled.
     */
    public final void dimNextBox(EditText[] pinBoxes, int lst) {

        try {
            pinBoxes[lst].getBackground().setTint(getResources().getColor(R.color.tpt_btn_active_color));

            if (type.equals("setmpin")) {
                if (lst <= 16) {
                    pinBoxes[lst + 1].getBackground().setTint(getResources().getColor(R.color.tpt_btn_disable_color));
                }
            } else {
                // For GENERATE_DEBIT_CARD_PIN this limit also applies, so when a box at index 5 or
                // higher is cleared only that box is retinted.
                if (lst <= 4) {
                    pinBoxes[lst + 1].getBackground().setTint(getResources().getColor(R.color.tpt_btn_disable_color));
                }
            }
        } catch (Exception e) {
            // As in highlightBox, any exception is caught and ignored.
            e.getMessage();
        }

    }
}
