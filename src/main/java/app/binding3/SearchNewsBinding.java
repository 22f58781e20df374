/*
 * Binds activity_search_news: a RelativeLayout root with a FrameLayout container, an included
 * search history section wrapped in FragmentSearchDrugHistoryBinding, a ClearableEditText keyword
 * field, a search bar RelativeLayout and a cancel text view. bind looks up each child in turn and
 * throws on the first absent one. The searchRoot field is not looked up at all; it is the root
 * view itself, so searchRoot and root refer to the same object.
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

public final class SearchNewsBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final FrameLayout container;

  /**
   * Nested binding for the view with id drug_information_search_history, built by that class's own
   * bind.
   */
  @NonNull
  public final FragmentSearchDrugHistoryBinding drugInformationSearchHistory;

  @NonNull
  public final ClearableEditText etKeyword;

  /**
   * The same object as root; bind casts rootView rather than searching for a child.
   */
  @NonNull
  public final RelativeLayout searchRoot;

  @NonNull
  public final RelativeLayout rlSearch;

  @NonNull
  public final TextView textCancel;

  public SearchNewsBinding(@NonNull RelativeLayout root, @NonNull FrameLayout container,
      @NonNull FragmentSearchDrugHistoryBinding drugInformationSearchHistory,
      @NonNull ClearableEditText etKeyword, @NonNull RelativeLayout searchRoot,
      @NonNull RelativeLayout rlSearch, @NonNull TextView textCancel) {
    this.root = root;
    this.container = container;
    this.drugInformationSearchHistory = drugInformationSearchHistory;
    this.etKeyword = etKeyword;
    this.searchRoot = searchRoot;
    this.rlSearch = rlSearch;
    this.textCancel = textCancel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static SearchNewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // An unattached inflate returns the layout root; the attachToParent branch then adds it and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_search_news, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchNewsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.drug_information_search_history;
      View drugInformationSearchHistory = ViewBindings.findChildViewById(rootView, id);
      if (drugInformationSearchHistory == null) {
        break missingId;
      }
      // Delegates to the nested bind; any exception it throws stops this method before etKeyword
      // and the later views are checked.
      FragmentSearchDrugHistoryBinding binding_drugInformationSearchHistory = FragmentSearchDrugHistoryBinding.bind(drugInformationSearchHistory);

      id = R.id.etKeyword;
      ClearableEditText etKeyword = ViewBindings.findChildViewById(rootView, id);
      if (etKeyword == null) {
        break missingId;
      }

      // No id is set here because nothing can be missing; if the root is not a RelativeLayout,
      // this cast throws a ClassCastException.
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

      // searchRoot and the first argument are the same cast rootView.
      return new SearchNewsBinding((RelativeLayout) rootView, container,
          binding_drugInformationSearchHistory, etKeyword, searchRoot, rlSearch, textCancel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
