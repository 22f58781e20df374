/*
 * Holds typed references to the corporation list screen: a root LinearLayout with a ListView, a
 * ProgressBar and a search EditText. Callers get an instance from inflate or bind, and the fields
 * are final and set once, so each binding stays tied to the view tree it was made from.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ky.medical.reference.R;

public final class CorporationListBinding2 implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ListView listView;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final EditText searchInput;

  public CorporationListBinding2(@NonNull LinearLayout rootView, @NonNull ListView listView,
      @NonNull ProgressBar progress, @NonNull EditText searchInput) {
    this.rootView = rootView;
    this.listView = listView;
    this.progress = progress;
    this.searchInput = searchInput;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CorporationListBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CorporationListBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the root take layout parameters from that parent
    // while the addView below decides attachment; attachToParent true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.corporation_list_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CorporationListBinding2 bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.corporation_list_view;
      // findChildViewById searches the root's descendants, and its result is assigned straight to
      // the declared type, so a view with this id of another class throws ClassCastException
      // instead of breaking out.
      ListView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.corporation_progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.corporation_search;
      EditText searchInput = ViewBindings.findChildViewById(rootView, id);
      if (searchInput == null) {
        break missingId;
      }

      return new CorporationListBinding2((LinearLayout) rootView, listView, progress, searchInput);
    }
    // Worked case: with listView and progress found but no search box, id still holds
    // R.id.corporation_search and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
