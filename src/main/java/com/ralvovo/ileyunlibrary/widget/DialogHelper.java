package com.ralvovo.ileyunlibrary.widget;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * Builds the app's progress and confirm dialogs.
 */
public class DialogHelper {

    /**
     * A spinning progress dialog with the given text as its message. It is not shown yet.
     */
    public static ProgressDialog createProgressDialog(Context context, String title, boolean cancelable) {
        ProgressDialog dialog = DialogUtils.createLoadingDialog(context, cancelable);
        dialog.setMessage(title);
        return dialog;
    }

    /**
     * A confirm dialog builder with "确定" (runs the listener) and "取消" (only dismisses).
     */
    public static AlertDialog.Builder getConfirmDialog(Context context, String message,
                                                       DialogInterface.OnClickListener onOkClickListener) {
        return new AlertDialog.Builder(context)
                .setMessage(message)
                .setPositiveButton("确定", onOkClickListener)
                .setNegativeButton("取消", null);
    }

    /**
     * The confirm dialog of getConfirmDialog, created but not shown.
     */
    public static AlertDialog createConfirmDialog(Context context, String message,
                                                  DialogInterface.OnClickListener onOkClickListener) {
        return getConfirmDialog(context, message, onOkClickListener).create();
    }
}
