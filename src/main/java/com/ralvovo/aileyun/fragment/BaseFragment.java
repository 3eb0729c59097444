package com.ralvovo.aileyun.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.ralvovo.aileyun.activity.BaseActivity;

/**
 * The older screens' fragments: the view comes from getContentView, and the loading view is the
 * hosting (older) BaseActivity's.
 */
public abstract class BaseFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return getContentView(inflater, container, savedInstanceState);
    }

    public abstract View getContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    /** @return whether the fragment handled Back itself */
    public abstract boolean onBackPress();

    public void showLoadingView() {
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).showLoadingView();
        }
    }

    public void dismissLoadingView() {
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).dismissLoadingView();
        }
    }
}
