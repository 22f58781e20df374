/*
 * Pages through a list of BaseFragment instances, one page per element, with page state saving
 * left to FragmentStatePagerAdapter.
 */
package app.adapter;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.ky.medical.reference.fragment.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

public class BaseFragmentPagerAdapter<E extends BaseFragment> extends FragmentStatePagerAdapter {

    protected List<E> fragments;

    public BaseFragmentPagerAdapter(FragmentManager fm, List<E> f) {
        super(fm);
        // A null list becomes an empty one; a given list is kept by reference, so later changes to
        // it show up in getCount.
        if (f == null) {
            fragments = new ArrayList<>();
        } else {
            fragments = f;
        }
    }


    @Override
    public E getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

}
