/*
 * Supplies fragments straight from a given list, held by reference: the page count is the list
 * size, and page i is the list's i-th element.
 */
package pager;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.ky.medical.reference.activity.loadingbanner.util.PageFragment;

import java.util.List;

public class PageFragmentAdapter extends FragmentPagerAdapter {

    public List<PageFragment> pages;

    public PageFragmentAdapter(FragmentManager fm, List<PageFragment> pages) {
        super(fm);
        this.pages = pages;
    }

    @Override
    public int getCount() {
        return this.pages.size();
    }

    @Override
    public PageFragment getItem(int i) {
        // An index outside the list throws from List.get.
        return this.pages.get(i);
    }

}
