package com.ky.medical.reference.home.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ky.medical.reference.R;
import com.ky.medical.reference.fragment.base.BaseFragment;

/**
 * Home tab of the main screen. Its content is HomeFragment, held as a child fragment.
 */
public class HomePageFragment extends BaseFragment {

    public static final String TAG_HOME = "HOME";

    public HomeFragment homeFragment;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        FrameLayout root = new FrameLayout(inflater.getContext());
        // A fixed id, so a HomeFragment restored with the tab finds its container again.
        root.setId(R.id.container);
        homeFragment = (HomeFragment) getChildFragmentManager().findFragmentByTag(TAG_HOME);
        if (homeFragment == null) {
            homeFragment = HomeFragment.newInstance();
            getChildFragmentManager().beginTransaction().add(root.getId(), homeFragment, TAG_HOME).commit();
        }
        return root;
    }

    /**
     * Called each time the tab is selected, also before the view exists: brings the news list
     * back to its top.
     */
    public void refreshContent() {
        if (homeFragment != null) {
            homeFragment.scrollToTop();
        }
    }
}
