/*
 * Holds static helpers for screens: toasts, alert and progress dialogs, hiding the keyboard,
 * screen-change animations, reading the stored added-link count, and opening a group link in
 * whatever app handles it.
 */
package app.studio.grouplinkforwhatsapp.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import app.studio.grouplinkforwhatsapp.helper.SharedPreferenceHelper;

public class Utils {

    public static void showToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    public static void showAlertDialog(Activity activity, String title, String message,
                                       String positiveText, DialogInterface.OnClickListener positiveListener,
                                       String negativeText, DialogInterface.OnClickListener negativeListener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(positiveText, positiveListener);
        // The negative button appears only for non-blank text, so null or "  " gives a one-button
        // dialog.
        if (StringUtils.isValid(negativeText)) {
            builder.setNegativeButton(negativeText, negativeListener);
        }
        builder.create().show();
    }

    public static ProgressDialog getProgressDialog(Context context) {
        // Returns the dialog unshown. Because it cannot be cancelled by back or outside taps, the
        // caller must dismiss it.
        ProgressDialog progressDialog = new ProgressDialog(context);
        progressDialog.setMessage("Please wait...");
        progressDialog.setCancelable(false);
        return progressDialog;
    }

    public static void hideSoftKeyboard(Activity activity) {
        View view = activity.getCurrentFocus();
        // With no focused view there is no window token to use, so nothing is hidden.
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public static void openActivityAnimation(Activity activity) {
        // overridePendingTransition applies to the transition just started, so call this right
        // after startActivity.
        activity.overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.fade_out);
    }

    public static void closeActivityAnimation(Activity activity) {
        // Call this right after finish so the closing screen slides out to the right.
        activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.slide_out_right);
    }

    public static int getGroupCounter(Context context) {
        return SharedPreferenceHelper.getUserData(context, SharedPreferenceHelper.ADDED_LINK_COUNT);
    }

    /**
     * Open the group invite link, taken by WhatsApp
     * @param activity activity
     * @param url group link
     */
    public static void openWhatsAppJoinGroup(Activity activity, String url) {
        // If no installed app handles the URL, startActivity throws ActivityNotFoundException.
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }
}
