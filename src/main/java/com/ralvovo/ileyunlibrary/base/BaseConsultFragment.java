/*
 * Provides a fragment base with a search field and a hidden order checkbox above content supplied
 * by the subclass. onBindViewBefore finds both widgets and fills the ViewStub with
 * getContentLayoutId() before ButterKnife binds, so subclass bindings can reach that content.
 * initEvents then attaches the listeners that the create hooks return.
 */
package com.ralvovo.ileyunlibrary.base;

import android.text.TextWatcher;
import android.view.View;
import android.view.ViewStub;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.annotation.LayoutRes;

import com.ralvovo.ileyunlibrary.R;

/**
 * 资讯搜索
 */
public abstract class BaseConsultFragment extends BaseFragment {

    /**
     * Set in onBindViewBefore, so it is null only before the first view is created.
     */
    EditText searchEditText;
    CheckBox orderCheckBox;

    protected TextWatcher createTextWatcher() {
        return null;
    }

    protected View.OnClickListener createClickListener() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_base_consult;
    }

    @Override
    protected void initEvents(View rootView) {
        super.initEvents(rootView);
        TextWatcher textWatcher = createTextWatcher();
        if (null != textWatcher)
            searchEditText.addTextChangedListener(textWatcher);
        // createClickListener() is called once per widget, so a hook that builds a new object
        // gives the two widgets separate listeners.
        searchEditText.setOnClickListener(createClickListener());
        orderCheckBox.setOnClickListener(createClickListener());
    }

    @Override
    protected void onBindViewBefore(View rootView) {
        super.onBindViewBefore(rootView);
        ViewStub stub = (ViewStub) rootView.findViewById(R.id.lay_content_class);
        searchEditText = rootView.findViewById(R.id.search_et);
        orderCheckBox = rootView.findViewById(R.id.search_order_tv);
        // Hidden by default; a subclass must make it visible to use ordering.
        orderCheckBox.setVisibility(View.GONE);
        stub.setLayoutResource(getContentLayoutId());
        stub.inflate();
    }

    public EditText getSearchEditText() {
        if (null == searchEditText)
            return null;
        return searchEditText;
    }

    public CheckBox getOrderCheckBox() {
        if (null == orderCheckBox)
            return null;
        return orderCheckBox;
    }

    @LayoutRes
    protected abstract int getContentLayoutId();
}
