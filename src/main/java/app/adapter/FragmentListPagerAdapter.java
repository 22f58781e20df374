/*
 * Pages through a fixed list of fragments by index in a ViewPager; the page count and each page
 * come straight from that list.
 */
package app.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;
import java.util.Objects;

public final class FragmentListPagerAdapter extends FragmentPagerAdapter {
   @Nullable
   public List<Fragment> fragments;

   public FragmentListPagerAdapter(@NonNull FragmentManager fragmentManager, @NonNull List<Fragment> fragments) {
      super(fragmentManager);
      this.fragments = fragments;
   }

   @Override
   public int getCount() {
      List<Fragment> fragments = this.fragments;
      Integer count;
      if (fragments != null) {
         count = fragments.size();
      } else {
         count = null;
      }

      Objects.requireNonNull(count);
      return count;
   }

   @Override
   @NonNull
   public Fragment getItem(int position) {
      List<Fragment> fragments = this.fragments;
      Fragment fragment;
      if (fragments != null) {
         // position must lie within the list; an out-of-range index throws from List.get.
         fragment = fragments.get(position);
      } else {
         fragment = null;
      }

      // A null element in the list also fails here.
      Objects.requireNonNull(fragment);
      return fragment;
   }
}
