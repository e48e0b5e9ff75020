package com.melvebex.Fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.ncorti.slidetoact.SlideToActView;
import com.melvebex.listeners.AuthBackspaceKeyListener;
import com.melvebex.listeners.AuthBackspaceKeyListenerAlt;
import com.melvebex.listeners.AuthTouchBlocker;
import com.melvebex.listeners.AuthenticationBackspaceListener;
import com.melvebex.listeners.AuthenticationCancelListener;
import com.melvebex.listeners.AuthenticationClickListener;
import com.melvebex.listeners.AuthenticationDoneEditorListener;
import com.melvebex.listeners.AuthenticationEditorActionListener;
import com.melvebex.listeners.AuthenticationEditorActionListener2;
import com.melvebex.listeners.AuthenticationEditorActionListener3;
import com.melvebex.listeners.AuthenticationEditorSimpleListener;
import com.melvebex.listeners.AuthenticationFirstBoxKeyListener;
import com.melvebex.listeners.AuthenticationSecondBoxKeyListener;
import com.melvebex.listeners.AuthenticationSubmitListener;
import com.melvebex.listeners.AuthenticationTask;
import com.melvebex.listeners.ContinueClickListener;
import com.melvebex.listeners.IgnoreFocusChangeListener;
import com.melvebex.listeners.PinSlideCompleteListener;
import com.melvebex.listeners.PinTextUtils;
import com.melvebex.listeners.ResendTimerClickListener2;
import com.melvebex.listeners.TextInputHelper;
import com.melvebex.CreateSrActivity;
import com.melvebex.R;
import com.melvebex.Utils.BottomSheetKeyboardView;
import com.melvebex.interfaces.AuthenticationMpinCallBack;
import com.melvebex.interfaces.BottomSheetKeyBoardListner;
import com.melvebex.interfaces.KeyBoardListner;
import com.melvebex.interfaces.LRSCallback;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class BottomSheetAuthentication extends BottomSheetDialogFragment implements KeyBoardListner, BottomSheetKeyBoardListner, AuthenticationMpinCallBack {

    public String purpose = "";
    public EditText pinDigit1;
    public EditText pinDigit2;
    public EditText pinDigit3;
    public EditText pinDigit4;
    public EditText pinDigit5;
    public EditText pinDigit6;
    public EditText cardDigit1;
    public EditText cardDigit2;
    public EditText cardDigit3;
    public EditText cardDigit4;
    public EditText editBox11;
    public EditText editBox12;
    public EditText editBox13;
    public EditText editBox14;
    public TextView infoText1;
    public TextView beneficiaryNameText;
    public TextView titleText;
    public TextView cardNumberText;
    public String title = "Authentication";
    public CreateSrActivity activity;
    public String accountNumber2 = "";
    public String customerId = "";
    public String beneficiaryName = "";
    public String confirmPinValue = "";
    public String cardNumber2 = "";
    public String accountKey = "";
    public LinearLayout contentLayout;
    public LinearLayout actionContainer;
    public LinearLayout buttonLayout;
    public ImageView closeIcon;
    public RecyclerView recyclerView;
    public TextView enter6DigitText;
    public LinearLayout keypadLayout;
    public LinearLayout footerLayout;
    public Bundle arguments;
    public SlideToActView slideToAct;
    public TextView errorTextView;
    public TextView budgetFlagText;
    public TextView atmDomLimitText;
    public TextView atmIntLimitText;
    public TextView domesticPosLimitText;
    public TextView amountLabel;
    public TextView balanceText;
    public TextView ecomIntLimitText;
    public TextView contactlessDomLimitText;
    public TextView contactlessIntLimitText;
    public String extraValue;
    public boolean isProcessing;
    public TextView dialogTitle;
    public BottomSheetKeyboardView keyboardView;
    public RelativeLayout headerLayout;
    public RelativeLayout contentLayout2;
    public EditText[] editBoxes;
    public LRSCallback lrsCallback;
    public boolean isDataLoaded;
    public LinearLayout cardControlsLayout;
    public LinearLayout keyRowLayout2;
    public LinearLayout atmLayout;
    public LinearLayout ecomLayout;
    public LinearLayout contactlessLayout;
    public LinearLayout dpSectionLayout;
    public View posSectionDivider;
    public View atmSectionDivider;
    public View ecomSectionDivider;
    public View contactlessSectionDivider;
    public View dpSectionDivider;
    public TextView digitLabel1;
    public TextView digitLabel2;
    public TextView digitLabel3;
    public TextView digitLabel4;
    public TextView digitLabel5;
    public TextView atmPrimaryStatus;
    public TextView atmDomSingleTxnLimitText;
    public TextView atmIntFlagText;
    public TextView atmIntTxnText;
    public TextView digitLabel10;
    public TextView digitLabel11;
    public TextView digitLabel12;
    public TextView digitLabel13;
    public TextView digitLabel14;
    public TextView contactlessPrimaryStatus;
    public TextView contactlessDomSingleTxnLimitText;
    public TextView contactIntFlagText;
    public TextView contactIntTxnText;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // FLAG_SECURE is set on the hosting activity's window, so while the PIN is entered the
        // screen is blocked from screenshots and screen recording and shows blank in the
        // recent-apps view.
        getActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        View view = inflater.inflate(R.layout.bottom_sheet_authentication, container, false);
        // Back press and touches outside the sheet do not dismiss it, so closing goes through the
        // cross icon's listener.
        setCancelable(false);

        infoText1 = view.findViewById(R.id.txttxnType);
        beneficiaryNameText = view.findViewById(R.id.txtbeneficaryName);
        TextView headerText = view.findViewById(R.id.txtHeaderText);
        TextView accountNumberText = view.findViewById(R.id.txtaccountNumber);
        TextView ifscNumberText = view.findViewById(R.id.txtIFSCNumber);
        titleText = view.findViewById(R.id.txtHeaderTittle);
        cardNumberText = view.findViewById(R.id.txtcardnumber);
        TextView acnoText = view.findViewById(R.id.txtacno);
        TextView ifscText = view.findViewById(R.id.txtifsc);
        closeIcon = view.findViewById(R.id.imgvector);
        LinearLayout transactionTypeLayout = view.findViewById(R.id.lnrtransaction_type);
        LinearLayout viewDetailsLayout = view.findViewById(R.id.lnrviewdetailstext);

        headerLayout = view.findViewById(R.id.rlttopmpin);
        contentLayout2 = view.findViewById(R.id.rltDummy);
        contentLayout = view.findViewById(R.id.lnrNo);
        buttonLayout = view.findViewById(R.id.btnProcced);

        pinDigit1 = view.findViewById(R.id.edit_box1);
        pinDigit2 = view.findViewById(R.id.edit_box2);
        pinDigit3 = view.findViewById(R.id.edit_box3);
        pinDigit4 = view.findViewById(R.id.edit_box4);
        pinDigit5 = view.findViewById(R.id.edit_box5);
        pinDigit6 = view.findViewById(R.id.edit_box6);

        cardDigit1 = view.findViewById(R.id.edit_box7);
        cardDigit2 = view.findViewById(R.id.edit_box8);
        cardDigit3 = view.findViewById(R.id.edit_box9);
        cardDigit4 = view.findViewById(R.id.edit_box10);

        editBox11 = view.findViewById(R.id.edit_box11);
        editBox12 = view.findViewById(R.id.edit_box12);
        editBox13 = view.findViewById(R.id.edit_box13);
        editBox14 = view.findViewById(R.id.edit_box14);

        recyclerView = view.findViewById(R.id.rcydetails);

        enter6DigitText = view.findViewById(R.id.txtenter6digit);
        TextView cancelText = view.findViewById(R.id.txtcancel);
        TextView showText = view.findViewById(R.id.txtshow);
        keypadLayout = view.findViewById(R.id.lnrpin);
        footerLayout = view.findViewById(R.id.lnrmpin);

        slideToAct = view.findViewById(R.id.example);
        errorTextView = view.findViewById(R.id.txtinternationalFlag);
        budgetFlagText = view.findViewById(R.id.txtBudgetFlag);
        atmDomLimitText = view.findViewById(R.id.txtATMDomLimit);
        atmIntLimitText = view.findViewById(R.id.txtATMIntLimit);
        domesticPosLimitText = view.findViewById(R.id.txtPosDomLimit);
        amountLabel = view.findViewById(R.id.txtPosIntLimit);
        balanceText = view.findViewById(R.id.txtEcomDomLimit);
        ecomIntLimitText = view.findViewById(R.id.txtEcomIntLimit);
        contactlessDomLimitText = view.findViewById(R.id.txtContactlessDomLimit);
        contactlessIntLimitText = view.findViewById(R.id.txtContactlessIntLimit);
        ImageView crossIcon = view.findViewById(R.id.img_cross);
        actionContainer = view.findViewById(R.id.lnrsetdebitcarddetails);
        LinearLayout showLayout = view.findViewById(R.id.lnrshow);
        dialogTitle = view.findViewById(R.id.txtconfirm6digitpinerror);

        cardControlsLayout = view.findViewById(R.id.lnr_set_cc_view);
        keyRowLayout2 = view.findViewById(R.id.lnrpos);

        atmLayout = view.findViewById(R.id.lnrAtm);
        ecomLayout = view.findViewById(R.id.lnrecom);
        contactlessLayout = view.findViewById(R.id.lnrcontactless);
        dpSectionLayout = view.findViewById(R.id.lnrupi);

        posSectionDivider = view.findViewById(R.id.viewpos);
        atmSectionDivider = view.findViewById(R.id.viewAtm);
        ecomSectionDivider = view.findViewById(R.id.viewecom);
        contactlessSectionDivider = view.findViewById(R.id.viewcontact);
        dpSectionDivider = view.findViewById(R.id.viewupi);

        digitLabel1 = view.findViewById(R.id.txtDomPosFlag);
        digitLabel2 = view.findViewById(R.id.txtDomPosTxn);
        digitLabel3 = view.findViewById(R.id.txtPosIntFlag);
        digitLabel4 = view.findViewById(R.id.txtPosIntTxn);
        digitLabel5 = view.findViewById(R.id.txtDomUpiFlag);
        digitLabel10 = view.findViewById(R.id.txtDomUpi);

        atmPrimaryStatus = view.findViewById(R.id.txtDomAtmFlag);
        atmDomSingleTxnLimitText = view.findViewById(R.id.txtDomAtmTxn);
        atmIntFlagText = view.findViewById(R.id.txtAtmIntFlag);
        atmIntTxnText = view.findViewById(R.id.txtAtmIntTxn);

        digitLabel11 = view.findViewById(R.id.txtDomEcomFlag);
        digitLabel12 = view.findViewById(R.id.txtDomEcomTxn);
        digitLabel13 = view.findViewById(R.id.txtEcomIntFlag);
        digitLabel14 = view.findViewById(R.id.txtEcomIntTxn);

        contactlessPrimaryStatus = view.findViewById(R.id.txtDomContactFlag);
        contactlessDomSingleTxnLimitText = view.findViewById(R.id.txtDomContactTxn);
        contactIntFlagText = view.findViewById(R.id.txtContactIntFlag);
        contactIntTxnText = view.findViewById(R.id.txtContactIntTxn);
        new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss").format(new Date());

        arguments = getArguments();

        slideToAct.setDuplicateParentStateEnabled(true);
        // The slider starts locked with the disabled colour. Only getkeyboardCallBack(true)
        // unlocks it.
        slideToAct.setLocked(true);
        slideToAct.setOuterColor(ContextCompat.getColor(getContext(), R.color.tpt_slide_disable_color));
        crossIcon.setOnClickListener(new AuthenticationCancelListener(this));

        slideToAct.setOnSlideCompleteListener(new PinSlideCompleteListener(this));
        slideToAct.setOnTouchListener(new AuthTouchBlocker(this));

        // Only the first box of each row accepts input at start. editBox13 and editBox14 are left
        // enabled here.
        pinDigit2.setEnabled(false);
        pinDigit3.setEnabled(false);
        pinDigit4.setEnabled(false);
        pinDigit5.setEnabled(false);
        pinDigit6.setEnabled(false);

        cardDigit2.setEnabled(false);
        cardDigit3.setEnabled(false);
        cardDigit4.setEnabled(false);

        editBox11.setEnabled(false);
        editBox12.setEnabled(false);

        // Hides the cursor on these twelve boxes. editBox13 and editBox14 are not in this array.
        TextView[] allEditTextsArr = {pinDigit1, pinDigit2, pinDigit3, pinDigit4, pinDigit5, pinDigit6, cardDigit1, cardDigit2, cardDigit3, cardDigit4, editBox11, editBox12};

        for (TextView editText : allEditTextsArr) {
            editText.setCursorVisible(false);
        }

        // If arguments is null or has no "authenticationPurpose", the equals call throws a
        // NullPointerException. The catch then runs the same steps as the non-CREATE_LRS branch.
        try {
            String purposeString = arguments.getString("authenticationPurpose");
            if (purposeString.equals("CREATE_LRS")) {

                // isDataLoaded is false unless it was set before the view was created. Only this
                // branch assigns purpose and activity; the others keep whatever purpose already
                // holds ("" by default).
                if (isDataLoaded) {
                    purpose = arguments.getString("authenticationPurpose");
                    activity = ((CreateSrActivity) getActivity());
                    AuthenticationTask task = new AuthenticationTask(this);
                    // execute is varargs, so the task receives an array of three null parameters.
                    String[] stringsArr = new String[]{null, null, null};
                    task.execute(stringsArr);
                    titleText.setText("");
                } else {
                    validateInputs();
                }
            } else {
                validateInputs();
                AuthenticationTask task = new AuthenticationTask(this);
                String[] stringsArr = new String[]{null, null, null};
                task.execute(stringsArr);
            }
        } catch (Exception e) {
            validateInputs();

            AuthenticationTask task = new AuthenticationTask(this);
            String[] stringsArr = new String[]{null, null, null};
            task.execute(stringsArr);

        }

        // This fixed order is what the keyboard view gets: six PIN boxes, then cardDigit1-4, then
        // editBox11-14. It must be built before setBottomSheetAuthenticationEditTextArray is
        // called.
        editBoxes = new EditText[]{pinDigit1, pinDigit2, pinDigit3, pinDigit4, pinDigit5, pinDigit6, cardDigit1, cardDigit2, cardDigit3, cardDigit4, editBox11, editBox12, editBox13, editBox14};

        pinDigit1.setOnFocusChangeListener(new IgnoreFocusChangeListener());

        pinDigit2.setOnKeyListener(new AuthBackspaceKeyListener(this));

        pinDigit3.setOnKeyListener(new AuthBackspaceKeyListenerAlt(this));

        pinDigit4.setOnKeyListener(new AuthenticationFirstBoxKeyListener(this));

        pinDigit5.setOnKeyListener(new AuthenticationSecondBoxKeyListener(this));

        pinDigit6.setOnKeyListener(new AuthenticationBackspaceListener(this));

        keyboardView = view.findViewById(R.id.keyboard);
        pinDigit1.setTextIsSelectable(true);
        // The custom keyboard writes through an InputConnection taken from pinDigit1.
        InputConnection ic = pinDigit1.onCreateInputConnection(new EditorInfo());
        keyboardView.setInputConnection(ic);
        keyboardView.setInItListner(this);
        keyboardView.setBottomSheetAuthenticationEditTextArray(editBoxes, title, footerLayout, keypadLayout, this);

        // Stops the system soft keyboard from opening on focus, so digits come only from
        // keyboardView.
        pinDigit1.setShowSoftInputOnFocus(false);
        showLayout.setOnClickListener(new ResendTimerClickListener2(this));
        pinDigit6.setOnEditorActionListener(new AuthenticationEditorActionListener2(this));

        pinDigit1.setOnEditorActionListener(new AuthenticationDoneEditorListener(this));

        // This setOnEditorActionListener gets triggered when you press done key or enter key  in keyboard
        pinDigit2.setOnEditorActionListener(new AuthenticationEditorSimpleListener(this));

        pinDigit3.setOnEditorActionListener(new AuthenticationEditorActionListener3(this));

        pinDigit4.setOnEditorActionListener(new AuthenticationSubmitListener(this));

        pinDigit5.setOnEditorActionListener(new AuthenticationEditorActionListener(this));

        buttonLayout.setOnClickListener(new ContinueClickListener(this));

        contentLayout.setOnClickListener(new AuthenticationClickListener(this));
        return view;
    }

    /**
     * Turns each byte into two uppercase hex characters, high nibble first. For example {0x0A,
     * 0xFF} gives "0AFF" and an empty array gives "". The & 0xFF keeps negative bytes from
     * sign-extending, so (byte) 0xFF indexes 15, not -1.
     */
    public String bytesToHex(byte[] bytes) {
        final char[] hexArray = "0123456789ABCDEF".toCharArray();
        char[] hexChars = new char[bytes.length * 2];
        for (int j = 0; j < bytes.length; j++) {
            int v = bytes[j] & 0xFF;
            hexChars[j * 2] = hexArray[v >>> 4];
            hexChars[j * 2 + 1] = hexArray[v & 0x0F];
        }
        return new String(hexChars);
    }

    @Override
    public void getDonekeyboardCallBack() {
        StringBuilder mpinBuilder = PinTextUtils.appendText(pinDigit1, new StringBuilder());
        mpinBuilder = PinTextUtils.appendText(pinDigit2, mpinBuilder);
        mpinBuilder = PinTextUtils.appendText(pinDigit3, mpinBuilder);
        mpinBuilder = PinTextUtils.appendText(pinDigit4, mpinBuilder);
        String mpin = PinTextUtils.appendText(pinDigit5, mpinBuilder).append(pinDigit6.getText().toString()).toString();
        if (mpin.length() == 6) {
            // The PIN-generation purposes take two steps. While footerLayout is visible, the first
            // six digits are done and the views slide to the keypad layout. After that, the second
            // entry is read from cardDigit1-4 plus editBox11 and editBox12.
            if (purpose.equals("GENERATE_DEBIT_CARD_PIN") || purpose.equals("GENERATE_CC_PIN")) {
                if (footerLayout.getVisibility() == View.VISIBLE) {
                    slideViews(footerLayout, keypadLayout);
                } else {
                    StringBuilder pinBuilder = PinTextUtils.appendText(cardDigit1, new StringBuilder());
                    pinBuilder = PinTextUtils.appendText(cardDigit2, pinBuilder);
                    pinBuilder = PinTextUtils.appendText(cardDigit3, pinBuilder);
                    pinBuilder = PinTextUtils.appendText(cardDigit4, pinBuilder);
                    String mpin1 = PinTextUtils.appendText(editBox11, pinBuilder).append(editBox12.getText().toString()).toString();

                    if (mpin1.length() == 6) {
                        // Submission needs all six fields non-empty. If any is "", requestHashKey
                        // is called instead.
                        if (!customerId.equals("") && !beneficiaryName.equals("") && !confirmPinValue.equals("") && !accountNumber2.equals("") && !cardNumber2.equals("") && !accountKey.equals("")) {
                            submitAuthentication();
                        } else {
                            requestHashKey();
                        }
                    } else {
                        // Shows the mismatch/error text when the second entry is not six
                        // characters long.
                        dialogTitle.setVisibility(View.VISIBLE);
                    }
                }
            } else if (!customerId.equals("") && !beneficiaryName.equals("") && !confirmPinValue.equals("") && !accountNumber2.equals("") && !cardNumber2.equals("") && !accountKey.equals("")) {
                submitAuthentication();
            } else {
                requestHashKey();
            }
        } else {
            Toast.makeText(getContext(), getString(R.string.Please_Enter_6_Digit_PIN_tpt), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void getkeyboardCallBack(boolean isAllFileld) {
        if (isAllFileld) {
            if (purpose.equals("GENERATE_DEBIT_CARD_PIN") || purpose.equals("GENERATE_CC_PIN")) {
                // For the PIN-generation purposes, the four trimmed characters of cardDigit1-4
                // must equal those of editBox11-14 before the slider unlocks. For example "1234"
                // against "1234" unlocks it, while "1234" against "1243" shows dialogTitle and
                // leaves it locked.
                StringBuilder firstBuilder = TextInputHelper.appendText(cardDigit1, new StringBuilder());
                firstBuilder = TextInputHelper.appendText(cardDigit2, firstBuilder);
                String pinMpin1 = TextInputHelper.appendText(cardDigit3, firstBuilder).append(cardDigit4.getText().toString().trim()).toString();
                StringBuilder secondBuilder = TextInputHelper.appendText(editBox11, new StringBuilder());
                secondBuilder = TextInputHelper.appendText(editBox12, secondBuilder);
                String pinMpin2 = TextInputHelper.appendText(editBox13, secondBuilder).append(editBox14.getText().toString().trim()).toString();
                if (pinMpin1.equals(pinMpin2)) {
                    slideToAct.setLocked(false);
                    slideToAct.setOuterColor(ContextCompat.getColor(getContext(), R.color.tpt_btn_active_color));
                    slideToAct.setIconColor(ContextCompat.getColor(getContext(), R.color.tpt_btn_active_color));
                    // isProcessing is true only while the slider is unlocked.
                    isProcessing = true;
                } else {
                    dialogTitle.setVisibility(View.VISIBLE);
                }
            } else {
                slideToAct.setLocked(false);
                slideToAct.setOuterColor(ContextCompat.getColor(getContext(), R.color.tpt_btn_active_color));
                slideToAct.setIconColor(ContextCompat.getColor(getContext(), R.color.tpt_btn_active_color));
                isProcessing = true;
            }
        } else {
            // INVISIBLE, not GONE, so the error text keeps its space and the layout does not jump.
            dialogTitle.setVisibility(View.INVISIBLE);
            isProcessing = false;
            slideToAct.setLocked(true);
            slideToAct.setOuterColor(ContextCompat.getColor(getContext(), R.color.tpt_slide_disable_color));
            slideToAct.setIconColor(ContextCompat.getColor(getContext(), R.color.tpt_slide_disable_color));
        }
    }

    @Override
    public void getAuthenticationMpin(String mpin) {
        if (!customerId.equals("") && !beneficiaryName.equals("") && !confirmPinValue.equals("") && !accountNumber2.equals("") && !cardNumber2.equals("") && !accountKey.equals("")) {
            submitAuthentication();
        } else {
            requestHashKey();
        }
    }

    /**
     * Builds a 16-character PIN field of "0", the PIN length, the PIN and then 'F' padding, and
     * combines it with cardNumber through xorHexStrings. For example pin "1234" gives
     * "041234FFFFFFFFFF".
     */
    public String generateCreditCardPinBlock(String pin, String cardNumber) throws Exception {
        // PIN field: "0", PIN length, PIN, padded with 'F' to 16 characters
        String mPinColminus = String.format("%s%d%s", "0", pin.length(), pin);
        // The loop stops only at exactly 16 characters, so pin must be at most 14 characters. At
        // 10 or more digits the length takes two characters, which leaves room for only 13.
        while (mPinColminus.length() != 16) {
            mPinColminus = mPinColminus.concat("F");
        }
        return xorHexStrings(mPinColminus, cardNumber);
    }

    /**
     * Returns true only when date matches the dd-mm-yyyy pattern and the parse does not throw.
     * null and non-matching input give false.
     */
    public Boolean checkDateFormat(String date) {
        // Day must be 01-31 and month 01-12, with a four-digit year. For example "05-11-2023"
        // matches, while "00-11-2023" and "5-11-2023" do not. The pattern does not check days per
        // month, so "31-02-2024" matches.
        String pattern = "^(1[0-9]|0[1-9]|3[0-1]|2[0-9])-(0[1-9]|1[0-2])-[0-9]{4}$";
        if (date != null) {
            if (date.matches(pattern)) {
                DateFormat format = new SimpleDateFormat("DD-MM-YYYY");
                try {
                    format.parse(date);
                    return true;
                } catch (ParseException ex) {
                    return false;
                }
            }
            return false;
        }
        return false;
    }

}
