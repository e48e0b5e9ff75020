/*
 * Shows a titled bottom sheet that displays its content string as text and also loads that same
 * string as a URL in a WebView, with a save row that starts disabled and a cancel row. The
 * WebViewClient, close image, save row and cancel row are handled by listener objects built with
 * this fragment, and the client also receives the save row. Those listeners can act through its
 * public fields such as checkBoxNumber and checkBoxCallback. onCreateDialog adds a show listener
 * to the dialog, and onDismiss hides the shared loader once onCreateView has fetched it.
 */
package com.melvebex.Fragment;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.melvebex.listeners.ShowDetailsWebViewClient;
import com.melvebex.listeners.CheckboxResetClickListener;
import com.melvebex.listeners.CheckBoxDoneClickListener;
import com.melvebex.listeners.ShowDetailsDismissListener;
import com.melvebex.listeners.ShowDetailsSheetSizer;
import com.melvebex.R;
import com.melvebex.Utils.SDKCustomLoader;
import com.melvebex.interfaces.LRSCheckBoxBottomCallBack;

public class BottomShowDetails extends BottomSheetDialogFragment {

    public static int sharedCounter;
    public final String title;
    public final String content;
    /**
     * Set to an empty string by the four-argument constructor; the value "aadharConsent" hides the
     * cancel row in onCreateView.
     */
    public final String type;
    /**
     * Fetched in onCreateView and hidden in onDismiss.
     */
    public SDKCustomLoader loader;
    public String checkBoxNumber;
    public LRSCheckBoxBottomCallBack checkBoxCallback;

    public BottomShowDetails() {
        // Three nulls select the three-String constructor, so title, content and type are null and
        // no checkbox callback or number is set.
        this(null, null, null);
    }

    public BottomShowDetails(String tittleHeader, String textContain, LRSCheckBoxBottomCallBack CheckBoxCallBack, String checkBoxNo) {
        // Because type is final, this constructor must assign it, and an empty string never
        // matches the consent case.
        type = "";
        this.title = tittleHeader;
        this.content = textContain;
        this.checkBoxNumber = checkBoxNo;
        this.checkBoxCallback = CheckBoxCallBack;
    }

    public BottomShowDetails(String tittleHeader, String textContain, String type) {
        this.title = tittleHeader;
        this.content = textContain;
        this.type = type;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle has to run before the dialog is created after onCreate, so the sheet uses the
        // custom theme.
        this.setStyle(BottomSheetDialogFragment.STYLE_NORMAL, R.style.custom_bottom_sheet_dialog_theme_tpt);// style id
        // A sheet that the system recreates has lost its callbacks, so it closes.
        if (savedInstanceState != null) {
            dismissAllowingStateLoss();
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        final View rootView = inflater.inflate(R.layout.show_details_layout, container, false);
        TextView txtTittile = rootView.findViewById(R.id.txtHeaderTittile);
        WebView webView = rootView.findViewById(R.id.webView);
        TextView txtContain = rootView.findViewById(R.id.txtContains);
        LinearLayout lnrSave = rootView.findViewById(R.id.lnrSave);
        LinearLayout lnrCancel = rootView.findViewById(R.id.lnrCancel);
        LinearLayout lnrBottom = rootView.findViewById(R.id.lnrBottom);
        ImageView imgCross = rootView.findViewById(R.id.img_cross);

        txtTittile.setText(title);
        txtContain.setText(content);
        loader = SDKCustomLoader.getInstance();

        // For the consent type the bottom row's weight sum drops to 1 and the cancel row is
        // removed, which leaves the save row alone in that row.
        if (type.equals("aadharConsent")){
            lnrBottom.setWeightSum(1);
            lnrCancel.setVisibility(View.GONE);
        }
        // The save row starts disabled, and the row is handed to ShowDetailsWebViewClient together
        // with this fragment.
        lnrSave.setEnabled(false);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setSupportMultipleWindows(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setPluginState(WebSettings.PluginState.ON);
        webView.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
        webView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        // On KitKat and later the WebView draws on a hardware layer, and on older versions on a
        // software layer.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        } else {
            webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }

        WebViewClient webViewClient = new ShowDetailsWebViewClient(this, lnrSave);
        webView.setWebViewClient(webViewClient);
        // The string shown in txtContains is the same one loaded here as the page address.
        webView.loadUrl(content);


        imgCross.setOnClickListener(new CheckboxResetClickListener(this));

        lnrSave.setOnClickListener(new CheckBoxDoneClickListener(this));

        lnrCancel.setOnClickListener(new ShowDetailsDismissListener(this));
        return rootView;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Keeps the superclass dialog and only adds a show listener built with this fragment.
        Dialog bottomSheetDialog = super.onCreateDialog(savedInstanceState);
        bottomSheetDialog.setOnShowListener(new ShowDetailsSheetSizer(this));
        return bottomSheetDialog;
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        // Calls super first and then hides the loader; loader is still null if onCreateView never
        // ran, and the check skips that case.
        super.onDismiss(dialog);
        if (loader != null) {
            loader.hideProgress();
        }
    }
}
