/*
 * Binds the herb formulae detail layout. Its RelativeLayout root contains a header, a mask
 * FrameLayout, a LinearLayout, a second RelativeLayout, a ScrollView and a directory text. bind
 * looks up the six children in declaration order and breaks out of its labeled block at the first
 * null, so the shared id variable names that view in the thrown NullPointerException. Both inflate
 * methods end in bind, so every binding they return has all seven fields non-null.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.ky.medical.reference.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class HerbFormulaeDetailBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout header;

  @NonNull
  public final FrameLayout layoutMask;

  @NonNull
  public final LinearLayout llHerbCrude;

  @NonNull
  public final RelativeLayout rlPic;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView textDirectory;

  public HerbFormulaeDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout header, @NonNull FrameLayout layoutMask,
      @NonNull LinearLayout llHerbCrude, @NonNull RelativeLayout rlPic,
      @NonNull ScrollView scrollView, @NonNull TextView textDirectory) {
    this.rootView = rootView;
    this.header = header;
    this.layoutMask = layoutMask;
    this.llHerbCrude = llHerbCrude;
    this.rlPic = rlPic;
    this.scrollView = scrollView;
    this.textDirectory = textDirectory;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same RelativeLayout stored at construction, the top view of the inflated layout.
    return rootView;
  }

  @NonNull
  public static HerbFormulaeDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HerbFormulaeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.herb_formulae_detail, parent, false);
    // parent must be non-null whenever attachToParent is true, since it is dereferenced here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HerbFormulaeDetailBinding bind(@NonNull View rootView) {
    // Looks up each child view; the id of the first missing one is reported.
    int id;
    missingId: {
      id = R.id.header;
      RelativeLayout header = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.layout_mask;
      FrameLayout layoutMask = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutMask == null) {
        break missingId;
      }

      id = R.id.ll_herb_crude;
      LinearLayout llHerbCrude = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llHerbCrude == null) {
        break missingId;
      }

      id = R.id.rlPic;
      RelativeLayout rlPic = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlPic == null) {
        break missingId;
      }

      // The ScrollView field is named scrollView but its resource id is sv, so a missing view is
      // reported under sv, not scrollView.
      id = R.id.sv;
      ScrollView scrollView = (ScrollView) ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.text_directory;
      TextView textDirectory = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textDirectory == null) {
        break missingId;
      }

      // All six lookups have succeeded at this point. For example, a layout lacking only
      // text_directory passes the first five checks and breaks on the sixth, so the error reports
      // text_directory.
      return new HerbFormulaeDetailBinding((RelativeLayout) rootView, header, layoutMask,
          llHerbCrude, rlPic, scrollView, textDirectory);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
