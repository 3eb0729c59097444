package com.ralvovo.ileyunlibrary.base;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.ralvovo.ileyunlibrary.util.ImageLoader;

import java.io.Serializable;
import java.util.List;

/**
 * Lazy loading（懒加载）
 * Fragment的对用户可见的判断方法
 * * 1、setUserVisibleHint()
 * * 2、useVisibleHint  --> 判断是否对用户可见
 * [实现步骤]
 * 1、定一个名为viewCreated的boolean变量，作用：Fragement的视图是否已经被装载(onCreateView()方法已经被调用)
 * 2、定一个名为dataLoaded的boolean变量，作用：Fragment的数据是否已经被加载
 * 3、在onCreateView()方法中，将viewCreated设为true。在onDestroyView()方法中，将viewCreate和dataLoaded设为false
 * 4、在setUserVisibleHint()和onCreateView()回调中，同时检测viewCreated，dataLoaded的状态
 * 5，调用方法lazyLoadData()
 * 6，子类要在其中加载数据
 */
public abstract class BaseFragment extends Fragment {

    // The subclass root view
    protected View rootView;
    protected Context context;
    protected LayoutInflater layoutInflater;
    protected InputMethodManager inputMethodManager;

    private RequestManager requestManager;

    protected Bundle arguments;

    // true if onCreateView() has been called.
    protected boolean viewCreated = false;

    // true once lazyLoadData() has been called.
    protected boolean dataLoaded = false;

    // Used to indicate whether the view support lazy loading.
    private boolean lazyLoadEnabled = true;

