/*
 * Builds a row of tabs that walks a drug category tree, one tab per level, starting from the code
 * and isLeaf flag in the launching intent. Each tab's fragment reports a selection through a
 * listener. The activity then renames the selected tab, drops every tab after it with
 * updateTitleAndTruncate, and appends a tab for the chosen child with addTab. titles and fragments
 * are parallel lists that addTab and updateTitleAndTruncate must keep the same length, and every
 * addTab rebuilds the pager adapter and selects the last tab.
 */
package com.ky.medical.reference.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.ky.medical.reference.R;
import com.ky.medical.reference.activity.base.BaseActivity;
import com.ky.medical.reference.common.widget.view.MyHorizontalScrollTabView;
import com.ky.medical.reference.search.DrugSearchActivity;

import app.adapter.FragmentListAdapter;

import app.reference.entry.CategoryNode2;

import java.util.ArrayList;
import java.util.List;

/**
 * 这个类用于控制tab页面，包括后面的药品分类列表
 */
public class CatDrugTabActivity extends BaseActivity {

    public ViewPager viewPager;
    public MyHorizontalScrollTabView scrollTabView;
    public FragmentListAdapter pagerAdapter;

    /**
     * fragments.get(i) is shown under titles.get(i); both lists grow and shrink together.
     */
    public List<Fragment> fragments = new ArrayList<>();
    public ArrayList<String> titles;
    public ImageView searchButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cat_drug_tab);
        setStatusBarLightMode();
        Bundle args = getIntent().getExtras();
        // Without extras the activity closes; with extras but no code it stays open with no tabs
        // built.
        if (args == null) {
            finish();
            return;
        }
        String code = args.getString("code");
        if (code == null) {
            return;
        }
        String headerTitle = args.getString("name");
        if (headerTitle != null) {
            setHeaderTitle(headerTitle);
        }

        String contentType = args.getString("contentType");
        String contentId = args.getString("contentId");
        String contentTitle = args.getString("contentTitle");
        String lastLabel = args.getString("lastLabel");
        String clickLocation = args.getString("clickLocation");
        // getLong gives 0 when the extra is absent, and that value is boxed into searchHistoryId.
        Long searchHistoryId = args.getLong("searchHistoryId");

        boolean isLeaf = args.getBoolean("isLeaf");

        // 点击监听
        setHeaderLeftButton();
        titles = new ArrayList<>();
        searchButton = (ImageView) findViewById(R.id.app_header_right);
        searchButton.setVisibility(View.VISIBLE);
        searchButton.setBackgroundResource(R.drawable.ic_search);
        // Opening search also finishes this activity, so the tab path is not kept on the back
        // stack.
        searchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, DrugSearchActivity.class);
                startActivity(intent);
                finish();
            }
        });

        viewPager = (ViewPager) findViewById(R.id.view_pager);
        scrollTabView = (MyHorizontalScrollTabView) findViewById(R.id.scroll_view);

        scrollTabView.setViewPager(viewPager);
        scrollTabView.showBottomLine(true);
        scrollTabView.setAnim(true);

        // The first tab is never a classify tab, and the code also serves as its name.
        addTab(code, isLeaf, false, code,
                contentType, contentId, contentTitle, lastLabel, clickLocation, searchHistoryId);

    }

    /**
     * Each new tab starts with the placeholder title "请选择" (please select), which is replaced by
     * the chosen name once a selection is made in it.
     */
    public final void addFragment(Fragment fragment) {
        titles.add("请选择");
        fragments.add(fragment);
    }

    /**
     * 为下一级分类添加一个tab页，并刷新标题和页面
     */
    public final void addTab(String code, boolean isLeaf, boolean classify, final String name,
                        String contentType,
                        String contentId,
                        String contentTitle,
                        String lastLabel,
                        String clickLocation,
                        Long searchHistoryId) {

        // Leaf codes containing Z03 or Z01 get an herb formulae list and other leaves get a paged
        // drug list. Non-leaves get a ClassifyLastClassFragment when classify is set, or a
        // category tab list otherwise.
        if (isLeaf) {
            // 是最后一个药品分类的节点，显示药品列表
            if (!TextUtils.isEmpty(code) && code.contains("Z03") || !TextUtils.isEmpty(code) && code.contains("Z01")) {
                HerbFormulaeListFragment fragment = HerbFormulaeListFragment.newInstance(code);
                addFragment(fragment);
            } else {
                // fragments.size() before the add is the index this tab will occupy, and the
                // fragment reports it back on selection.
                CatDrugListFragment drugListFragment = CatDrugListFragment.newInstance(code, fragments.size());
                addFragment(drugListFragment);
                drugListFragment.setListener(new CatDrugListFragment.OnDrugSelectedListener() {
                    @Override
                    public void onItemSelected(String drugName, String drugId, int tabIndex, String parentCode) {
                        // Truncating first makes the new tab land directly after the one that was
                        // clicked.
                        updateTitleAndTruncate(tabIndex, drugName);

                        // A drug pick adds a non-leaf tab with classify true, so it becomes a
                        // ClassifyLastClassFragment for the drug id, with the parent code passed
                        // as its name.
                        addTab(drugId, false, true, parentCode,
                                contentType, contentId, contentTitle, lastLabel, clickLocation, searchHistoryId);
                    }
                });
            }
        } else {
            // 不是最后一个药品分类的节点，创建药品分类Fragment
            if (classify) {
                ClassifyLastClassFragment drugLastClassFragment = ClassifyLastClassFragment.newInstance(
                        code,
                        name, contentType, contentId, contentTitle, lastLabel, clickLocation, searchHistoryId
                );
                addFragment(drugLastClassFragment);
            } else {
                DrugCatTabListFragment drugListFragment = DrugCatTabListFragment.newInstance(code.toUpperCase(), fragments.size());
                addFragment(drugListFragment);
                drugListFragment.setListener(new DrugCatTabListFragment.CategorySelectListener() {
                    @Override
                    public void select(CategoryNode2 categoryNode2, int tabIndex) {
                        updateTitleAndTruncate(tabIndex, categoryNode2.name);
                        // The node's own leafNode flag decides whether the next tab is a drug list
                        // or another category level.
                        addTab(categoryNode2.treeCode, categoryNode2.leafNode, false, categoryNode2.treeCode,
                                contentType, contentId, contentTitle, lastLabel, clickLocation, searchHistoryId);
                    }
                });
            }
        }

        // The pager adapter is rebuilt after every add with its own copy of the list, so the old
        // adapter still destroys its own pages after a truncation. The last tab is then selected
        // and scrolled into view after layout.
        scrollTabView.setAllTitle(titles);
        pagerAdapter = new FragmentListAdapter(
                getSupportFragmentManager(),
                new ArrayList<>(fragments));
        viewPager.setAdapter(pagerAdapter);
        // The newest tab, at the end of the list, becomes the current one.
        scrollTabView.setCurrent(fragments.size() - 1);
        scrollTabView.post(new Runnable() {
            @Override
            public void run() {
                scrollTabView.fullScroll(View.FOCUS_RIGHT);
            }
        });

    }

    /**
     * 根据索引index更新标题，并记录索引之后的新增的fragment和标题进行删除
     *
     * @param index
     * @param name
     */
    public final void updateTitleAndTruncate(int index, String name) {
        // For example, with tabs 0 to 3 and a pick in tab 1: title 1 becomes the name and tabs 3
        // then 2 are removed, leaving two. addTab then appends tab 2.
        titles.set(index, name);
        // Removing from the end keeps the lower indices valid while the list shrinks.
        for (int i = fragments.size() - 1; i > 0; i--) {
            if (i > index) {
                titles.remove(i);
                fragments.remove(i);
            }
        }
    }
}
