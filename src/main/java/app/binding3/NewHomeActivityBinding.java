/*
 * Binds the food taboo home screen: a clearable keyword field, a food name text, a list view, an
 * included app header, a search row, a progress bar and a search text. inflate creates the layout
 * and calls bind. bind resolves these seven children in order and wraps the header in its own
 * binding. It then returns the full set or throws naming the first absent id.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ky.medical.reference.R;
import com.ky.medical.reference.common.widget.view.ClearableEditText;

public final class NewHomeActivityBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * etKeyword uses the app's ClearableEditText type. The lookup's inferred type must match it, or
   * bind throws ClassCastException instead of reporting a missing view.
   */
  @NonNull
  public final ClearableEditText etKeyword;

  @NonNull
  public final TextView foodName;

  @NonNull
  public final ListView foodTabooListView;

  /**
   * Unlike other screens with a header, this one wraps its header in AppHeaderBinding, so the
   * included layout must match what that binding expects.
   */
  @NonNull
  public final AppHeaderBinding header;

  /**
   * llSearch is a RelativeLayout, not a LinearLayout, despite its name. Code that casts it
   * otherwise would fail.
   */
  @NonNull
  public final RelativeLayout llSearch;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TextView textSearch;

  /**
   * Parameter order follows the order bind resolves views, with the header fourth.
   */
  public NewHomeActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull ClearableEditText etKeyword, @NonNull TextView foodName,
      @NonNull ListView foodTabooListView, @NonNull AppHeaderBinding header,
      @NonNull RelativeLayout llSearch, @NonNull ProgressBar progress,
      @NonNull TextView textSearch) {
    this.rootView = rootView;
    this.etKeyword = etKeyword;
    this.foodName = foodName;
    this.foodTabooListView = foodTabooListView;
    this.header = header;
    this.llSearch = llSearch;
    this.progress = progress;
    this.textSearch = textSearch;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewHomeActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewHomeActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent lets its layout parameters apply to the root even though it is not
    // attached here.
    View root = inflater.inflate(R.layout.new_home_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewHomeActivityBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      // Views are found top to bottom by this order. If et_keyword is absent, nothing else is
      // checked and the message names it.
      id = R.id.et_keyword;
      ClearableEditText etKeyword = ViewBindings.findChildViewById(rootView, id);
      if (etKeyword == null) {
        break missingId;
      }

      id = R.id.food_name;
      TextView foodName = ViewBindings.findChildViewById(rootView, id);
      if (foodName == null) {
        break missingId;
      }

      id = R.id.food_taboo_list_view;
      ListView foodTabooListView = ViewBindings.findChildViewById(rootView, id);
      if (foodTabooListView == null) {
        break missingId;
      }

      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // The header's binding is created mid-sequence. An absent ll_search, progress or text_search
      // after it still ends in the exception.
      AppHeaderBinding binding_header = AppHeaderBinding.bind(header);

      id = R.id.ll_search;
      RelativeLayout llSearch = ViewBindings.findChildViewById(rootView, id);
      if (llSearch == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.text_search;
      TextView textSearch = ViewBindings.findChildViewById(rootView, id);
      if (textSearch == null) {
        break missingId;
      }

      // The root must be a RelativeLayout. This cast is the last check and runs only after all
      // seven children are found.
      return new NewHomeActivityBinding((RelativeLayout) rootView, etKeyword, foodName,
          foodTabooListView, binding_header, llSearch, progress, textSearch);
    }
    // The text comes from the view's own Resources, so it reflects whatever package defines the
    // absent id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
