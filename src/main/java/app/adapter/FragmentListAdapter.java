/*
 * Pages through a fixed list of fragments in a ViewPager. Each fragment is added to the manager
 * once, and its view is attached to the pager. Pages are keyed by the fragment's view, and
 * destroying a page only detaches that view, leaving the fragment added for reuse.
 */
package app.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.util.List;
import androidx.viewpager.widget.PagerAdapter;

public class FragmentListAdapter extends PagerAdapter {
    public FragmentManager fm;
    public List<Fragment> fragments;

    public FragmentListAdapter(FragmentManager fragmentManager, List<Fragment> fragments) {
        this.fm = fragmentManager;
        this.fragments = fragments;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Only the view is removed; the fragment stays added, so a later instantiateItem skips the
        // transaction.
        container.removeView(this.fragments.get(position).getView());
    }

    @Override
    public int getCount() {
        return this.fragments.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Fragment fragment = this.fragments.get(position);
        // The fragment is added without a container and tagged by its simple class name.
        // executePendingTransactions applies the add immediately so its view can be read just
        // below.
        if (!fragment.isAdded()) {
            FragmentTransaction transaction = this.fm.beginTransaction();
            transaction.add(fragment, fragment.getClass().getSimpleName());
            transaction.commitAllowingStateLoss();
            this.fm.executePendingTransactions();
        }
        // A view can have only one parent, so it is attached only when it has none.
        if (fragment.getView().getParent() == null)
            container.addView(fragment.getView());
        return fragment.getView();
    }

    /**
     * The page keys are the fragment views returned by instantiateItem, so an identity comparison matches them.
     */
    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
