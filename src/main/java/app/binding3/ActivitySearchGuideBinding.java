/*
 * Gives typed access to the activity_search_guide layout: a container frame, a keyword field, a
 * search row with a cancel text, and an included history section wrapped in a
 * FragmentSearchDrugHistoryBinding. Inflation always ends in bind, which checks the required ids
 * in order and throws, naming the first id it cannot find.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ky.medical.reference.R;
import com.ky.medical.reference.common.widget.view.ClearableEditText;

public final class ActivitySearchGuideBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ClearableEditText etKeyword;

  @NonNull
  public final FragmentSearchDrugHistoryBinding guideSearchHistory;

  /**
   * This is the same object as rootView; bind takes it from the root directly instead of looking
   * it up by id.
   */
  @NonNull
  public final RelativeLayout searchRoot;

  @NonNull
  public final RelativeLayout rlSearch;

  @NonNull
  public final TextView textCancel;

  public ActivitySearchGuideBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout container, @NonNull ClearableEditText etKeyword,
      @NonNull FragmentSearchDrugHistoryBinding guideSearchHistory, @NonNull RelativeLayout searchRoot,
      @NonNull RelativeLayout rlSearch, @NonNull TextView textCancel) {
    this.rootView = rootView;
    this.container = container;
    this.etKeyword = etKeyword;
    this.guideSearchHistory = guideSearchHistory;
    this.searchRoot = searchRoot;
    this.rlSearch = rlSearch;
    this.textCancel = textCancel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout root for bind rather than parent;
    // attaching is done only when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_search_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchGuideBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.etKeyword;
      ClearableEditText etKeyword = ViewBindings.findChildViewById(rootView, id);
      if (etKeyword == null) {
        break missingId;
      }

      id = R.id.guide_search_history;
      View guideSearchHistory = ViewBindings.findChildViewById(rootView, id);
      if (guideSearchHistory == null) {
        break missingId;
      }
      // FragmentSearchDrugHistoryBinding.bind needs the included view to be a NestedScrollView
      // holding all of that layout's ids; otherwise it throws before rl_search and text_cancel are
      // checked.
      FragmentSearchDrugHistoryBinding binding_guideSearchHistory = FragmentSearchDrugHistoryBinding.bind(guideSearchHistory);

      // No lookup is made for this field, so a root that is not a RelativeLayout throws
      // ClassCastException here, ahead of the rl_search check.
      RelativeLayout searchRoot = (RelativeLayout) rootView;

      id = R.id.rl_search;
      RelativeLayout rlSearch = ViewBindings.findChildViewById(rootView, id);
      if (rlSearch == null) {
        break missingId;
      }

      id = R.id.text_cancel;
      TextView textCancel = ViewBindings.findChildViewById(rootView, id);
      if (textCancel == null) {
        break missingId;
      }

      return new ActivitySearchGuideBinding((RelativeLayout) rootView, container, etKeyword,
          binding_guideSearchHistory, searchRoot, rlSearch, textCancel);
    }
    // id holds the last id assigned before the break: if etKeyword is absent, the message names
    // etKeyword and guide_search_history is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
