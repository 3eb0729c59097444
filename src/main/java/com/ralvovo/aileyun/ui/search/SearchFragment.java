/*
 * Search page showing saved history words, a row of result tabs and one result fragment per tab.
 * Typing updates keyword with whitespace stripped and switches the right text between two labels.
 * Tapping that text runs performSearch, which shows the result area, hides the history, saves any
 * new word to preferences as a JSON array and asks the current tab's fragment to search. Tag taps
 * posted by SearchHistoryAdapter arrive through EventBus as ApiResult code 2007 and run the same
 * search. initWidget must run before lazyLoadData, because lazyLoadData feeds historyAdapter,
 * which initWidget creates.
 */
package com.ralvovo.aileyun.ui.search;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONArray;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralvovo.aileyun.R;
import com.ralvovo.ileyunlibrary.AppPrefs;
import com.ralvovo.ileyunlibrary.base.BaseSearchFragment;
import com.ralvovo.ileyunlibrary.bean.TabEntity;
import com.ralvovo.ileyunlibrary.listener.RefreshListener;
import com.ralvovo.ileyunlibrary.model.ApiResult;
import com.ralvovo.ileyunlibrary.util.KeyboardResizer;
import com.ralvovo.ileyunlibrary.widget.tablayout.CommonTabLayout;
import com.ralvovo.ileyunlibrary.widget.tablayout.listener.ITabEntity;
import com.ralvovo.ileyunlibrary.widget.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SearchFragment extends BaseSearchFragment implements RefreshListener, View.OnClickListener, TextWatcher {

    @BindView(R.id.search_tab)
    CommonTabLayout slidingTabLayout;
    @BindView(R.id.search_history_rv)
    RecyclerView mRecyclerView;
    @BindView(R.id.id_search_content)
    RelativeLayout id_search_content;
    @BindView(R.id.search_result)
    LinearLayout searchResult;
    /**
     * Words in insertion order, loaded from and saved back to the "searchWords" preference.
     */
    private List<String> historyWords = new ArrayList<>();
    private List<String> tempWords = new ArrayList<>();
    private SearchHistoryAdapter historyAdapter;
    /**
     * Backing list of historyAdapter: one header section followed by one section that holds the
     * history words.
     */
    private List<SearchHistroySection> sections = new ArrayList<>();
    private String[] tabTitles = {};
    /**
     * Kept in step with the search_tab string array; initWidget reads tabKeys[i] for each title,
     * so that array may hold at most four entries.
     */
    private String[] tabKeys = {"doctor", "information", "course", "live"};
    private ArrayList<Fragment> fragments;
    /**
     * Index of the selected tab, which performSearch uses to pick the sub-fragment that receives
     * the query.
     */
    private int currentTab = 0;
    /**
     * Last non-empty input with its whitespace removed; stays null until the user types, and keeps
     * its previous value when the box is cleared.
     */
    private String keyword;
    private boolean loaded = false;
    private ArrayList<ITabEntity> tabEntities = new ArrayList<>();
    private SearchPageAdapter pageAdapter;
    private JSONArray historyArray;

    @Override

    public void afterTextChanged(Editable s) {
        if (!TextUtils.isEmpty(s.toString())) {
            // Every whitespace character is removed, so " heart rate " becomes "heartrate" and
            // input made only of spaces becomes "".
            keyword = Pattern.compile("\\s*|\t|\r|\n").matcher(s.toString()).replaceAll("");
            // onClick's right_text case uses the same emptiness test to choose between searching
            // and leaving.
            searchBar.setRightTextView("查找");
        } else {
            searchBar.setRightTextView("取消");
        }

    }

    @Override
    protected TextWatcher createQueryTextListener() {
        return this;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    protected void lazyLoadData() {
        super.lazyLoadData();

        String storedWords = AppPrefs.getInstance().getString("searchWords", "");
        historyArray = JSONArray.parseArray(storedWords);
        // The null check covers a preference that does not parse to an array; null elements are
        // skipped, and each other element is stored by its toString.
        if (historyArray != null) {
            for (int i = 0; i < historyArray.size(); i++) {
                if (historyArray.get(i) != null) {
                    historyWords.add(historyArray.get(i).toString());
                }
            }
        }
        // The true third argument marks the header as recyclable, so convertHead shows the remove
        // view and wires its click.
        SearchHistroySection part1 = new SearchHistroySection(true, getString(R.string.search_history), true);
        // All history words go into a single content section, which SearchHistoryAdapter renders
        // as one tag flow.
        SearchHistroySection part2 = new SearchHistroySection(historyWords);
        sections.add(part1);
        sections.add(part2);
        historyAdapter.setNewData(sections);
    }

    @Override
    protected void initWidget(View v) {
        super.initWidget(v);
        // Registered here and unregistered in onDestroy, so tag taps reach onMessageEvent while
        // the fragment is alive.
        EventBus.getDefault().register(this);
        fragments = new ArrayList<>();
        historyAdapter = new SearchHistoryAdapter(R.layout.item_search_history, R.layout.item_search_history_head, sections);
        LinearLayoutManager llm = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(llm);
        mRecyclerView.setVisibility(View.VISIBLE);

        historyAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the header's remove view clears history; the preference is reset and the
                // in-memory words emptied before the list refreshes.
                if (sections.get(position).isHeader && view.getId() == R.id.tv_remove) {
                    AppPrefs.getInstance().putString("searchWords", "");
                    historyWords.clear();
                    historyAdapter.notifyDataSetChanged();
                }
            }
        });
        mRecyclerView.setAdapter(historyAdapter);

        // Tab titles come from resources; the loop below pairs each title with the tabKeys entry
        // at the same index.
        tabTitles = getResources().getStringArray(R.array.search_tab);

        for (int i = 0; i < tabTitles.length; i++) {
            tabEntities.add(new TabEntity(tabTitles[i], 0, 0));
            // Each sub-fragment gets the keyword as it stands at setup, which is null unless text
            // was typed earlier.
            SearchSubFragment fragment = SearchSubFragment.newInstance(keyword, tabKeys[i], true);
            fragments.add(fragment);
        }
        slidingTabLayout.setTabData(tabEntities);
        // The fragments are shown inside id_search_content, one per tab entity and in the same
        // order.
        slidingTabLayout.setTabDataWithFragments(tabEntities, getActivity(), R.id.id_search_content, fragments);
        slidingTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Selecting a tab records it and re-runs that tab's search with the current
                // keyword, passing true where performSearch passes false.
                currentTab = position;
                ((SearchSubFragment) fragments.get(position)).resetSearch(keyword, true);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_search;
    }

    @Override
    protected View.OnClickListener createIconClickListener() {
        return this;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void onRefresh() {
        // Reloads the history by running lazyLoadData again.
        lazyLoadData();
    }

    @Override
    protected Integer getHintRes() {
        // Returns a color value from getColor, not a resource id.
        return getActivity().getResources().getColor(R.color.main_theme);
    }

    @Override
    protected String getHint() {
        return getString(R.string.btn_cancel);
    }

    @Override
    protected int getLeftIconRes() {
        return R.mipmap.back_arrow;
    }

    @OnClick({R.id.left_img, R.id.right_text})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_img:
                if (getActivity() != null) {
                    getActivity().finish();
                }
                break;
            case R.id.right_text:
                // The keyboard is hidden before either branch, so it closes whether the screen
                // searches or finishes.
                KeyboardResizer.hideKeyboard(searchBar);
                // A non-empty box searches only when keyword is non-empty; typing "   " leaves
                // keyword as "", so the tap does nothing.
                if (searchBar.getEtSearch() != null && !TextUtils.isEmpty(searchBar.getEtSearch().getText())) {
                    if (!TextUtils.isEmpty(keyword)) {
                        performSearch(keyword);
                    }
                } else {
                    //直接返回上一级
                    if (getActivity() != null) {
                        getActivity().finish();
                    }
                }

                break;
        }
    }

    /**
     * The parameter shadows the keyword field; callers pass either that field or the word taken
     * from an event.
     */
    private void performSearch(String keyword) {
        searchResult.setVisibility(View.VISIBLE);
        mRecyclerView.setVisibility(View.GONE);

        // The contains check keeps duplicates out of history, and the whole list is rewritten to
        // the preference whenever a new word is added.
        if (!historyWords.contains(keyword)) {
            historyWords.add(keyword);
            AppPrefs.getInstance().putString("searchWords", JSONArray.toJSONString(historyWords));
        }

        ((SearchSubFragment) fragments.get(currentTab)).resetSearch(keyword, false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Runs on the main thread because it touches views. A message containing a newline takes
     * priority, with its newlines removed, so "abc\n" becomes "abc"; the adapter's tag message has
     * no newline, so the tapped word in data is used.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ApiResult result) {
        String message = "";
        if (result != null) {
            if (result.getCode() == 2007) {
                if (!TextUtils.isEmpty(result.getMessage()) && result.getMessage().contains("\n")) {
                    message = result.getMessage().replace("\n", "");
                } else if (result.getData() != null) {
                    message = result.getData().toString();
                }
                performSearch(message);
                // The box is filled after the search so it shows the word that was searched.
                searchBar.getEtSearch().setText(message);
            }
        }
    }
}
