/*
 * Binds a layout with a LinearLayout root, a RelativeLayout, an ImageView, a ScrollView and a
 * TextView to typed fields. inflate builds the tree from the layout resource and hands it to bind.
 * bind resolves the four child views in a fixed order and fails on the first one missing, naming
 * its resource id.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ky.medical.reference.R;

public final class ActivityPregnancyIntroductionBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RelativeLayout header;

  @NonNull
  public final ImageView ivFontSize;

  /**
   * Holds the root view itself, so llRoot and rootView are the same LinearLayout.
   */
  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final ScrollView sv;

  @NonNull
  public final TextView tvIntroduction;

  public ActivityPregnancyIntroductionBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout header, @NonNull ImageView ivFontSize, @NonNull LinearLayout llRoot,
      @NonNull ScrollView sv, @NonNull TextView tvIntroduction) {
    this.rootView = rootView;
    this.header = header;
    this.ivFontSize = ivFontSize;
    this.llRoot = llRoot;
    this.sv = sv;
    this.tvIntroduction = tvIntroduction;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPregnancyIntroductionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPregnancyIntroductionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_pregnancy_introduction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPregnancyIntroductionBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    missingId: {
      // Each lookup stores its id before searching, so after a break the code below reports
      // exactly the view that was missing; with header and sv both absent, only header is named.
      id = R.id.header;
      RelativeLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.iv_font_size;
      ImageView ivFontSize = ViewBindings.findChildViewById(rootView, id);
      if (ivFontSize == null) {
        break missingId;
      }

      // No lookup here: the root is cast, so a root of another type throws ClassCastException
      // instead of the missing-view error, but only after header and ivFontSize were found.
      LinearLayout llRoot = (LinearLayout) rootView;

      id = R.id.sv;
      ScrollView sv = ViewBindings.findChildViewById(rootView, id);
      if (sv == null) {
        break missingId;
      }

      id = R.id.tv_introduction;
      TextView tvIntroduction = ViewBindings.findChildViewById(rootView, id);
      if (tvIntroduction == null) {
        break missingId;
      }

      return new ActivityPregnancyIntroductionBinding((LinearLayout) rootView, header, ivFontSize,
          llRoot, sv, tvIntroduction);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
