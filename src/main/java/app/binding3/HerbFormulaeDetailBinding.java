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

import e.p0_2;
import e.r0_2;
import r2.a_2;
import r2.b_2;

/**
 * Binding for herb_formulae_detail, rooted at a RelativeLayout. All six children are required
 * before any binding exists.
 */
public final class HerbFormulaeDetailBinding implements a_2 {
  @p0_2
  public final RelativeLayout rootView;

  @p0_2
  public final RelativeLayout header;

  @p0_2
  public final FrameLayout layoutMask;

  @p0_2
  public final LinearLayout llHerbCrude;

  @p0_2
  public final RelativeLayout rlPic;

  @p0_2
  public final ScrollView scrollView;

  @p0_2
  public final TextView textDirectory;

  public HerbFormulaeDetailBinding(@p0_2 RelativeLayout rootView,
      @p0_2 RelativeLayout header, @p0_2 FrameLayout layoutMask,
      @p0_2 LinearLayout llHerbCrude, @p0_2 RelativeLayout rlPic,
      @p0_2 ScrollView scrollView, @p0_2 TextView textDirectory) {
    this.rootView = rootView;
    this.header = header;
    this.layoutMask = layoutMask;
    this.llHerbCrude = llHerbCrude;
    this.rlPic = rlPic;
    this.scrollView = scrollView;
    this.textDirectory = textDirectory;
  }

  @Override
  @p0_2
  public RelativeLayout getRoot() {
    return rootView;
  }

  @p0_2
  public static HerbFormulaeDetailBinding inflate(@p0_2 LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes have no container to resolve against, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @p0_2
  public static HerbFormulaeDetailBinding inflate(@p0_2 LayoutInflater inflater,
      @r0_2 ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.herb_formulae_detail, parent, false);
    // Attaching requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @p0_2
  public static HerbFormulaeDetailBinding bind(@p0_2 View rootView) {
    // Looks up each child view; the id of the first missing one is reported.
    int id;
    missingId: {
      id = R.id.header;
      RelativeLayout header = (RelativeLayout) b_2.a(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.layout_mask;
      FrameLayout layoutMask = (FrameLayout) b_2.a(rootView, id);
      if (layoutMask == null) {
        break missingId;
      }

      id = R.id.ll_herb_crude;
      LinearLayout llHerbCrude = (LinearLayout) b_2.a(rootView, id);
      if (llHerbCrude == null) {
        break missingId;
      }

      id = R.id.rlPic;
      RelativeLayout rlPic = (RelativeLayout) b_2.a(rootView, id);
      if (rlPic == null) {
        break missingId;
      }

      // The field name and the id differ here (scrollView vs sv). Keep them paired when editing
      // the layout.
      id = R.id.sv;
      ScrollView scrollView = (ScrollView) b_2.a(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.text_directory;
      TextView textDirectory = (TextView) b_2.a(rootView, id);
      if (textDirectory == null) {
        break missingId;
      }

      // The cast needs a RelativeLayout root. A missing child throws before this cast is ever
      // checked.
      return new HerbFormulaeDetailBinding((RelativeLayout) rootView, header, layoutMask,
          llHerbCrude, rlPic, scrollView, textDirectory);
    }
    // The message carries the full package:type/entry name. For example, it ends in id/sv when the
    // scroll view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
