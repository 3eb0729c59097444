/*
 * Hosts a bar of four NavigationButton tabs and swaps the fragment that each tab owns into a
 * container supplied by the caller. initWidget paints the bar background and gives each button its
 * icon, title and fragment class. setup or setupWithArgs must follow, so that the context,
 * FragmentManager and container id are set before the first tab is selected. Selection always goes
 * through selectTabWithArgs, which updates selected states and, in one transaction, detaches the
 * outgoing fragment and attaches or creates the incoming one; currentButton records the tab being
 * shown. Tapping the tab already shown forwards the tap to that tab's fragment instead.
 */
package com.ralvovo.aileyun.ui.nav;

import android.content.Context;
import android.graphics.RectF;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralvovo.aileyun.R;
import com.ralvovo.aileyun.account.AccountHelper;
import com.ralvovo.aileyun.ui.nav.home.IndexFragment;
import com.ralvovo.aileyun.ui.nav.onlineclass.ClassOnlineFragment;
import com.ralvovo.aileyun.ui.nav.tool.PregnancyFragment;
import com.ralvovo.aileyun.ui.nav.user.fragments.UserInfoFragment;
import com.ralvovo.aileyun.util.LoginHelper;
import com.ralvovo.ileyunlibrary.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

public class NavFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Insertion order defines the indexes for selectTabAt: 0 is home, 1 is tool, 2 is me and 3 is
     * class.
     */
    private List<NavigationButton> navButtons = new ArrayList<>();


    /**
     * Null until the first selection; it is used both to detect a reselect and to find the
     * fragment to detach.
     */
    private NavigationButton currentButton;
    private int containerId;
    private FragmentManager fragmentManager;
    private OnReselectListener reselectListener;
    /**
     * Context used to instantiate tab fragments and to start the login flow from onClick.
     */
    private Context context2;

    @BindView(R.id.nav_item_home)
    NavigationButton mNavHome;
    @BindView(R.id.nav_item_tool)
    NavigationButton mNavTool;
    @BindView(R.id.nav_item_class)
    NavigationButton mNavClass;
    @BindView(R.id.nav_item_me)
    NavigationButton mNavMe;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_nav;
    }

    private void selectTab(NavigationButton tabNavigationButton) {
        selectTabWithArgs(tabNavigationButton, null);
    }

    /**
     * Order matters: the reselect check runs before anything is deselected, and currentButton is
     * overwritten only after switchTabWithArgs has used it as the outgoing tab. Example: with home
     * shown, tapping tool deselects home, selects tool, detaches home's fragment, attaches tool's
     * fragment and then stores tool.
     */
    private void selectTabWithArgs(NavigationButton tabNavigationButton, Bundle args) {
        if (currentButton != null) {
            if (currentButton == tabNavigationButton) {
                onReselect(currentButton);
                return;
            }
            currentButton.setSelected(false);
        }

        tabNavigationButton.setSelected(true);
        switchTabWithArgs(currentButton, tabNavigationButton, args);
        currentButton = tabNavigationButton;
    }

    private void switchTab(NavigationButton outgoing, NavigationButton incoming) {
        switchTabWithArgs(outgoing, incoming, null);
    }

    private void switchTabWithArgs(NavigationButton outgoing, NavigationButton incoming, Bundle bundle) {
        FragmentTransaction fragmentTransactionBeginTransaction = this.fragmentManager.beginTransaction();
        // On the very first selection outgoing is null, so nothing is detached.
        if (outgoing != null && outgoing.getFragment() != null) {
            fragmentTransactionBeginTransaction.detach(outgoing.getFragment());
        }
        if (incoming != null) {
            // Each button's fragment is created once, on its first selection, with the bundle as
            // its arguments and the button's class-name tag. Later selections reattach that same
            // instance, so a bundle passed then is not applied.
            if (incoming.getFragment() == null) {
                Fragment fragmentInstantiate = Fragment.instantiate(this.context2, incoming.getClx().getName(), bundle);
                fragmentTransactionBeginTransaction.add(this.containerId, fragmentInstantiate, incoming.getTag());
                incoming.setFragment(fragmentInstantiate);
            } else {
                fragmentTransactionBeginTransaction.attach(incoming.getFragment());
            }
        }
        fragmentTransactionBeginTransaction.commit();
    }

    private void onReselect(NavigationButton navigationButton) {
        // The tab's fragment must implement OnReselectListener or this cast throws
        // ClassCastException. A null fragment casts without error and is skipped.
        OnReselectListener onReselectListener = (OnReselectListener) navigationButton.getFragment();
        if (onReselectListener != null) {
            onReselectListener.onReselect(navigationButton);
        }
    }

    @Override
    protected void lazyLoadData() {
        super.lazyLoadData();
    }

    @Override
    protected void initWidget(View view) {
        super.initWidget(view);
        // The background is layered: a white fill with a BorderShape drawn above it in the divider
        // color.
        ShapeDrawable shapeDrawable = new ShapeDrawable(new com.ralvovo.ileyunlibrary.ui.widget.shape.BorderShape(new RectF(0.0f, 1.0f, 0.0f, 0.0f)));
        shapeDrawable.getPaint().setColor(getResources().getColor(R.color.list_divider_color));
        view.setBackground(new LayerDrawable(new Drawable[]{new ColorDrawable(getResources().getColor(R.color.white)), shapeDrawable}));
        mNavHome.setup(R.drawable.tab_icon_home, R.string.main_tab_name_home, IndexFragment.class);
        mNavTool.setup(R.drawable.tab_icon_tool, R.string.main_tab_name_tool, PregnancyFragment.class);
        mNavMe.setup(R.drawable.tab_icon_me, R.string.main_tab_name_me, UserInfoFragment.class);
        mNavClass.setup(R.drawable.tab_icon_class, R.string.main_tab_name_class, ClassOnlineFragment.class);

        navButtons.add(mNavHome);
        navButtons.add(mNavTool);
        navButtons.add(mNavMe);
        navButtons.add(mNavClass);
    }

    /**
     * position must be 0 to 3, otherwise List.get throws IndexOutOfBoundsException.
     */
    public void selectTabAt(int position) {
        // The index follows the insertion order in navButtons, not the on-screen order.
        selectTab(navButtons.get(position));
    }

    public void setup(Context context, FragmentManager fragmentManager, int containerId, OnReselectListener reselectListener) {
        setupWithArgs(context, fragmentManager, containerId, reselectListener, null);
    }

    /**
     * This must run after initWidget, because it selects mNavHome, which needs the fragment class
     * that setup gave it. The bundle reaches only the home fragment, and only when that fragment
     * is newly created.
     */
    public void setupWithArgs(Context context, FragmentManager fragmentManager, int containerId, OnReselectListener reselectListener, Bundle bundle) {
        this.context2 = context;
        this.fragmentManager = fragmentManager;
        this.containerId = containerId;
        this.reselectListener = reselectListener;
        // removeAllFragments is given the same manager before home is selected, so it runs before
        // any tab fragment from this call is added.
        removeAllFragments(fragmentManager);
        selectTabWithArgs(mNavHome, bundle);
    }


    @Override
    @OnClick({R.id.nav_item_home, R.id.nav_item_me, R.id.nav_item_tool, R.id.nav_item_class})
    public void onClick(View v) {
        if (v instanceof NavigationButton) {
            // For the tool tab with no user or no user id, the one-key login starts, but the tab
            // switch below still runs.
            if (v.getId() == R.id.nav_item_tool){
                if (AccountHelper.getUser() == null || AccountHelper.getUser().getId() == null) {
                    LoginHelper.getInstance().startOneKeyLogin(context2,"ACTION_TOOL");
                }
            }
            selectTab((NavigationButton) v);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Implemented by tab fragments that react when their already-shown tab is tapped again.
     */
    public interface OnReselectListener {
        void onReselect(NavigationButton tabNavigationButton);
    }
}
