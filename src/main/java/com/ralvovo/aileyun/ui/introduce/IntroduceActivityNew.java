/*
 * Pages through the images in PAGES, in order, in a ViewPager whose adapter builds one full-size
 * ImageView per page. A page-change listener shows the enter button only while the last page is
 * selected. Tapping the button opens MainActivity and finishes this screen.
 */
package com.ralvovo.aileyun.ui.introduce;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.ralvovo.aileyun.MainActivity;
import com.ralvovo.aileyun.R;
import com.ralvovo.ileyunlibrary.base.BaseActivity;

/**
 * First-run introduction shown by SplashActivity after installation: a few swipeable pages, and on
 * the last one an enter button that opens MainActivity.
 */
public class IntroduceActivityNew extends BaseActivity {

    /**
     * The order here is the swipe order, and the last entry is the page that shows the enter
     * button; adding or removing an entry moves that page.
     */
    private static final int[] PAGES = {R.mipmap.introduce_page_1, R.mipmap.introduce_page_2, R.mipmap.introduce_page_3};

    public static void show(Context context) {
        context.startActivity(new Intent(context, IntroduceActivityNew.class));
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_introduce_new;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        ViewPager viewPager = findViewById(R.id.vp_introduce);
        final TextView tvEnter = findViewById(R.id.tv_enter);
        // The adapter hands back the ImageView itself as the page's key, so isViewFromObject can
        // compare by identity and destroyItem can remove the key directly as a view.
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return PAGES.length;
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                // Each page is built fresh when the pager asks for it and is dropped in
                // destroyItem once it leaves the pager's offscreen range, so no image view is kept
                // for pages far away.
                ImageView imageView = new ImageView(container.getContext());
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                imageView.setImageResource(PAGES[position]);
                container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                return imageView;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
        // The enter button shows only on the last page.
        tvEnter.setVisibility(PAGES.length == 1 ? View.VISIBLE : View.GONE);
        // ViewPager calls onPageSelected only on a change of page, not for the first page it
        // shows, so the visibility must also be set once before this. With three pages, only
        // position 2 shows the button.
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                tvEnter.setVisibility(position == PAGES.length - 1 ? View.VISIBLE : View.GONE);
            }
        });
        tvEnter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MainActivity.show(IntroduceActivityNew.this);
                // Finishing here keeps Back in MainActivity from returning to the introduction.
                finish();
            }
        });
    }
}
