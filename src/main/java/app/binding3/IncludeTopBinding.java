/*
 * Binds include_top, a LinearLayout bar with a back button, a marquee title, a TextView button and
 * four ImageView actions. The inflate overloads produce this root and pass it to bind. bind looks
 * up each of the seven children by id in a fixed order and returns a binding only when every one
 * is found. A missing child stops the lookups at once and ends in a NullPointerException naming
 * that child's resource, so any field of a returned binding can be used without a null check.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ky.medical.reference.R;
import com.ky.medical.reference.common.widget.AlwaysMarqueeTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class IncludeTopBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView button;

  @NonNull
  public final ImageView corErrorBtn;

  @NonNull
  public final ImageView downloadBtn;

  @NonNull
  public final ImageView favoriteMenu;

  @NonNull
  public final ImageView mainBackBtn;

  @NonNull
  public final AlwaysMarqueeTextView mainTitleText;

  @NonNull
  public final ImageView refreshBtn;

  public IncludeTopBinding(@NonNull LinearLayout rootView, @NonNull TextView button,
      @NonNull ImageView corErrorBtn, @NonNull ImageView downloadBtn,
      @NonNull ImageView favoriteMenu, @NonNull ImageView mainBackBtn,
      @NonNull AlwaysMarqueeTextView mainTitleText, @NonNull ImageView refreshBtn) {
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
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeTopBinding inflate(
      @NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.include_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeTopBinding bind(@NonNull View rootView) {
    int id;
    // Each step assigns id before searching, so when a lookup returns null and breaks out, id
    // holds exactly the resource that failed. For example, if both download_btn and refresh_btn
    // are absent, the break happens at the third step with id set to download_btn, and refresh_btn
    // is never searched.
    missingId: {
      id = R.id.button;
      TextView button = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.cor_error_btn;
      ImageView corErrorBtn = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (corErrorBtn == null) {
        break missingId;
      }

      id = R.id.download_btn;
      ImageView downloadBtn = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (downloadBtn == null) {
        break missingId;
      }

      id = R.id.favorite_menu;
      ImageView favoriteMenu = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (favoriteMenu == null) {
        break missingId;
      }

      id = R.id.main_back_btn;
      ImageView mainBackBtn = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (mainBackBtn == null) {
        break missingId;
      }

      id = R.id.main_title_text;
      // mainTitleText is typed as AlwaysMarqueeTextView, so the view under main_title_text must be
      // that class or a subclass. A plain TextView with this id causes a ClassCastException.
      AlwaysMarqueeTextView mainTitleText = (AlwaysMarqueeTextView) ViewBindings.findChildViewById(rootView, id);
      if (mainTitleText == null) {
        break missingId;
      }

      id = R.id.refresh_btn;
      ImageView refreshBtn = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (refreshBtn == null) {
        break missingId;
      }

      // The root cast comes last, after all seven lookups succeed, so a root of another type is
      // detected only once every child has been found.
      return new IncludeTopBinding((LinearLayout) rootView, button, corErrorBtn, downloadBtn,
          favoriteMenu, mainBackBtn, mainTitleText, refreshBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