    /**
     * Reads the status bar dimension id by reflection. Below API 19, or on any failure, this
     * returns 0, so the padding becomes 0.
     */
    @SuppressLint({"ObsoleteSdkInt", "PrivateApi"})
    private static int getStatusBarHeight(Context context) {
        int result = 0;
        if (Build.VERSION.SDK_INT >= 19) {
            try {
                Class<?> clazz = Class.forName("com.android.internal.R$dimen");
                Object object = clazz.newInstance();
                int height = Integer.parseInt(clazz.getField("status_bar_height").get(object).toString());
                result = context.getResources().getDimensionPixelSize(height);

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    /**
     * Loads data once the view has been created, when the Fragment is visible and lazy loading
     * is enabled; otherwise unloads if data has been loaded before.
     */
    private void tryLazyLoad() {
        // setUserVisibleHint can arrive before onCreateView; onCreateView then calls this again
        // once the view exists.
        if (!viewCreated) {
            return;
        }

        // lazyLoadData runs on every call that finds the page visible. dataLoaded only decides
        // whether onLazyUnload is called.
        if (getUserVisibleHint() && lazyLoadEnabled) {
            lazyLoadData();
            dataLoaded = true;
        } else if (dataLoaded) {
            onLazyUnload();
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.arguments = getArguments();
        initArguments(arguments);
    }

    /**
     * Called from onCreate() with the argument bundle of this Fragment.
     * <p>
     * Subclass can implement it to initialize instance members and to do any other processing.
     *
     * @param arguments The argument bundle passed to this Fragment.
     */
    protected void initArguments(Bundle arguments) {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A cached view is reused: it is detached from its old parent, because a view can have
        // only one parent. The init steps below are not run again; only loading is retried.
        if (rootView != null) {
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) {
                parent.removeView(rootView);
            }
            viewCreated = true;
            tryLazyLoad();
        } else {
            // Order matters: views are set up, then ButterKnife binds, then state is restored into
            // existing views, then events are wired, and loading happens last.
            rootView = inflater.inflate(getLayoutId(), container, false);
            layoutInflater = inflater;
            viewCreated = true;

            onBindViewBefore(rootView);
            ButterKnife.bind(this, rootView);
            initViews(rootView);
            initView(rootView);
            initWidget(rootView);
            if (savedInstanceState != null) {
                restoreState(savedInstanceState);
            }
            initEvents(rootView);
            tryLazyLoad();

            // The manager is assigned after tryLazyLoad, so hideKeyboard called from the first
            // lazyLoadData does nothing.
            inputMethodManager = (InputMethodManager) getActivity().getSystemService(
                    Context.INPUT_METHOD_SERVICE);
        }
        return rootView;
    }

    /**
     * Runs before ButterKnife binds: the place to inflate content (ViewStubs) that bound views
     * live in.
     */
    protected void onBindViewBefore(View rootView) {
    }

    /**
     * Override this method to set up all views in the rootView explicitly and manually.
     *
     * @param rootView The root view of the Fragment.
     */
    protected void initViews(View rootView) {
    }

    /**
     * Runs after initViews, with the views bound.
     */
    protected void initView(View rootView) {
    }

    /**
     * Runs after initView, with the views bound.
     */
    protected void initWidget(View rootView) {
    }

    /**
     * Override this method to construct your own logic to recover your UI states.
     *
     * @param savedInstanceState Used to hold your UI states.
     */
    protected void restoreState(Bundle savedInstanceState) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // getRequestManager creates a new Glide manager if it is asked for again.
        this.requestManager = null;
        this.arguments = null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // While viewCreated is false, tryLazyLoad returns without doing anything.
        viewCreated = false;
        dataLoaded = false;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        this.context = null;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Only showing the fragment triggers loading; hiding it does not unload.
        if (!hidden) {
            tryLazyLoad();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Becoming invisible always calls onLazyUnload, even if nothing was loaded.
        if (isVisibleToUser) {
            tryLazyLoad();
        } else {
            onLazyUnload();
        }
    }

    /**
     * 移除所有Fragment
     */
    public void removeAllFragments(FragmentManager fm) {
        // Removes every non-null fragment of fm but this one in one transaction. commitNow runs it
        // synchronously, and it throws if state has already been saved.
        FragmentTransaction transaction = fm.beginTransaction();
        List<Fragment> fragments = fm.getFragments();
        // With no fragments, nothing is committed.
        if (transaction == null
                || fragments == null
                || fragments.size() == 0) {
            return;
        }
        boolean hasRemoved = false;
        for (Fragment fragment : fragments) {
            if (fragment == null || fragment == this) {
                continue;
            }
            transaction.remove(fragment);
            hasRemoved = true;
        }
        if (hasRemoved) {
            transaction.commitNow();
        }
    }

    /**
     * Set whether to allow lazy loading.
     *
     * @param lazyLoadEnabled Pass {@code true} here to enable lazy loading.
     */
    protected void setLazyLoadEnabled(boolean lazyLoadEnabled) {
        this.lazyLoadEnabled = lazyLoadEnabled;
    }

    /**
     * Override this method to load data when the Fragment is visible.
     */
    protected void lazyLoadData() {

    }

    /**
     * Override this method to do something when current page is invisible.
     */
    protected void onLazyUnload() {

    }

    /**
     * Override this method to set up all event logic manually in order to make the Fragment
     * interact with user.
     *
     * @param rootView The root view of the Fragment.
     */
    protected void initEvents(View rootView) {
    }

    /**
     * To find a child view by id from the root view of current Fragment.
     *
     * @param id The id of the widget to be hit.
     * @param <T> View subclass
     * @return The view object related to the id.
     */
    protected <T extends View> T findView(int id) {
        // rootView is null before onCreateView. The unchecked cast means a wrong type fails at the
        // caller's assignment.
        return rootView.findViewById(id);
    }

    /**
     * To get the serializable argument passed to this Fragment.
     *
     * @param name The argument name.
     * @param <T> Subclass of serializable.
     * @return The serializable argument bundle.
     */
    protected <T extends Serializable> T getSerializableArg(String name) {
        // Returns null when there are no arguments, and also after onDestroy, which clears
        // arguments.
        if (arguments == null) {
            return null;
        }
        return (T) arguments.getSerializable(name);
    }

    /**
     * To get the RequestManager in current Fragment
     *
     * @return The current RequestManager.
     */
    public synchronized RequestManager getRequestManager() {
        // Created once per fragment and tied to the activity's lifecycle. synchronized keeps
        // concurrent callers on the same instance.
        if (this.requestManager == null) {
            this.requestManager = Glide.with(getActivity());
        }
        return this.requestManager;
    }

    /**
     * You can override this method to return your layout resource which will be inflated
     * properly in onCreateView() method.
     */
    protected abstract int getLayoutId();

    protected void hideKeyboard(IBinder token) {
        if (token == null) {
            return;
        }
        // Stays null until onCreateView has run.
        if (inputMethodManager == null) {
            return;
        }
        if (inputMethodManager.isActive()) {
            inputMethodManager.hideSoftInputFromWindow(token, 0);
        }
    }

    /**
     * To hide a child view by id from the root view of current Fragment.
     *
     * @param id The id of the widget to be hit.
     * @param <T> View subclass
     * @return The view object related to the id.
     */
    protected <T extends View> T hideViewGone(int id) {
        View view = findView(id);
        view.setVisibility(View.GONE);
        return (T) view;
    }

    /**
     * 加载图片
     */
    protected void loadImageById(int resId, String url) {
        // Passes 0 as the default resource.
        loadImageById(resId, url, 0);
    }

    protected void loadImageById(int resId, String url, int defaultResId) {
        ImageView imageView = (ImageView) findView(resId);
        loadImageView(imageView, url, defaultResId);
    }

    protected void loadImage(ImageView imageView, String url) {
        loadImageView(imageView, url, 0);
    }

    protected void loadImageView(ImageView imageView, String url, int defaultResId) {
        ImageLoader.loadImage(getRequestManager(), imageView, url, defaultResId);
    }

    /**
     * 隐藏View
     */
    protected void setInvisible(int id) {
        findView(id).setVisibility(View.INVISIBLE);
    }

    /**
     * 设置StatusBar的Padding
     */
    protected void applyStatusBarPadding() {
        // Replaces all padding: left, right and bottom become 0. context is null after onDetach.
        rootView.setPadding(0, getStatusBarHeight(context), 0, 0);
    }

    /**
     * 设置文本：如果str是空字符串，则不设置
     */
    protected void setTextIfNotEmpty(int id, String str) {
        TextView textView = (TextView) findView(id);
        // An empty or null string keeps whatever text the view already has.
        if (TextUtils.isEmpty(str)) {
            return;
        }
        textView.setText(str);
    }

    /**
     * 设置文本：如果str是空，则设置成默认字符串
     */
    protected void setTextOrDefault(int id, String str, String defaultStr) {
        TextView textView = (TextView) findView(id);
        if (TextUtils.isEmpty(str)) {
            textView.setText(defaultStr);
        } else {
            textView.setText(str);
        }
    }

    /**
     * 设置文本：如果str是空，则隐藏View
     */
    protected void setTextOrHide(int id, String str) {
        TextView textView = (TextView) findView(id);
        if (TextUtils.isEmpty(str)) {
            // A view hidden here is never made visible again by a later non-empty call.
            textView.setVisibility(View.GONE);
        } else {
            textView.setText(str);
        }
    }

    /**
     * 显示View
     */
    protected <T extends View> T showView(int id) {
        View view = findView(id);
        view.setVisibility(View.VISIBLE);
        return (T) view;
    }
}
