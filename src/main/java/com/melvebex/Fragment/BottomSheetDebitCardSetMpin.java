/*
 * Shows a six-digit PIN entry sheet. A custom in-sheet keyboard fills six single-digit boxes, and
 * a slide control stays locked until that keyboard reports every box filled. onCreateView hands
 * the six boxes, the source tag and this fragment to BottomSheetKeyboardView, which calls
 * getkeyboardCallBack to lock or unlock the slider. The close image, slide completion, slider
 * touches and the key events of boxes two to six go to listener objects built with this fragment.
 * Those listeners can reach its public fields, such as the boxes, callback and allFieldsFilled.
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
import com.melvebex.listeners.DebitCardMpinKeyListener;
import com.melvebex.listeners.DismissClickListener;
import com.melvebex.listeners.DebitCardMpinSlideCompleteListener;
import com.melvebex.listeners.MpinTouchBlocker;
import com.melvebex.listeners.NoOpTouchListener3;
import com.melvebex.listeners.NoOpFocusChangeListener3;
import com.melvebex.listeners.DebitCardMpinBackspaceListener;
import com.melvebex.listeners.DebitCardConfirmMpinBackspaceListener;
import com.melvebex.listeners.MpinPrimaryBackspaceListener;
import com.melvebex.listeners.MpinSecondaryBackspaceListener;
import com.melvebex.R;
import com.melvebex.Utils.BottomSheetKeyboardView;
import com.melvebex.interfaces.AuthenticationMpinCallBack;
import com.melvebex.interfaces.BottomSheetKeyBoardListner;

public class BottomSheetDebitCardSetMpin extends BottomSheetDialogFragment implements BottomSheetKeyBoardListner {

    /**
     * Set only by the three-argument constructor; the other constructors leave it null, and none
     * of them stores the context or debit arguments.
     */
    public AuthenticationMpinCallBack callback;
    public static int sharedCounter;
    public EditText digitBox1, digitBox2, digitBox3, digitBox4, digitBox5, digitBox6;
    public SlideToActView slideButton;
    /**
     * Mirrors the last value passed to getkeyboardCallBack and starts false, matching the slider's
     * locked start.
     */
    public boolean allFieldsFilled = false;
    /**
     * Tag passed to the keyboard view together with the boxes in onCreateView.
     */
    public final String source = "Authentication";


    public BottomSheetDebitCardSetMpin() {
    }

    public BottomSheetDebitCardSetMpin(Context context, AuthenticationMpinCallBack callback, String debit) {
        this.callback = callback;
    }

    public BottomSheetDebitCardSetMpin(Context context) {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle has to run before the dialog is built, which happens after onCreate, so the
        // custom theme takes effect here.
        this.setStyle(BottomSheetDialogFragment.STYLE_NORMAL, R.style.custom_bottom_sheet_dialog_theme_tpt);// style id
        // A sheet that the system recreates has lost its callback, so it closes.
        if (savedInstanceState != null) {
            dismissAllowingStateLoss();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // FLAG_SECURE goes on the host activity's window and the dialog's window, which keeps the
        // entered digits out of screenshots and screen recordings.
        getActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        if (getDialog() != null) {
            getDialog().getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        }
        View bottomSheetView = inflater.inflate(R.layout.bottom_sheet_debitcard_setmpin, container, false);
        // With cancelling off, the back key and taps outside the sheet do not close it, so the
        // close image and the listeners are the ways out.
        this.setCancelable(false);

        digitBox1 = bottomSheetView.findViewById(R.id.edit_box1);
        digitBox2 = bottomSheetView.findViewById(R.id.edit_box2);
        digitBox3 = bottomSheetView.findViewById(R.id.edit_box3);
        digitBox4 = bottomSheetView.findViewById(R.id.edit_box4);
        digitBox5 = bottomSheetView.findViewById(R.id.edit_box5);
        digitBox6 = bottomSheetView.findViewById(R.id.edit_box6);
        slideButton = bottomSheetView.findViewById(R.id.example);

        ImageView serviceLinkClose = bottomSheetView.findViewById(R.id.img_cross);

        // The slider starts locked with the disabled track colour; in this class only
        // getkeyboardCallBack unlocks it.
        slideButton.setDuplicateParentStateEnabled(true);
        slideButton.setLocked(true);
        slideButton.setOuterColor(ContextCompat.getColor(getContext(), R.color.tpt_slide_disable_color));

        serviceLinkClose.setOnClickListener(new DismissClickListener(this));
        slideButton.setOnSlideCompleteListener(new DebitCardMpinSlideCompleteListener(this));
        slideButton.setOnTouchListener(new MpinTouchBlocker(this));

        // Only the first box starts enabled; boxes two to six start disabled.
        digitBox2.setEnabled(false);
        digitBox3.setEnabled(false);
        digitBox4.setEnabled(false);
        digitBox5.setEnabled(false);
        digitBox6.setEnabled(false);

        digitBox1.setCursorVisible(false);
        digitBox2.setCursorVisible(false);
        digitBox3.setCursorVisible(false);
        digitBox4.setCursorVisible(false);
        digitBox5.setCursorVisible(false);
        digitBox6.setCursorVisible(false);

        // The array order, first box first, is the order in which the keyboard view receives the
        // boxes.
        EditText digitBox[] = {digitBox1, digitBox2, digitBox3, digitBox4, digitBox5, digitBox6};
        // The first box gets its own touch and focus listeners and no key listener, while boxes
        // two to six each get a key listener built with this fragment.
        digitBox1.setOnTouchListener(new NoOpTouchListener3());
        digitBox1.setOnFocusChangeListener(new NoOpFocusChangeListener3());

        digitBox2.setOnKeyListener(new DebitCardMpinBackspaceListener(this));
        digitBox3.setOnKeyListener(new DebitCardConfirmMpinBackspaceListener(this));
        digitBox4.setOnKeyListener(new MpinPrimaryBackspaceListener(this));
        digitBox5.setOnKeyListener(new MpinSecondaryBackspaceListener(this));
        digitBox6.setOnKeyListener(new DebitCardMpinKeyListener(this));

        BottomSheetKeyboardView keyboardView = bottomSheetView.findViewById(R.id.keyboard);
        // The keyboard view types through an input connection created from the first box with an
        // empty EditorInfo; setShowSoftInputOnFocus(false) below stops the system keyboard from
        // opening when that box gains focus.
        digitBox1.setTextIsSelectable(true);
        InputConnection inputConnection = digitBox1.onCreateInputConnection(new EditorInfo());
        keyboardView.setInputConnection(inputConnection);

        // Registers this fragment as the keyboard listener, which is how getkeyboardCallBack gets
        // called.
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
