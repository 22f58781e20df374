/*
 * Binds the fragment_search_herb layout: a ConstraintLayout root with seven required children,
 * including a ClearableEditText and an AppRecyclerView. bind looks them up in declaration order
 * and constructs the binding only when each one is found. Each view is cast to its field type, so
 * the layout must use those exact widget classes or their subclasses at these ids.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.ky.medical.reference.R;
import com.ky.medical.reference.common.widget.view.ClearableEditText;
import com.ky.medical.reference.view.AppRecyclerView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentSearchHerbBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView clear;

  @NonNull
  public final LinearLayout emptyView;

  @NonNull
  public final ClearableEditText etKeyword;

  /**
   * Here R.id.header must be a RelativeLayout, while AccountCertifyStudentTwoBinding binds the
   * same id as an AppHeaderBinding root. The expected type depends only on the layout being bound.
   */
  @NonNull
  public final RelativeLayout header;

  @NonNull
  public final TextView hint;

  @NonNull
  public final AppRecyclerView recyclerView;

  @NonNull
  public final TextView textCancel;

  public FragmentSearchHerbBinding(@NonNull ConstraintLayout rootView, @NonNull TextView clear,
      @NonNull LinearLayout emptyView, @NonNull ClearableEditText etKeyword,
      @NonNull RelativeLayout header, @NonNull TextView hint,
      @NonNull AppRecyclerView recyclerView, @NonNull TextView textCancel) {
    this.rootView = rootView;
    this.clear = clear;
    this.emptyView = emptyView;
    this.etKeyword = etKeyword;
    this.header = header;
    this.hint = hint;
    this.recyclerView = recyclerView;
    this.textCancel = textCancel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchHerbBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchHerbBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is created detached and added to parent only when attachToParent is true. A null
    // parent is only valid with false.
    View root = inflater.inflate(R.layout.fragment_search_herb, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchHerbBinding bind(@NonNull View rootView) {
    // On a failed lookup, id still holds the id of the missing view.
    int id;
    // Example: with emptyView and recyclerView both missing, the block exits at R.id.emptyView,
    // that id is named in the exception, and the later ids are never checked.
    missingId: {
      id = R.id.clear;
      TextView clear = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (clear == null) {
        break missingId;
      }

      id = R.id.emptyView;
      LinearLayout emptyView = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.etKeyword;
      // The cast throws ClassCastException if the layout puts a plain EditText, or any other view
      // that is not a ClearableEditText, at this id.
      ClearableEditText etKeyword = (ClearableEditText) ViewBindings.findChildViewById(rootView, id);
      if (etKeyword == null) {
        break missingId;
      }

      id = R.id.header;
      RelativeLayout header = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.hint;
      TextView hint = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (hint == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      // Likewise, the view at R.id.recyclerView must be an AppRecyclerView or a subclass of it.
      AppRecyclerView recyclerView = (AppRecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.text_cancel;
      TextView textCancel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textCancel == null) {
        break missingId;
      }

      // The root cast happens only after all seven lookups. A root of another type still fails,
      // but with ClassCastException rather than the missing-view message.
      return new FragmentSearchHerbBinding((ConstraintLayout) rootView, clear, emptyView, etKeyword,
          header, hint, recyclerView, textCancel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
