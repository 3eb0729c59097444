package com.ralvovo.aileyun.widget.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.ralvovo.aileyun.listener.OnContinuousClickListener;

/**
 * A confirmation dialog: the content, cancel and confirm; confirm runs the listener.
 */
public class FanrAlertDialog extends DialogFragment {

    private String content;
    private OnContinuousClickListener listener;

    public static FanrAlertDialog getInstance() {
        return new FanrAlertDialog();
    }

    public void showAlertContent(FragmentManager manager, String content, OnContinuousClickListener listener) {
        this.content = content;
        this.listener = listener;
        show(manager, "FanrAlertDialog");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restored by the system after its screen was recreated, the dialog has lost the content
        // and listener that only showAlertContent hands in: it goes instead of showing empty.
        if (listener == null) {
            setShowsDialog(false);
            dismissAllowingStateLoss();
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(requireContext())
                .setMessage(content)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        listener.onContinuousClick(null);
                    }
                })
                .create();
    }
}
