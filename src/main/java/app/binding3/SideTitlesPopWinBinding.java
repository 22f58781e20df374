/*
 * Binds side_titles_pop_win, a LinearLayout root holding one ListView. inflate creates the layout
 * and hands its root to bind, which finds the list by side_win_list_view and throws if it is
 * absent, so a binding returned by bind always carries both views.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ky.medical.reference.R;

public final class SideTitlesPopWinBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ListView sideWinList;

  /**
   * Pairs the root with the list found inside it; no checks run here.
   */
  public SideTitlesPopWinBinding(@NonNull LinearLayout rootView, @NonNull ListView sideWinList) {
    this.rootView = rootView;
    this.sideWinList = sideWinList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SideTitlesPopWinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SideTitlesPopWinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind receives the inflated root, not the parent; attaching, when
    // asked, is done by addView below.
    View root = inflater.inflate(R.layout.side_titles_pop_win, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SideTitlesPopWinBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, the block either returns at once or breaks with id still set to
    // side_win_list_view for the error message.
    missingId: {
      id = R.id.side_win_list_view;
      ListView sideWinList = ViewBindings.findChildViewById(rootView, id);
      if (sideWinList == null) {
        break missingId;
      }

      return new SideTitlesPopWinBinding((LinearLayout) rootView, sideWinList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
