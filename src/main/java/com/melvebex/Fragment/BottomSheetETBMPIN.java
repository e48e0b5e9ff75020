/*
 * Shows a six-digit PIN sheet in which a custom keyboard view fills six digit boxes and calls
 * getkeyboardCallBack to lock or unlock a slide control. Unlike the debit card sheet, all six
 * boxes stay enabled and none gets a key listener here. The close image, slide completion and
 * slider touches go to listener objects built with this fragment, which can read its public
 * fields, including callback, cancelCallback and allFieldsFilled.
 */
package com.melvebex.Fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.ncorti.slidetoact.SlideToActView;
import com.melvebex.listeners.EtbmpinCancelClickListener;
import com.melvebex.listeners.OtpSlideCompleteListener;
import com.melvebex.listeners.EtbmpinTouchDisableListener;
import com.melvebex.R;
import com.melvebex.Utils.BottomSheetKeyboardView;
import com.melvebex.interfaces.AuthenticationMpinCallBack;
import com.melvebex.interfaces.BottomCancelCallBack;
import com.melvebex.interfaces.BottomSheetKeyBoardListner;

public class BottomSheetETBMPIN extends BottomSheetDialogFragment implements BottomSheetKeyBoardListner {

    public EditText digitBox1;
    public EditText digitBox2;
    public EditText digitBox3;
    public EditText digitBox4;
    public EditText digitBox5;
    public EditText digitBox6;
    public SlideToActView slideButton;
    /**
     * Set only by the three-argument constructor and null otherwise.
     */
    public BottomCancelCallBack cancelCallback;
    public boolean allFieldsFilled = false;
    public final String source = "Authentication";


    public BottomSheetETBMPIN() {
        // Chains to the two-argument constructor so that the final callback field is assigned on
        // this path too, here to null.
        this(null, null);
    }

    public BottomSheetETBMPIN(Context context, AuthenticationMpinCallBack callback) {
        this.callback = callback;
    }

    public BottomSheetETBMPIN(Context context, AuthenticationMpinCallBack callback, BottomCancelCallBack cancelCallback) {
        this.callback = callback;
        this.cancelCallback = cancelCallback;
    }

    /**
     * Being final, it must be assigned once by every constructor; none of the constructors keeps
     * the context argument.
     */
    public final AuthenticationMpinCallBack callback;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle has to run before the dialog is built after onCreate, so the custom theme
        // applies to this sheet.
        this.setStyle(BottomSheetDialogFragment.STYLE_NORMAL, R.style.custom_bottom_sheet_dialog_theme_tpt);// style id
        // A sheet that the system recreates has lost its callback, so it closes.
        if (savedInstanceState != null) {
            dismissAllowingStateLoss();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // FLAG_SECURE on the host activity's window and the dialog's window keeps the digits out
        // of screenshots and recordings.
        getActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        if (getDialog() != null) {
            getDialog().getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        }
        View bottomSheetView = inflater.inflate(R.layout.bottom_sheet_etb_mpin, container, false);
        // With cancelling off, back presses and outside taps leave the sheet open, so it closes
        // only through the close image or listener code.
        this.setCancelable(false);

        digitBox1 = bottomSheetView.findViewById(R.id.edit_box1);
        digitBox2 = bottomSheetView.findViewById(R.id.edit_box2);
        digitBox3 = bottomSheetView.findViewById(R.id.edit_box3);
        digitBox4 = bottomSheetView.findViewById(R.id.edit_box4);
        digitBox5 = bottomSheetView.findViewById(R.id.edit_box5);
        digitBox6 = bottomSheetView.findViewById(R.id.edit_box6);
        slideButton = bottomSheetView.findViewById(R.id.example);

        ImageView serviceLinkClose = bottomSheetView.findViewById(R.id.img_cross);

        // The slider starts locked with the disabled track colour until the keyboard reports all
        // boxes filled.
        slideButton.setDuplicateParentStateEnabled(true);
        slideButton.setLocked(true);
        slideButton.setOuterColor(ContextCompat.getColor(getContext(), R.color.tpt_slide_disable_color));

        serviceLinkClose.setOnClickListener(new EtbmpinCancelClickListener(this));
        slideButton.setOnSlideCompleteListener(new OtpSlideCompleteListener(this));
        slideButton.setOnTouchListener(new EtbmpinTouchDisableListener(this));

        // All six boxes are passed in order, and unlike the debit card sheet none is disabled
        // here.
        EditText digitBox[] = {digitBox1, digitBox2, digitBox3, digitBox4, digitBox5, digitBox6};

        BottomSheetKeyboardView keyboardView = bottomSheetView.findViewById(R.id.keyboard);
        // The keyboard view writes through an input connection taken from the first box, and the
        // system keyboard is kept from opening on focus.
        digitBox1.setTextIsSelectable(true);
        InputConnection inputConnection = digitBox1.onCreateInputConnection(new EditorInfo());
        keyboardView.setInputConnection(inputConnection);

        // Registers this fragment as the keyboard listener, which is what triggers
        // getkeyboardCallBack.
        keyboardView.setDebitcardMpinBottom(digitBox, source, this);
        digitBox1.setShowSoftInputOnFocus(false);
        return bottomSheetView;
    }

    @Override
    public void getkeyboardCallBack(boolean isAllFileld) {
        if (isAllFileld) {
            slideButton.setLocked(false);
            slideButton.setOuterColor(ContextCompat.getColor(getContext(), R.color.tpt_btn_active_color));
            slideButton.setIconColor(ContextCompat.getColor(getContext(), R.color.tpt_btn_active_color));
            allFieldsFilled = true;
        } else {
            allFieldsFilled = false;
            slideButton.setLocked(true);
            slideButton.setOuterColor(ContextCompat.getColor(getContext(), R.color.tpt_slide_disable_color));
            slideButton.setIconColor(ContextCompat.getColor(getContext(), R.color.tpt_slide_disable_color));
        }
    }
}
