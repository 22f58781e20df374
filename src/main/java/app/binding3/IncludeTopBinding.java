package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ky.medical.reference.R;
import com.ky.medical.reference.common.widget.AlwaysMarqueeTextView;

import e.p0_2;
import e.r0_2;
import r2.a_2;
import r2.b_2;

/**
 * Binds include_top. All seven child views are required, and bind throws if any id is missing from
 * the layout.
 */
public final class IncludeTopBinding implements a_2 {
  @p0_2
  public final LinearLayout rootView;

  @p0_2
  public final TextView button;

  @p0_2
  public final ImageView corErrorBtn;

  @p0_2
  public final ImageView downloadBtn;

  @p0_2
  public final ImageView favoriteMenu;

  @p0_2
  public final ImageView mainBackBtn;

  @p0_2
  public final AlwaysMarqueeTextView mainTitleText;

  @p0_2
  public final ImageView refreshBtn;

  public IncludeTopBinding(@p0_2 LinearLayout rootView, @p0_2 TextView button,
      @p0_2 ImageView corErrorBtn, @p0_2 ImageView downloadBtn,
      @p0_2 ImageView favoriteMenu, @p0_2 ImageView mainBackBtn,
      @p0_2 AlwaysMarqueeTextView mainTitleText, @p0_2 ImageView refreshBtn) {
    this.rootView = rootView;
    this.button = button;
    this.corErrorBtn = corErrorBtn;
    this.downloadBtn = downloadBtn;
    this.favoriteMenu = favoriteMenu;
    this.mainBackBtn = mainBackBtn;
    this.mainTitleText = mainTitleText;
    this.refreshBtn = refreshBtn;
  }

  @Override
  @p0_2
  public LinearLayout getRoot() {
    return rootView;
  }

  @p0_2
  public static IncludeTopBinding inflate(@p0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @p0_2
  public static IncludeTopBinding inflate(
      @p0_2 LayoutInflater inflater,
      @r0_2 ViewGroup parent,
      boolean attachToParent) {
    // attachToParent false with a non-null parent still builds layout params from the parent, but
    // adding the view is left to the caller.
    View root = inflater.inflate(R.layout.include_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @p0_2
  public static IncludeTopBinding bind(@p0_2 View rootView) {
    int id;
    // Seven lookups in fixed order. id is overwritten before each one so that, at the first null,
    // it names the view the exception reports.
    missingId: {
      id = R.id.button;
      TextView button = (TextView) b_2.a(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.cor_error_btn;
      ImageView corErrorBtn = (ImageView) b_2.a(rootView, id);
      if (corErrorBtn == null) {
        break missingId;
      }

      id = R.id.download_btn;
      ImageView downloadBtn = (ImageView) b_2.a(rootView, id);
      if (downloadBtn == null) {
        break missingId;
      }

      id = R.id.favorite_menu;
      ImageView favoriteMenu = (ImageView) b_2.a(rootView, id);
      if (favoriteMenu == null) {
        break missingId;
      }

      id = R.id.main_back_btn;
      ImageView mainBackBtn = (ImageView) b_2.a(rootView, id);
      if (mainBackBtn == null) {
        break missingId;
      }

      id = R.id.main_title_text;
      // main_title_text must be an AlwaysMarqueeTextView or a subclass. A plain TextView there
      // passes the null check but fails this cast with ClassCastException.
      AlwaysMarqueeTextView mainTitleText = (AlwaysMarqueeTextView) b_2.a(rootView, id);
      if (mainTitleText == null) {
        break missingId;
      }

      id = R.id.refresh_btn;
      ImageView refreshBtn = (ImageView) b_2.a(rootView, id);
      if (refreshBtn == null) {
        break missingId;
      }

      // The root cast runs last, so a wrong root type surfaces only after all seven children are
      // found.
      return new IncludeTopBinding((LinearLayout) rootView, button, corErrorBtn, downloadBtn,
          favoriteMenu, mainBackBtn, mainTitleText, refreshBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
