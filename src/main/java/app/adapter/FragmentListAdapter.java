package app.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.util.List;

/**
 * Pager adapter that keeps one fragment per page. It attaches and detaches the fragments' views
 * directly instead of replacing fragments.
 */
public class FragmentListAdapter extends s2.a_2 {
    public FragmentManager fm;
    public List<Fragment> fragments;

    public FragmentListAdapter(FragmentManager paramFragmentManager, List<Fragment> paramList) {
        this.fm = paramFragmentManager;
        this.fragments = paramList;
    }

    @Override
    public void b(ViewGroup paramViewGroup, int paramInt, Object paramObject) {
        paramViewGroup.removeView(((Fragment) this.fragments.get(paramInt)).getView());
    }

    @Override
    public int e() {
        return this.fragments.size();
    }

    /**
     * Adds the fragment, tagged with its simple class name, only if it is not yet added. Its view
     * is attached only when it has no parent, so it is never added twice. The view itself is the
     * page key.
     */
    @Override
    public Object j(ViewGroup paramViewGroup, int paramInt) {
        Fragment localFragment = (Fragment) this.fragments.get(paramInt);
        if (!localFragment.isAdded()) {
            FragmentTransaction transaction = this.fm.u();
            transaction.add(localFragment, localFragment.getClass().getSimpleName());
            transaction.r();
            this.fm.n0();
        }
        if (localFragment.getView().getParent() == null)
            paramViewGroup.addView(localFragment.getView());
        return localFragment.getView();
    }

    /**
     * The page keys are the fragment views returned by j, so an identity comparison matches them.
     */
    @Override
    public boolean k(View paramView, Object paramObject) {
        return paramView == paramObject;
    }
}
