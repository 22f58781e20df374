/*
 * Binds the corporation_detail_fragment layout, whose RelativeLayout root holds an error image, a
 * ListView of details, a menu button, a progress bar and a header container. The inflate overloads
 * create the view tree and pass it to bind. bind finds the five children by id and stops at the
 * first one missing, reporting it by resource name. Otherwise it returns an object whose final
 * fields point at the views it found.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ky.medical.reference.R;

public final class CorporationDetailBinding2 implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView errorButton;

  @NonNull
  public final ListView detailList;

  @NonNull
  public final ImageButton menuButton;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * The view with id header is taken here as a plain RelativeLayout, not wrapped in a nested
   * binding, so the view carrying that id in this layout must be a RelativeLayout.
   */
  @NonNull
  public final RelativeLayout headerLayout;

  public CorporationDetailBinding2(@NonNull RelativeLayout rootView,
      @NonNull ImageView errorButton, @NonNull ListView detailList,
      @NonNull ImageButton menuButton, @NonNull ProgressBar progressBar,
      @NonNull RelativeLayout headerLayout) {
    this.rootView = rootView;
    this.errorButton = errorButton;
    this.detailList = detailList;
    this.menuButton = menuButton;
    this.progressBar = progressBar;
    this.headerLayout = headerLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CorporationDetailBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CorporationDetailBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build LayoutParams; attaching happens below when attachToParent
    // is true, and that case needs a non-null parent.
    View root = inflater.inflate(R.layout.corporation_detail_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CorporationDetailBinding2 bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Lookups run in the same fixed order as the fields. If menu button and progress bar were both
    // missing, only corporation_menu_btn would appear in the message, because the block is left at
    // the first failure.
    missingId: {
      id = R.id.cor_error_btn;
      ImageView errorButton = ViewBindings.findChildViewById(rootView, id);
      if (errorButton == null) {
        break missingId;
      }

      id = R.id.corporation_detail_list;
      ListView detailList = ViewBindings.findChildViewById(rootView, id);
      if (detailList == null) {
        break missingId;
      }

      id = R.id.corporation_menu_btn;
      ImageButton menuButton = ViewBindings.findChildViewById(rootView, id);
      if (menuButton == null) {
        break missingId;
      }

      id = R.id.corporation_progress;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.header;
      RelativeLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      // The root cast requires the inflated root to be a RelativeLayout.
      return new CorporationDetailBinding2((RelativeLayout) rootView, errorButton, detailList,
          menuButton, progressBar, headerLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
