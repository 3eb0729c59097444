/*
 * Provides a fragment that shows R.layout.fragment_tool and passes its lifecycle hooks on to
 * BaseFragment. newInstance packs two strings into the arguments Bundle, and initArguments reads
 * them back into mParam1 and mParam2.
 */
package com.ralvovo.aileyun.ui.nav.tool;

import android.os.Bundle;
import android.view.View;

import com.ralvovo.aileyun.R;
import com.ralvovo.ileyunlibrary.base.BaseFragment;

public class ToolFragment extends BaseFragment {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;

    private String mParam2;
    private String downloadUrl="https://downloads.example/file/20200714/166BA09C3E62410680280DD596650639.apk";
    private String updateTitle="发现新版本V2.0.0";
    private String updateMessage="1、Kotlin重构版\n2、支持自定义UI\n3、增加md5校验\n4、更多功能等你探索";

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment ToolFragment.
     */
    public static ToolFragment newInstance(String param1, String param2) {
        // Values go through setArguments rather than constructor parameters because Android
        // restores a fragment's arguments Bundle when it re-creates the fragment.
        ToolFragment fragment = new ToolFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tool;
    }

    @Override
    protected void initArguments(Bundle arguments) {
        super.initArguments(arguments);
        // Reads through getArguments() rather than the arguments parameter. When no Bundle was
        // set, both parameters stay null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }

    }

    @Override
    protected void initView(View root) {
        super.initView(root);
    }

    @Override
    protected void lazyLoadData() {
        super.lazyLoadData();
    }


}
