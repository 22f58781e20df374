package app.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.util.List;
import androidx.viewpager.widget.PagerAdapter;

/**
 * Pager adapter that keeps one fragment per page. It attaches and detaches the fragments' views
 * directly instead of replacing fragments.
 */
public class FragmentListAdapter extends PagerAdapter {
    public FragmentManager fm;
    public List<Fragment> fragments;

    public FragmentListAdapter(FragmentManager paramFragmentManager, List<Fragment> paramList) {
        this.fm = paramFragmentManager;
        this.fragments = paramList;
    }

    @Override
    public void destroyItem(ViewGroup paramViewGroup, int paramInt, Object paramObject) {
        paramViewGroup.removeView(((Fragment) this.fragments.get(paramInt)).getView());
    }

    @Override
    public int getCount() {
        return this.fragments.size();
    }

    /**
     * Adds the fragment, tagged with its simple class name, only if it is not yet added. Its view
     * is attached only when it has no parent, so it is never added twice. The view itself is the
     * page key.
     */
    @Override
    public Object instantiateItem(ViewGroup paramViewGroup, int paramInt) {
        Fragment localFragment = (Fragment) this.fragments.get(paramInt);
        if (!localFragment.isAdded()) {
            FragmentTransaction transaction = this.fm.beginTransaction();
            transaction.add(localFragment, localFragment.getClass().getSimpleName());
            transaction.commitAllowingStateLoss();
            this.fm.executePendingTransactions();
        }
        if (localFragment.getView().getParent() == null)
            paramViewGroup.addView(localFragment.getView());
        return localFragment.getView();
    }

    /**
     * The page keys are the fragment views returned by j, so an identity comparison matches them.
     */
    @Override
    public boolean isViewFromObject(View paramView, Object paramObject) {
        return paramView == paramObject;
    }
}
