/*
 * Shows a centered XPopup dialog with a title, a message and two buttons, either of which closes
 * it. The constructor only stores the strings. onCreate binds the views and writes the text, so
 * the strings take effect when the popup builds its content. A null or empty title falls back to
 * "提示", and a null or empty message becomes an empty string.
 */
package com.ralvovo.aileyun.ui.nav.tool;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralvovo.aileyun.R;
import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.util.XPopupUtils;

public class ConfirmPopUp extends CenterPopupView implements View.OnClickListener {
    @BindView(R.id.title_tv)
    TextView title_tv;
    @BindView(R.id.content_tv)
    TextView content_tv;

    private String title;
    private String content;
    private Context context;

    public ConfirmPopUp(Context context,String title,String content) {
        super(context);
        this.context = context;
        this.title = title;
        this.content = content;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // Must come before the setText calls, because title_tv and content_tv stay null until
        // ButterKnife binds them.
        ButterKnife.bind(this);
        title_tv.setText(TextUtils.isEmpty(title)?"提示":title);
        content_tv.setText(TextUtils.isEmpty(content)?"":content);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.confirm_btn;
    }

    @Override
    protected void onDismiss() {

    }

    @Override
    protected void onShow() {
        super.onShow();
    }

    @Override
    protected int getMaxHeight() {
        // 30% of XPopupUtils.getWindowHeight(getContext()), truncated toward zero by the int cast.
        return (int)(XPopupUtils.getWindowHeight(getContext())*0.3f);
    }

    /**
     * Cancel and confirm both route to this handler, and a tap on either one dismisses the popup.
     */
    @OnClick({R.id.cancel_action,R.id.confirm_action})
    @Override
    public void onClick(View v) {
        v.getId();
        dismiss();
    }
}
