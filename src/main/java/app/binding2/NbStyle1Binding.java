/*
 * Holds typed references to each id-bearing child of the frm_nb_style1 layout: the arrow, the left
 * and right icon and text slots, the title pieces and the content container. Either inflate
 * overload creates the layout and passes the new view to bind. A caller can also call bind
 * directly on a view that is already inflated. bind looks up seventeen children by id in a fixed
 * order and builds the binding only when all are present; otherwise it throws, naming the first
 * absent id.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quick.core.ui.widget.DrawableText;
import com.quick.core.ui.widget.NbImageView;
import com.quick.core.ui.widget.NbTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import quick.com.core.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class NbStyle1Binding implements ViewBinding {
  /**
   * The outermost view of the inflated layout. bind casts it to LinearLayout, so a layout with any
   * other root type fails there with a ClassCastException.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView arrowIcon;

  @NonNull
  public final LinearLayout lineLayout;

  @NonNull
  public final FrameLayout customTitleLayout;

  @NonNull
  public final NbImageView leftIcon1;

  @NonNull
  public final NbImageView leftIcon2;

  @NonNull
  public final DrawableText leftText1;

  @NonNull
  public final NbTextView leftText2;

  @NonNull
  public final NbImageView rightIcon1;

  @NonNull
  public final NbImageView rightIcon2;

  @NonNull
  public final NbImageView rightIcon3;

  @NonNull
  public final NbImageView rightIcon4;

  @NonNull
  public final NbTextView rightText1;

  @NonNull
  public final NbTextView rightText2;

  /**
   * Found under the nbRoot id among the root's descendants, so it is a separate RelativeLayout and
   * never the same object as rootView.
   */
  @NonNull
  public final RelativeLayout contentRoot;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final LinearLayout titleLayout;

  /**
   * Stores the given views exactly as passed, with no checks. Only bind guarantees that none is
   * null, so a direct caller must supply real views itself.
   */
  public NbStyle1Binding(@NonNull LinearLayout rootView, @NonNull ImageView arrowIcon,
      @NonNull LinearLayout lineLayout, @NonNull FrameLayout customTitleLayout,
      @NonNull NbImageView leftIcon1, @NonNull NbImageView leftIcon2, @NonNull DrawableText leftText1,
      @NonNull NbTextView leftText2, @NonNull NbImageView rightIcon1, @NonNull NbImageView rightIcon2,
      @NonNull NbImageView rightIcon3, @NonNull NbImageView rightIcon4, @NonNull NbTextView rightText1,
      @NonNull NbTextView rightText2, @NonNull RelativeLayout contentRoot, @NonNull TextView title,
      @NonNull TextView subtitle, @NonNull LinearLayout titleLayout) {
    this.rootView = rootView;
    this.arrowIcon = arrowIcon;
    this.lineLayout = lineLayout;
    this.customTitleLayout = customTitleLayout;
    this.leftIcon1 = leftIcon1;
    this.leftIcon2 = leftIcon2;
    this.leftText1 = leftText1;
    this.leftText2 = leftText2;
    this.rightIcon1 = rightIcon1;
    this.rightIcon2 = rightIcon2;
    this.rightIcon3 = rightIcon3;
    this.rightIcon4 = rightIcon4;
    this.rightText1 = rightText1;
    this.rightText2 = rightText2;
    this.contentRoot = contentRoot;
    this.title = title;
    this.subtitle = subtitle;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout attributes are not resolved against any
   * container and the view is attached nowhere.
   */
  @NonNull
  public static NbStyle1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed to the inflater only to resolve the root's layout attributes, with attach
   * always false. The view is added afterwards by hand, so attachToParent true with a null parent
   * fails at addView.
   */
  @NonNull
  public static NbStyle1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.frm_nb_style1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * findChildViewById searches below rootView, not rootView itself. The lookup order decides which
   * id is reported: if nbLeftIv1 and nbTitle are both absent, the block exits at nbLeftIv1 and the
   * later lookups never run.
   */
  @NonNull
  public static NbStyle1Binding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's id.
    int id;
    missingId: {
      id = R.id.iv_arrow;
      ImageView arrowIcon = ViewBindings.findChildViewById(rootView, id);
      if (arrowIcon == null) {
        break missingId;
      }

      id = R.id.line;
      LinearLayout lineLayout = ViewBindings.findChildViewById(rootView, id);
      if (lineLayout == null) {
        break missingId;
      }

      id = R.id.nbCustomTitleLayout;
      FrameLayout customTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (customTitleLayout == null) {
        break missingId;
      }

      id = R.id.nbLeftIv1;
      NbImageView leftIcon1 = ViewBindings.findChildViewById(rootView, id);
      if (leftIcon1 == null) {
        break missingId;
      }

      id = R.id.nbLeftIv2;
      NbImageView leftIcon2 = ViewBindings.findChildViewById(rootView, id);
      if (leftIcon2 == null) {
        break missingId;
      }

      id = R.id.nbLeftTv1;
      DrawableText leftText1 = ViewBindings.findChildViewById(rootView, id);
      if (leftText1 == null) {
        break missingId;
      }

      id = R.id.nbLeftTv2;
      NbTextView leftText2 = ViewBindings.findChildViewById(rootView, id);
      if (leftText2 == null) {
        break missingId;
      }

      id = R.id.nbRightIv1;
      NbImageView rightIcon1 = ViewBindings.findChildViewById(rootView, id);
      if (rightIcon1 == null) {
        break missingId;
      }

      id = R.id.nbRightIv2;
      NbImageView rightIcon2 = ViewBindings.findChildViewById(rootView, id);
      if (rightIcon2 == null) {
        break missingId;
      }

      id = R.id.nbRightIv3;
      NbImageView rightIcon3 = ViewBindings.findChildViewById(rootView, id);
      if (rightIcon3 == null) {
        break missingId;
      }

      id = R.id.nbRightIv4;
      NbImageView rightIcon4 = ViewBindings.findChildViewById(rootView, id);
      if (rightIcon4 == null) {
        break missingId;
      }

      id = R.id.nbRightTv1;
      NbTextView rightText1 = ViewBindings.findChildViewById(rootView, id);
      if (rightText1 == null) {
        break missingId;
      }

      id = R.id.nbRightTv2;
      NbTextView rightText2 = ViewBindings.findChildViewById(rootView, id);
      if (rightText2 == null) {
        break missingId;
      }

      id = R.id.nbRoot;
      RelativeLayout contentRoot = ViewBindings.findChildViewById(rootView, id);
      if (contentRoot == null) {
        break missingId;
      }

      id = R.id.nbTitle;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.nbTitle2;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.rl_title;
      LinearLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups succeeded.
      return new NbStyle1Binding((LinearLayout) rootView, arrowIcon, lineLayout, customTitleLayout,
          leftIcon1, leftIcon2, leftText1, leftText2, rightIcon1, rightIcon2, rightIcon3, rightIcon4,
          rightText1, rightText2, contentRoot, title, subtitle, titleLayout);
    }
    // getResourceName turns the int id back into its package:type/entry name, so the message ends
    // in something like id/nbLeftIv1 instead of a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
