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
import e.p0_2;
import e.r0_2;
import r2.a_2;
import r2.b_2;

/**
 * Binding for fragment_search_herb. Seven child views are required. etKeyword and recyclerView use
 * app widget classes, so the layout must declare those types or the casts in bind fail.
 */
public final class FragmentSearchHerbBinding implements a_2 {
  @p0_2
  public final ConstraintLayout rootView;

  @p0_2
  public final TextView clear;

  @p0_2
  public final LinearLayout emptyView;

  @p0_2
  public final ClearableEditText etKeyword;

  @p0_2
  public final RelativeLayout header;

  @p0_2
  public final TextView hint;

  @p0_2
  public final AppRecyclerView recyclerView;

  @p0_2
  public final TextView textCancel;

  public FragmentSearchHerbBinding(@p0_2 ConstraintLayout rootView, @p0_2 TextView clear,
      @p0_2 LinearLayout emptyView, @p0_2 ClearableEditText etKeyword,
      @p0_2 RelativeLayout header, @p0_2 TextView hint,
      @p0_2 AppRecyclerView recyclerView, @p0_2 TextView textCancel) {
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
  @p0_2
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @p0_2
  public static FragmentSearchHerbBinding inflate(@p0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @p0_2
  public static FragmentSearchHerbBinding inflate(@p0_2 LayoutInflater inflater,
      @r0_2 ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout's own ConstraintLayout root
    // rather than parent, which bind casts.
    View root = inflater.inflate(R.layout.fragment_search_herb, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @p0_2
  public static FragmentSearchHerbBinding bind(@p0_2 View rootView) {
    // On a failed lookup, id still holds the id of the missing view.
    int id;
    // Lookups follow field order, clear first and text_cancel last. The first null ends the block,
    // and it is the only ID reported.
    missingId: {
      id = R.id.clear;
      TextView clear = (TextView) b_2.a(rootView, id);
      if (clear == null) {
        break missingId;
      }

      id = R.id.emptyView;
      LinearLayout emptyView = (LinearLayout) b_2.a(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.etKeyword;
      ClearableEditText etKeyword = (ClearableEditText) b_2.a(rootView, id);
      if (etKeyword == null) {
        break missingId;
      }

      id = R.id.header;
      RelativeLayout header = (RelativeLayout) b_2.a(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.hint;
      TextView hint = (TextView) b_2.a(rootView, id);
      if (hint == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      AppRecyclerView recyclerView = (AppRecyclerView) b_2.a(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The resource name is text_cancel while the field is textCancel, so the two names do not
      // match.
      id = R.id.text_cancel;
      TextView textCancel = (TextView) b_2.a(rootView, id);
      if (textCancel == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here, after all children
      // were found.
      return new FragmentSearchHerbBinding((ConstraintLayout) rootView, clear, emptyView, etKeyword,
          header, hint, recyclerView, textCancel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
