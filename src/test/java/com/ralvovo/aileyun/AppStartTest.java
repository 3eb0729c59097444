/*
 * Robolectric tests of app start-up. The first launch passes through the introduction pager, a
 * later launch goes straight to the main screen's home tab, and the bottom navigation items swap
 * the fragment shown in the main container. After each test AppDriver.resetProcess clears the
 * app's static singletons, so state built in one test does not carry into the next.
 */
package com.ralvovo.aileyun;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.ralvovo.aileyun.ui.introduce.IntroduceActivityNew;
import com.ralvovo.aileyun.ui.nav.home.IndexFragment;
import com.ralvovo.aileyun.ui.nav.tool.PregnancyFragment;
import com.ralvovo.aileyun.ui.nav.user.fragments.UserInfoFragment;
import com.ralvovo.aileyun.ui.splash.SplashActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @After
    public void tearDown() {
        AppDriver.resetProcess();
    }

    /**
     * Returns the fragment currently in the main container, which each navigation tap replaces.
     */
    private static Fragment shownTab(Activity main) {
        return ((FragmentActivity) main).getSupportFragmentManager().findFragmentById(R.id.main_container);
    }

    @Test
    public void firstRunShowsTheIntroductionBeforeTheMainScreen() {
        Robolectric.buildActivity(SplashActivity.class).setup();
        Intent next = AppDriver.waitForStartedActivity(5000);
        assertEquals(IntroduceActivityNew.class.getName(), next.getComponent().getClassName());

        Activity intro = AppDriver.start(next);
        View enter = intro.findViewById(R.id.tv_enter);
        // The enter button stays hidden until the pager reaches its last page. Scrolling there and
        // idling the looper makes it visible.
        assertEquals(View.GONE, enter.getVisibility());
        ViewPager pager = intro.findViewById(R.id.vp_introduce);
        pager.setCurrentItem(pager.getAdapter().getCount() - 1);
        AppDriver.idle();
        assertEquals(View.VISIBLE, enter.getVisibility());
        enter.performClick();

        Activity main = AppDriver.start(AppDriver.waitForStartedActivity(5000));
        assertTrue(main instanceof MainActivity);
        // Once it has started the main screen, the introduction has finished itself.
        assertTrue(intro.isFinishing());
    }

    @Test
    public void laterLaunchesGoFromTheLauncherStraightToTheHomeTab() {
        // Runs a full first launch, tapping through the introduction. Launching again from the
        // same launcher intent then shows that the splash no longer routes to the introduction.
        AppDriver.launch();
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        AppDriver.start(launcher);
        // no intro this time: the splash opens the main screen itself
        Intent next = AppDriver.waitForStartedActivity(5000);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        Activity main = AppDriver.start(next);

        assertTrue(main instanceof MainActivity);
        // The home tab is the fragment shown when the main screen first opens, before any
        // navigation tap.
        assertTrue(shownTab(main) instanceof IndexFragment);
    }

    @Test
    public void tappingToolAndMeShowsTheirFragments() {
        Activity main = AppDriver.launch();

        main.findViewById(R.id.nav_item_tool).performClick();
        AppDriver.idle();
        // Each tap is followed by an idle so the fragment transaction commits before the container
        // is checked.
        assertTrue(shownTab(main) instanceof PregnancyFragment);

        main.findViewById(R.id.nav_item_me).performClick();
        AppDriver.idle();
        assertTrue(shownTab(main) instanceof UserInfoFragment);
        assertTrue(shownTab(main).isVisible());

        main.findViewById(R.id.nav_item_home).performClick();
        AppDriver.idle();
        assertTrue(shownTab(main) instanceof IndexFragment);
    }
}
