/*
 * Keeps one shared loader whose dialog field holds the progress dialog on screen, if any.
 * showProgress first dismisses that dialog through hideProgress, then builds a title-less dialog
 * with a transparent window from the progress layout and plays a Lottie animation in it.
 * hideProgress dismisses the dialog and clears the field.
 */
package com.melvebex.Utils;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;

import com.airbnb.lottie.LottieAnimationView;
import com.melvebex.listeners.LottieErrorListener;
import com.melvebex.R;

public class SDKCustomLoader
{

    /**
     * Created lazily by getInstance and reused after that; because it is public and non-final,
     * outside code can also replace or clear it.
     */
    public static SDKCustomLoader customProgress = null;
    public Dialog dialog;

    public static SDKCustomLoader getInstance()
    {
        if (customProgress == null)
        {
            customProgress = new SDKCustomLoader();
        }
        return customProgress;
    }
    /**
     * Each call dismisses the dialog held and replaces it with a new one, so only the latest is
     * shown. If any step throws, the dialog is rebuilt with the bundled clock animation instead
     * of icon, keeping the same cancel settings.
     */
    public void showProgress(Context context, String message, boolean cancelable, int icon)
    {
        try
        {
            hideProgress();
            dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.sdk_custom_prograss_dialog);

            LottieAnimationView animationView = dialog.findViewById(R.id.animationView);
            // Only this path sets the failure listener; the catch block loads its animation
            // without one.
            animationView.setFailureListener(new LottieErrorListener(animationView));
            animationView.setAnimation(icon);

            // A transparent window background lets only the layout's content show, instead of the
            // default dialog frame.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setCancelable(cancelable);
            dialog.setCanceledOnTouchOutside(cancelable);
            dialog.show();
        }
        catch (Exception e)
        {
            dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.sdk_custom_prograss_dialog);

            LottieAnimationView animationView = dialog.findViewById(R.id.animationView);
            animationView.setAnimation(R.raw.clockwithborders_tpt);

            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setCancelable(cancelable);
            dialog.setCanceledOnTouchOutside(cancelable);
            dialog.show();
        }
    }

    public void hideProgress()
    {
        // The null check makes repeated calls harmless, and clearing the field lets the next
        // showProgress start fresh.
        if (dialog != null)
        {
            dialog.dismiss();
            dialog = null;
        }
    }

    public void hideProgressbars(Context context)
    {
        if (dialog != null)
        {
            dialog.dismiss();
            dialog = null;
        }
        else
        {
            // When no dialog is held, a new one is created and dismissed without being shown, and
            // it stays in the field, so dialog is non-null afterwards.
            dialog = new Dialog(context);
            dialog.dismiss();
        }
    }


}
