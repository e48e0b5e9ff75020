/*
 * Provides an on-screen digit keypad, inflated from authentication_sheet_keyboard, that writes
 * digits either into a caller-supplied array of single-character EditText boxes or into one
 * Aadhaar EditText, depending on a mode string. Callers first hand over an InputConnection, the
 * target views and the mode through the setter methods. After that, onClick routes each key press
 * by mode and by which container layout is visible. Digit keys fill the first empty box of the
 * visible group and move the highlight forward through highlightPinBox, while the delete key
 * clears the last filled box and steps the highlight back through resetBoxTint. In the debit-card
 * PIN mode, updateOkButton compares two four-digit entries after each change and either enables
 * the OK control or shows an error.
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

import com.melvebex.listeners.AuthKeyboardInputFilter;
import com.melvebex.listeners.EditTextLengthUtils;
import com.melvebex.listeners.PinTextUtils;
import com.melvebex.listeners.TextFieldUtils;
import com.melvebex.R;
import com.melvebex.interfaces.KeyBoardListner;

public class AuthenticationKeyboardView extends FrameLayout implements View.OnClickListener, TextWatcher {

    /**
     * Receives every committed digit and the Aadhaar delete operations; while it is null, onClick
     * ignores every key press.
     */
    public InputConnection inputConnection;

    /**
     * Maps each digit button's view id to its digit string; the delete button has no entry, so
     * lookups are made only for digit keys.
     */
    public final SparseArray buttonValues;
    /**
     * One box per digit, indexed across groups: in "setmpin" mode 0-5, 6-11 and 12-17 belong to
     * the OTP, set-MPIN and confirm-MPIN layouts; in "GENERATE_DEBIT_CARD_PIN" mode 0-5 belong to
     * the MPIN layout and 6-13 to the PIN layout, with updateOkButton reading 6-9 and 10-13 as two
     * four-digit entries; other modes use 0-5.
     */
    public EditText[] pinBoxes;
    public EditText aadhaarEditText;
    /**
     * Mode string dereferenced with equals in onClick and highlightPinBox, so setEditTextArray,
     * setAuthenticationEditTextArray or inItAadhaar must set it before the first key press.
     */
    public String type;
    /**
     * Debit-card mode containers: mpinLayout holds boxes 0-5, pinLayout holds boxes 6-13, and
     * okLayout is the control that updateOkButton enables or disables.
     */
    public LinearLayout mpinLayout,pinLayout,okLayout;
    /**
     * Containers whose visibility selects the active box group in "setmpin" mode; getLayouts sets
     * them.
     */
    public RelativeLayout otpLayout,setMpinLayout,confirmMpinLayout;
    /**
     * Built with a reference to this view and applied to the Aadhaar field in inItAadhaar,
     * together with a 14-character length limit.
     */
    public final AuthKeyboardInputFilter digitFilter = new AuthKeyboardInputFilter(AuthenticationKeyboardView.this);
    public final String specialChars = "+(/)N,*;#" + "."+ "-"+ "_";
    public LinearLayout confirmCardMpinLayout;
    public KeyBoardListner keyBoardListener;
    public final Context context;
    /**
     * Shown by updateOkButton when two complete four-digit entries differ, and hidden when either
     * entry is incomplete.
     */
    public TextView errorText;

    public AuthenticationKeyboardView(Context context) {
        this(context, null, 0);
    }

    public AuthenticationKeyboardView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Every constructor ends here; the layout is inflated into this FrameLayout before the buttons
     * are looked up, because findViewById searches the inflated children.
     */
    public AuthenticationKeyboardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        buttonValues = new SparseArray();
        this.context=context;
        LayoutInflater.from(context).inflate(R.layout.authentication_sheet_keyboard, this, true);

        // Registers this view as the listener for the ten digit keys and delete; all routing then
        // happens in onClick by view id.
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

        // Pairs each button id with the text committed for it; for example, button_7 yields "7".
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

    @Override
    public void onClick(View v) {
        // Without an input connection no key is handled at all, neither delete nor digit, so
        // setInputConnection must run before the keyboard is used.
        if (inputConnection == null) return;

        // Delete key: in the PIN modes this clears the highest-indexed filled box of the visible
        // group, scanning backwards from that group's last box.
        if (v.getId() == R.id.dlt_btn) {
            // Visible layouts are tested in the order confirm, set, OTP; the first visible one
            // decides the group, and only its boxes are touched.
            if(type.equals("setmpin")){
                // tag ends as the index just cleared, and resetBoxTint then makes that box active
                // and greys the box after it. Example: with boxes 12-14 filled, box 14 is cleared,
                // tag becomes 14, box 14 turns active and box 15 turns disabled.
                int tag=0;
                if(confirmMpinLayout.getVisibility()==VISIBLE){
                    if(!TextFieldUtils.textEquals(pinBoxes[17], "")){
                        pinBoxes[17].setText("");
                        tag=17;
                    } else if(!TextFieldUtils.textEquals(pinBoxes[16], "")){
                        pinBoxes[16].setText("");
                        tag=16;
                    } else if(!TextFieldUtils.textEquals(pinBoxes[15], "")){
                        pinBoxes[15].setText("");
                        tag=15;
                    } else if(!TextFieldUtils.textEquals(pinBoxes[14], "")){
                        pinBoxes[14].setText("");
                        tag=14;
                    } else if(!TextFieldUtils.textEquals(pinBoxes[13], "")){
                        pinBoxes[13].setText("");
                        tag=13;
                    } else if(!TextFieldUtils.textEquals(pinBoxes[12], "")){
                        pinBoxes[12].setText("");
                        tag=12;
                    }
                    resetBoxTint(pinBoxes, tag);

                }else if(setMpinLayout.getVisibility()==VISIBLE){
                    if(!TextFieldUtils.textEquals(pinBoxes[11], "")){
                        pinBoxes[11].setText("");
                        tag=11;
                    } else if(!TextFieldUtils.textEquals(pinBoxes[10], "")){
                        pinBoxes[10].setText("");
                        tag=10;
                    } else if(!TextFieldUtils.textEquals(pinBoxes[9], "")){
                        pinBoxes[9].setText("");
                        tag=9;
                    } else if(!TextFieldUtils.textEquals(pinBoxes[8], "")){
                        pinBoxes[8].setText("");
                        tag=8;
                    } else if(!TextFieldUtils.textEquals(pinBoxes[7], "")){
                        pinBoxes[7].setText("");
                        tag=7;
                    } else if(!TextFieldUtils.textEquals(pinBoxes[6], "")){
                        pinBoxes[6].setText("");
                        tag=6;
                    }
                    resetBoxTint(pinBoxes, tag);

                }
                else if(otpLayout.getVisibility()==VISIBLE){
                    if(!TextFieldUtils.textEquals(pinBoxes[5], "")){
                        pinBoxes[5].setText("");
                        tag=5;
                    } else if(!TextFieldUtils.textEquals(pinBoxes[4], "")){
                        pinBoxes[4].setText("");
                        tag=4;
                    } else if(!TextFieldUtils.textEquals(pinBoxes[3], "")){
                        pinBoxes[3].setText("");
                        tag=3;
                    } else if(!TextFieldUtils.textEquals(pinBoxes[2], "")){
                        pinBoxes[2].setText("");
                        tag=2;
                    } else if(!TextFieldUtils.textEquals(pinBoxes[1], "")){
                        pinBoxes[1].setText("");
                        tag=1;
                    } else if(!TextFieldUtils.textEquals(pinBoxes[0], "")){
                        pinBoxes[0].setText("");
                        tag=0;
                    }
                    resetBoxTint(pinBoxes, tag);

                }
            }
            else if(type.equals("AadhaarInfo")){
                // The Aadhaar field is edited through the input connection rather than box by box:
                // with no selection, one character before the cursor is deleted; otherwise the
                // selection is replaced with empty text.
                CharSequence selectedText = inputConnection.getSelectedText(0);
                if (TextUtils.isEmpty(selectedText)) {
                    inputConnection.deleteSurroundingText(1, 0);
                } else {
                    inputConnection.commitText("", 1);
                }
            }
            else if(type.equals("GENERATE_DEBIT_CARD_PIN")){

                // Debit-card delete checks the PIN layout (boxes 13 down to 6) before the MPIN
                // layout (boxes 5 down to 0).
                int tag=0;
                if(pinLayout.getVisibility()==VISIBLE){
                    if(!TextFieldUtils.textEquals(pinBoxes[13], "")){
                        pinBoxes[13].setText("");
                        tag=13;
                    } else if(!TextFieldUtils.textEquals(pinBoxes[12], "")){
                        pinBoxes[12].setText("");
                        tag=12;
                    } else if(!TextFieldUtils.textEquals(pinBoxes[11], "")){
                        pinBoxes[11].setText("");
                        tag=11;
                    } else if(!TextFieldUtils.textEquals(pinBoxes[10], "")){
                        pinBoxes[10].setText("");
                        tag=10;
                    } else if(!TextFieldUtils.textEquals(pinBoxes[9], "")){
                        pinBoxes[9].setText("");
                        tag=9;
                    } else if(!TextFieldUtils.textEquals(pinBoxes[8], "")){
                        pinBoxes[8].setText("");
                        tag=8;
                    } else if(!TextFieldUtils.textEquals(pinBoxes[7], "")){
                        pinBoxes[7].setText("");
                        tag=7;
                    } else if(!TextFieldUtils.textEquals(pinBoxes[6], "")){
                        pinBoxes[6].setText("");
                        tag=6;
                    }
                    resetBoxTint(pinBoxes, tag);
                    // Clearing a PIN box can break a matching pair, so the OK control is
                    // re-evaluated after every PIN-layout delete.
                    updateOkButton();

                }else if(mpinLayout.getVisibility()==VISIBLE){
                    if(!TextFieldUtils.textEquals(pinBoxes[5], "")){
                        pinBoxes[5].setText("");
                        tag=5;
                    } else if(!TextFieldUtils.textEquals(pinBoxes[4], "")){
                        pinBoxes[4].setText("");
                        tag=4;
                    } else if(!TextFieldUtils.textEquals(pinBoxes[3], "")){
                        pinBoxes[3].setText("");
                        tag=3;
                    } else if(!TextFieldUtils.textEquals(pinBoxes[2], "")){
                        pinBoxes[2].setText("");
                        tag=2;
                    } else if(!TextFieldUtils.textEquals(pinBoxes[1], "")){
                        pinBoxes[1].setText("");
                        tag=1;
                    } else if(!TextFieldUtils.textEquals(pinBoxes[0], "")){
                        pinBoxes[0].setText("");
                        tag=0;
                    }
                    resetBoxTint(pinBoxes, tag);

                }
            }
            else {
                // Any other mode treats boxes 0-5 as a single group and clears the last filled
                // one.
                int tag=0;
                if(!TextFieldUtils.textEquals(pinBoxes[5], "")){
                    pinBoxes[5].setText("");
                    tag=5;
                } else if(!TextFieldUtils.textEquals(pinBoxes[4], "")){
                    pinBoxes[4].setText("");
                    tag=4;
                } else if(!TextFieldUtils.textEquals(pinBoxes[3], "")){
                    pinBoxes[3].setText("");
                    tag=3;
                } else if(!TextFieldUtils.textEquals(pinBoxes[2], "")){
                    pinBoxes[2].setText("");
                    tag=2;
                } else if(!TextFieldUtils.textEquals(pinBoxes[1], "")){
                    pinBoxes[1].setText("");
                    tag=1;
                } else if(!TextFieldUtils.textEquals(pinBoxes[0], "")){
                    pinBoxes[0].setText("");
                    tag=0;
                }
                resetBoxTint(pinBoxes, tag);
            }
        }
        else {
            // -1 marks that no empty box was found, meaning this key filled no box.
            int tag=-1;
            // Only digit buttons reach this branch, so the lookup returns one of "0" to "9".
            String value = (String) buttonValues.get(v.getId());
            // Typing checks the OTP, set and confirm layouts in that order, the reverse of the
            // delete order, and fills the lowest-indexed empty box of the chosen group. Example:
            // with the OTP layout visible, boxes 0 and 1 filled and "7" pressed, box 2 gets "7",
            // tag becomes 2, box 2 turns white and box 3 turns active.
            if(type.equals("setmpin")){
                if(otpLayout.getVisibility()==VISIBLE){
                    if(TextFieldUtils.textEquals(pinBoxes[0], "")){
                        pinBoxes[0].setText(value);
                        tag=0;
                    } else if(TextFieldUtils.textEquals(pinBoxes[1], "")){
                        pinBoxes[1].setText(value);
                        tag=1;
                    } else if(TextFieldUtils.textEquals(pinBoxes[2], "")){
                        pinBoxes[2].setText(value);
                        tag=2;
                    } else if(TextFieldUtils.textEquals(pinBoxes[3], "")){
                        pinBoxes[3].setText(value);
                        tag=3;
                    } else if(TextFieldUtils.textEquals(pinBoxes[4], "")){
                        pinBoxes[4].setText(value);
                        tag=4;
                    } else if(TextFieldUtils.textEquals(pinBoxes[5], "")){
                        pinBoxes[5].setText(value);
                        tag=5;
                    }
                    // When the group is already full, tag stays -1 and no tint changes.
                    if(tag!=-1){
                        highlightPinBox(pinBoxes, tag);
                    }

                }else if(setMpinLayout.getVisibility()==VISIBLE){
                    if(TextFieldUtils.textEquals(pinBoxes[6], "")){
                        pinBoxes[6].setText(value);
                        tag=6;
                    } else if(TextFieldUtils.textEquals(pinBoxes[7], "")){
                        pinBoxes[7].setText(value);
                        tag=7;
                    } else if(TextFieldUtils.textEquals(pinBoxes[8], "")){
                        pinBoxes[8].setText(value);
                        tag=8;
                    } else if(TextFieldUtils.textEquals(pinBoxes[9], "")){
                        pinBoxes[9].setText(value);
                        tag=9;
                    } else if(TextFieldUtils.textEquals(pinBoxes[10], "")){
                        pinBoxes[10].setText(value);
                        tag=10;
                    } else if(TextFieldUtils.textEquals(pinBoxes[11], "")){
                        pinBoxes[11].setText(value);
                        tag=11;
                    }
                    // Only a box filled in this group, index 6 to 11, is highlighted.
                    if(tag > 5&&(tag!=-1)){
                        highlightPinBox(pinBoxes, tag);
                    }

                }
                else if(confirmMpinLayout.getVisibility()==VISIBLE){
                    if(TextFieldUtils.textEquals(pinBoxes[12], "")){
                        pinBoxes[12].setText(value);
                        tag=12;
                    } else if(TextFieldUtils.textEquals(pinBoxes[13], "")){
                        pinBoxes[13].setText(value);
                        tag=13;
                    } else if(TextFieldUtils.textEquals(pinBoxes[14], "")){
                        pinBoxes[14].setText(value);
                        tag=14;
                    } else if(TextFieldUtils.textEquals(pinBoxes[15], "")){
                        pinBoxes[15].setText(value);
                        tag=15;
                    } else if(TextFieldUtils.textEquals(pinBoxes[16], "")){
                        pinBoxes[16].setText(value);
                        tag=16;
                    } else if(TextFieldUtils.textEquals(pinBoxes[17], "")){
                        pinBoxes[17].setText(value);
                        tag=17;
                    }
                    // Only a box filled in the confirm group, index 12 to 17, is highlighted.
                    if(tag > 11&&(tag!=-1)){
                        highlightPinBox(pinBoxes, tag);
                    }

                }
            }
            else if(type.equals("AadhaarInfo")){
                if(EditTextLengthUtils.getTextLength(aadhaarEditText)>14){
                    aadhaarEditText.setText(value);
                }
            }
            else if(type.equals("GENERATE_DEBIT_CARD_PIN")){
                // Debit-card typing checks the MPIN group (0-5), then the PIN group (6-13), then
                // the confirm-card-MPIN group (9-13).
                if(mpinLayout.getVisibility()==VISIBLE){
                    if(TextFieldUtils.textEquals(pinBoxes[0], "")){
                        pinBoxes[0].setText(value);
                        tag=0;
                    } else if(TextFieldUtils.textEquals(pinBoxes[1], "")){
                        pinBoxes[1].setText(value);
                        tag=1;
                    } else if(TextFieldUtils.textEquals(pinBoxes[2], "")){
                        pinBoxes[2].setText(value);
                        tag=2;
                    } else if(TextFieldUtils.textEquals(pinBoxes[3], "")){
                        pinBoxes[3].setText(value);
                        tag=3;
                    } else if(TextFieldUtils.textEquals(pinBoxes[4], "")){
                        pinBoxes[4].setText(value);
                        tag=4;
                    } else if(TextFieldUtils.textEquals(pinBoxes[5], "")){
                        pinBoxes[5].setText(value);
                        tag=5;
                    }
                    if(tag!=-1){
                        highlightPinBox(pinBoxes, tag);
                    }

                }else if(pinLayout.getVisibility()==VISIBLE){
                    if(TextFieldUtils.textEquals(pinBoxes[6], "")){
                        pinBoxes[6].setText(value);
                        tag=6;
                    } else if(TextFieldUtils.textEquals(pinBoxes[7], "")){
                        pinBoxes[7].setText(value);
                        tag=7;
                    } else if(TextFieldUtils.textEquals(pinBoxes[8], "")){
                        pinBoxes[8].setText(value);
                        tag=8;
                    } else if(TextFieldUtils.textEquals(pinBoxes[9], "")){
                        pinBoxes[9].setText(value);
                        tag=9;
                    } else if(TextFieldUtils.textEquals(pinBoxes[10], "")){
                        pinBoxes[10].setText(value);
                        tag=10;
                    } else if(TextFieldUtils.textEquals(pinBoxes[11], "")){
                        pinBoxes[11].setText(value);
                        tag=11;
                    } else if(TextFieldUtils.textEquals(pinBoxes[12], "")){
                        pinBoxes[12].setText(value);
                        tag=12;
                    } else if(TextFieldUtils.textEquals(pinBoxes[13], "")){
                        pinBoxes[13].setText(value);
                        tag=13;
                    }
                    if(tag > 5&&(tag!=-1)){
                        highlightPinBox(pinBoxes, tag);
                    }

                    // The two four-digit entries are compared after each PIN-layout digit, so the
                    // OK control enables as soon as the eighth box completes a match.
                    updateOkButton();

                }else if(confirmCardMpinLayout.getVisibility()==VISIBLE){
                    if(TextFieldUtils.textEquals(pinBoxes[9], "")){
                        pinBoxes[9].setText(value);
                        tag=9;
                    } else if(TextFieldUtils.textEquals(pinBoxes[10], "")){
                        pinBoxes[10].setText(value);
                        tag=10;
                    } else if(TextFieldUtils.textEquals(pinBoxes[11], "")){
                        pinBoxes[11].setText(value);
                        tag=11;
                    } else if(TextFieldUtils.textEquals(pinBoxes[12], "")){
                        pinBoxes[12].setText(value);
                        tag=12;
                    } else if(TextFieldUtils.textEquals(pinBoxes[13], "")){
                        pinBoxes[13].setText(value);
                        tag=13;
                    }
                    if(tag > 5&&(tag!=-1)){
                        highlightPinBox(pinBoxes, tag);
                    }

                }

            }
            else {
                // The default mode fills boxes 0-5 in order.
                if(TextFieldUtils.textEquals(pinBoxes[0], "")){
                    pinBoxes[0].setText(value);
                    tag=0;
                } else if(TextFieldUtils.textEquals(pinBoxes[1], "")){
                    pinBoxes[1].setText(value);
                    tag=1;
                } else if(TextFieldUtils.textEquals(pinBoxes[2], "")){
                    pinBoxes[2].setText(value);
                    tag=2;
                } else if(TextFieldUtils.textEquals(pinBoxes[3], "")){
                    pinBoxes[3].setText(value);
                    tag=3;
                } else if(TextFieldUtils.textEquals(pinBoxes[4], "")){
                    pinBoxes[4].setText(value);
                    tag=4;
                } else if(TextFieldUtils.textEquals(pinBoxes[5], "")){
                    pinBoxes[5].setText(value);
                    tag=5;
                }
                highlightPinBox(pinBoxes, tag);
            }

            // Add the string representation of the digit to the input connection
            inputConnection.commitText(value, 1);
        }
    }

    /**
     * Set the input connection that key presses are committed to
     */
    public void setInputConnection(InputConnection ic) {
        inputConnection = ic;
    }

    public void setInItListner(KeyBoardListner keyBoardListner) { this.keyBoardListener=keyBoardListner;   }

    /**
     * Sets the boxes and the mode for modes that need no layouts passed here, such as "setmpin"
     * (whose layouts come from getLayouts) or the default six-box mode.
     */
    public void setEditTextArray(EditText[] pinBoxes, String setmpin) {
        this.pinBoxes=pinBoxes;
        this.type=setmpin;
    }

    /**
     * Debit-card mode setup: stores the boxes, the three group layouts that onClick and
     * highlightPinBox test for visibility, and the OK control and error text that updateOkButton
     * changes.
     */
    public void setAuthenticationEditTextArray(EditText[] pinEditText, String setmpin, LinearLayout lnrMpin, LinearLayout lnrMpin1, LinearLayout lnrcomfirmcardmpin, LinearLayout lnrNo, LinearLayout lnrOk, TextView txtconfirm6digitpinerror) {
        this.pinBoxes=pinEditText;
        this.type=setmpin;
        this.mpinLayout=lnrMpin;
        this.pinLayout=lnrMpin1;
        this.confirmCardMpinLayout=lnrcomfirmcardmpin;
        this.okLayout=lnrOk;
        this.errorText=txtconfirm6digitpinerror;
    }

    /**
     * Aadhaar setup replaces any filters already on the field with this view's digit filter plus a
     * 14-character cap, because setFilters swaps in the whole array.
     */
    public void inItAadhaar(EditText aadhaar, String setmpin) {
        this.aadhaarEditText=aadhaar;
        this.type=setmpin;
        aadhaarEditText.setFilters(new InputFilter[]{digitFilter,new InputFilter.LengthFilter(14)});

    }

    /**
     * Supplies the OTP, set-MPIN and confirm-MPIN containers whose visibility selects the box
     * group in "setmpin" mode; this must be called before key presses in that mode.
     */
    public void getLayouts(RelativeLayout otpLayout, RelativeLayout lnrSetmpin, RelativeLayout lnrConfirmmpin) {
        this.otpLayout=otpLayout;
        this.setMpinLayout=lnrSetmpin;
        this.confirmMpinLayout=lnrConfirmmpin;

    }


    /**
     * The TextWatcher callbacks are empty; all box updates come from onClick.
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
     * Marks box index as filled with the white tint and, unless index is the stop index for the
     * visible group, tints the next box active to show where the next digit goes. Example: in the
     * default mode, index 2 turns box 2 white and box 3 active, while index 5 only turns box 5
     * white.
     */
    public final void highlightPinBox(EditText[] pinBoxes, int index) {
        try {
            pinBoxes[index].getBackground().setTint(getResources().getColor(R.color.tpt_btn_white));

            if(type.equals("setmpin")){
                if(otpLayout.getVisibility()==VISIBLE){
                    if(index!=5){
                        pinBoxes[index+1].getBackground().setTint(getResources().getColor(R.color.tpt_btn_active_color));
                    }
                }
                else if(setMpinLayout.getVisibility()==VISIBLE){
                    if(index!=17){
                        pinBoxes[index+1].getBackground().setTint(getResources().getColor(R.color.tpt_btn_active_color));
                    }
                } else if(confirmMpinLayout.getVisibility()==VISIBLE){
                    if(index!=17){
                        pinBoxes[index+1].getBackground().setTint(getResources().getColor(R.color.tpt_btn_active_color));
                    }
                }
            }
            else if(type.equals("GENERATE_DEBIT_CARD_PIN")){
                if(mpinLayout.getVisibility()==VISIBLE){
                    if(index!=5){
                        pinBoxes[index+1].getBackground().setTint(getResources().getColor(R.color.tpt_btn_active_color));
                    }
                }
                else if(pinLayout.getVisibility()==VISIBLE){
                    if(index!=13){
                        pinBoxes[index+1].getBackground().setTint(getResources().getColor(R.color.tpt_btn_active_color));
                    }
                } else if(confirmCardMpinLayout.getVisibility()==VISIBLE){
                    if(index!=13){
                        pinBoxes[index+1].getBackground().setTint(getResources().getColor(R.color.tpt_btn_active_color));
                    }
                }
            }
            else {
                if(index!=5){
                    pinBoxes[index+1].getBackground().setTint(getResources().getColor(R.color.tpt_btn_active_color));
                }
            }
        }catch (Exception ex){
            ex.getMessage();
        }
    }

    /**
     * Called after a delete: tints the just-cleared box active and the box after it disabled,
     * undoing the highlight that typing put on the next box. Example: tag 3 makes box 3 active and
     * box 4 disabled; for tag 15 and above, only the cleared box is re-tinted.
     */
    public final void resetBoxTint(EditText[] pinBoxes, int tag) {
        try {
            pinBoxes[tag].getBackground().setTint(getResources().getColor(R.color.tpt_btn_active_color));
            if (tag < 15) {
                pinBoxes[tag+1].getBackground().setTint(getResources().getColor(R.color.tpt_btn_disable_color));
            }
        }catch (Exception ex){
            ex.getMessage();
        }
    }

    /**
     * Reads boxes 6-9 as the first entry and boxes 10-13 as the second, appending each box's text
     * in order through PinTextUtils.appendText.
     */
    public final void updateOkButton() {
        StringBuilder firstPinBuilder = new StringBuilder();
        firstPinBuilder = PinTextUtils.appendText(pinBoxes[6], firstPinBuilder);
        firstPinBuilder = PinTextUtils.appendText(pinBoxes[7], firstPinBuilder);
        String pin1 = PinTextUtils.appendText(pinBoxes[8], firstPinBuilder).append(pinBoxes[9].getText().toString()).toString();

        StringBuilder secondPinBuilder = new StringBuilder();
        secondPinBuilder = PinTextUtils.appendText(pinBoxes[10], secondPinBuilder);
        secondPinBuilder = PinTextUtils.appendText(pinBoxes[11], secondPinBuilder);
        String pin2 = PinTextUtils.appendText(pinBoxes[12], secondPinBuilder).append(pinBoxes[13].getText().toString()).toString();
        // Both entries must be four characters long before they are compared. Example: "1234" and
        // "1234" enable OK with the active tint; "1234" and "1243" disable it and show errorText;
        // "123" with anything disables it and hides errorText.
        if(pin1.length()==4&&pin2.length()==4){
            if (pin1.equals(pin2)) {
                okLayout.setEnabled(true);
                okLayout.setBackgroundTintList(context.getResources().getColorStateList(R.color.tpt_btn_active_color));

            } else {
                okLayout.setEnabled(false);
                okLayout.setBackgroundTintList(context.getResources().getColorStateList(R.color.tpt_btn_disable_color));
                errorText.setVisibility(VISIBLE);
            }
        }
        else {
            okLayout.setEnabled(false);
            okLayout.setBackgroundTintList(context.getResources().getColorStateList(R.color.tpt_btn_disable_color));
            errorText.setVisibility(GONE);

        }
    }
}
