/*
 * Serves one SearchTabFragment per tab title. Each fragment is built from the shared brief
 * fragment, the presenter list, the single presenter, the keyword, the tab name and the type.
 * Titles start empty, so there are no pages until updateAll supplies them. getItemPosition always
 * returns POSITION_NONE, so each notifyDataSetChanged drops every existing page and asks for them
 * again.
 */
package app.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.ky.medical.reference.search.DrugBriefFragment;
import com.ky.medical.reference.search.SearchTabFragment;

import java.util.ArrayList;
import java.util.List;

import app.ui.tree.ExpandableGroup;
import drug.model.DrugItem2;
import drug.model.Group;

public class SearchTabPagerAdapter extends FragmentPagerAdapter {

    private List<String> tabTitles = new ArrayList<>();
    private List<ExpandableGroup<Group, DrugItem2>> presenterList;
    private ExpandableGroup<Group, DrugItem2> presenter;

    private String keyword;
    private SearchTabFragment currentFragment;
    private DrugBriefFragment briefFragment;
    private String type;
    private long baseId = 0;

    public SearchTabPagerAdapter(@NonNull FragmentManager fm, int behavior, List<ExpandableGroup<Group, DrugItem2>> presenterList, DrugBriefFragment briefFragment) {
        super(fm, behavior);
        this.presenterList = presenterList;
        this.briefFragment = briefFragment;
    }

    @Override
    public int getCount() {
        return tabTitles.size();
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return tabTitles.get(position);
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        String tabName = tabTitles.get(position);
        // currentFragment is the fragment created most recently, which is not necessarily the one
        // on screen.
        currentFragment = new SearchTabFragment(briefFragment, presenterList, presenter, keyword, tabName, type);
        return currentFragment;
    }

    @Override
    public long getItemId(int position) {
        // With baseId 0 and three tabs the ids are 0, 1 and 2. After updateAll, baseId becomes 3
        // and the new tabs get ids 3, 4 and so on.
        return baseId + position;
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // Reporting every page as gone makes the pager remove and re-request all pages on each
        // refresh.
        return POSITION_NONE;
    }

    /**
     * Keeps the titles and baseId, so the page ids stay the same. FragmentPagerAdapter reattaches
     * a fragment it already holds under that id instead of calling getItem.
     */
    public void updatePresenters(List<ExpandableGroup<Group, DrugItem2>> presenterList, String keyword) {
        this.presenterList = presenterList;
        this.keyword = keyword;
        this.notifyDataSetChanged();
    }

    public void updateAll(List<ExpandableGroup<Group, DrugItem2>> presenterList,
                          ExpandableGroup<Group, DrugItem2> presenter, String keyword,
                          List<String> tabTitles, String type) {
        this.presenterList = presenterList;
        this.presenter = presenter;
        this.keyword = keyword;
        // Give the new pages ids unused by the current ones, so fresh fragments are built for them.
        this.baseId += this.tabTitles.size();
        this.tabTitles = tabTitles;
        this.type = type;
        this.notifyDataSetChanged();
    }
}
