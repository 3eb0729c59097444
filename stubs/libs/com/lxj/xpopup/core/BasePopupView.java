// Stand-in for the XPopup 2.x library (not served by Maven Central): only the members this app calls.
package com.lxj.xpopup.core;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.RenderEffect;
import android.graphics.Shader;
import android.os.Build;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

/**
 * A popup drawn over the activity: show() adds it, full screen, to the activity's decor view with
 * a shadow (and a blur of the activity when asked), and the subclass's layout (getImplLayoutId) inside a content box placed by the
 * subclass (centre, bottom, under a view). The layout is inflated on the first show, then
 * onCreate() runs; onShow() runs each time it is shown and onDismiss() each time it leaves.
 * A tap on the shadow or the back key dismisses it (as the options allow). When the activity is
 * destroyed the popup is dismissed and onDestroy() runs.
 */
public abstract class BasePopupView extends FrameLayout {

    public PopupInfo popupInfo;

    private FrameLayout contentContainer;
    private boolean created;
    private boolean showing;

    public BasePopupView(Context context) {
        super(context);
        setFocusableInTouchMode(true);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (popupInfo != null && popupInfo.isDismissOnTouchOutside) {
                    dismiss();
                }
            }
        });
    }

    /**
     * The popup's own layout.
     */
    protected int getImplLayoutId() {
        return 0;
    }

    /**
     * Upper bound of the content height in pixels; 0 means no bound.
     */
    protected int getMaxHeight() {
        return 0;
    }

    protected void onCreate() {
    }

    protected void onShow() {
    }

    protected void onDismiss() {
    }

    public void onDestroy() {
    }

    /**
     * Places the content box; each popup kind sets its own position.
     */
    protected abstract FrameLayout.LayoutParams createContentLayoutParams();

    /**
     * Largest content width in pixels; 0 means the full width.
     */
    protected int getContentMaxWidth() {
        return 0;
    }

    /**
     * Called on each show before the popup is added, to place it on screen.
     */
    protected void beforeAttach(FrameLayout.LayoutParams popupParams) {
    }

    /**
     * The view the popup's content is put into; a subclass without a layout adds its views here.
     */
    protected FrameLayout getContentContainer() {
        return contentContainer;
    }

    private void initPopupContent() {
        contentContainer = new FrameLayout(getContext()) {
            @Override
            protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
                int maxWidth = getContentMaxWidth();
                if (maxWidth > 0) {
                    widthMeasureSpec = bound(widthMeasureSpec, maxWidth);
                }
                int maxHeight = getMaxHeight();
                if (maxHeight > 0) {
                    heightMeasureSpec = bound(heightMeasureSpec, maxHeight);
                }
                super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            }
        };
        // Taps on the content must not reach the shadow, which dismisses.
        contentContainer.setClickable(true);
        if (getImplLayoutId() != 0) {
            LayoutInflater.from(getContext()).inflate(getImplLayoutId(), contentContainer, true);
        }
        addView(contentContainer, createContentLayoutParams());
    }

    private static int bound(int measureSpec, int max) {
        int mode = MeasureSpec.getMode(measureSpec);
        int size = MeasureSpec.getSize(measureSpec);
        if (mode == MeasureSpec.UNSPECIFIED || size > max) {
            return MeasureSpec.makeMeasureSpec(max, MeasureSpec.AT_MOST);
        }
        return measureSpec;
    }

    public BasePopupView show() {
        if (showing) {
            return this;
        }
        final Activity activity = findActivity(getContext());
        if (activity == null || activity.isFinishing()) {
            return this;
        }
        if (popupInfo == null) {
            popupInfo = new PopupInfo();
        }
        if (!created) {
            created = true;
            initPopupContent();
            onCreate();
            if (popupInfo.xPopupCallback != null) {
                popupInfo.xPopupCallback.onCreated(this);
            }
            if (activity instanceof LifecycleOwner) {
                ((LifecycleOwner) activity).getLifecycle().addObserver(new LifecycleEventObserver() {
                    @Override
                    public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
                        if (event == Lifecycle.Event.ON_DESTROY) {
                            source.getLifecycle().removeObserver(this);
                            dismiss();
                            onDestroy();
                        }
                    }
                });
            }
        }
        setBackgroundColor(0x7F000000);
        if (getParent() != null) {
            ((ViewGroup) getParent()).removeView(this);
        }
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        beforeAttach(params);
        ViewGroup decorView = (ViewGroup) activity.getWindow().getDecorView();
        decorView.addView(this, params);
        showing = true;
        if (popupInfo.hasBlurBg && Build.VERSION.SDK_INT >= 31) {
            activity.findViewById(android.R.id.content).setRenderEffect(
                    RenderEffect.createBlurEffect(20f, 20f, Shader.TileMode.CLAMP));
        }
        requestFocus();
        onShow();
        if (popupInfo.xPopupCallback != null) {
            popupInfo.xPopupCallback.onShow(this);
        }
        if (popupInfo.autoOpenSoftInput) {
            EditText editText = findEditText(contentContainer);
            if (editText != null) {
                editText.requestFocus();
                InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
                }
            }
        }
        return this;
    }

    public void dismiss() {
        if (!showing) {
            return;
        }
        showing = false;
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(getWindowToken(), 0);
        }
        if (popupInfo.hasBlurBg && Build.VERSION.SDK_INT >= 31) {
            Activity activity = findActivity(getContext());
            if (activity != null) {
                activity.findViewById(android.R.id.content).setRenderEffect(null);
            }
        }
        if (getParent() != null) {
            ((ViewGroup) getParent()).removeView(this);
        }
        onDismiss();
        if (popupInfo.xPopupCallback != null) {
            popupInfo.xPopupCallback.onDismiss(this);
        }
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (showing && event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            if (event.getAction() == KeyEvent.ACTION_UP && popupInfo.isDismissOnBackPressed) {
                if (popupInfo.xPopupCallback == null || !popupInfo.xPopupCallback.onBackPressed(this)) {
                    dismiss();
                }
            }
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    private static EditText findEditText(View view) {
        if (view instanceof EditText) {
            return (EditText) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                EditText found = findEditText(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
