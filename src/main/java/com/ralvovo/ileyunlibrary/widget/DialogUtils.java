package com.ralvovo.ileyunlibrary.widget;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;

/**
 * Loading, progress and message dialogs. None is shown here; the caller shows it.
 */
public class DialogUtils {

    /**
     * A spinning dialog for a running task; the caller sets its message.
     */
    public static ProgressDialog createLoadingDialog(Context context, boolean cancelable) {
        ProgressDialog dialog = createProgressDialog(context);
        dialog.setCancelable(cancelable);
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

    /**
     * A spinning progress dialog; the caller sets its message and how it can be cancelled.
     */
    public static ProgressDialog createProgressDialog(Context context) {
        ProgressDialog dialog = new ProgressDialog(context);
        dialog.setIndeterminate(true);
        return dialog;
    }

    /**
     * A dialog showing the message with one "确定" button that closes it.
     */
    public static AlertDialog createMessageDialog(Context context, String message) {
        return new AlertDialog.Builder(context)
                .setMessage(message)
                .setPositiveButton("确定", null)
                .create();
    }
}
