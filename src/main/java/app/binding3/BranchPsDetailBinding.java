/*
 * Holds typed references to the views of the activity_branch_ps_detail layout, so callers reach
 * them without repeated lookups. Both inflate overloads inflate the layout and end in bind, and a
 * caller that already has an inflated root can call bind directly. bind resolves five TextViews by
 * id in a fixed order and builds the binding only when all of them are present. The root itself
 * doubles as contentLayout, and every field is final and set once in the constructor.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ky.medical.reference.R;

public final class BranchPsDetailBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Same object as rootView: bind passes the cast root for both arguments, so this is not a
   * separate child view.
   */
  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvFramer;

  @NonNull
  public final TextView tvPreview;

  @NonNull
  public final TextView tvPushTime;

  @NonNull
  public final TextView tvTitle;

  public BranchPsDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout contentLayout, @NonNull TextView tvContent, @NonNull TextView tvFramer,
      @NonNull TextView tvPreview, @NonNull TextView tvPushTime, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.tvContent = tvContent;
    this.tvFramer = tvFramer;
    this.tvPreview = tvPreview;
    this.tvPushTime = tvPushTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BranchPsDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is inflated without container layout params and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BranchPsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. Attaching is done by the addView below, which needs
    // a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_branch_ps_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BranchPsDetailBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      RelativeLayout contentLayout = (RelativeLayout) rootView;

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_framer;
      TextView tvFramer = ViewBindings.findChildViewById(rootView, id);
      if (tvFramer == null) {
        break missingId;
      }

      id = R.id.tv_preview;
      TextView tvPreview = ViewBindings.findChildViewById(rootView, id);
      if (tvPreview == null) {
        break missingId;
      }

      id = R.id.tv_push_time;
      TextView tvPushTime = ViewBindings.findChildViewById(rootView, id);
      if (tvPushTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new BranchPsDetailBinding((RelativeLayout) rootView, contentLayout, tvContent,
          tvFramer, tvPreview, tvPushTime, tvTitle);
    }
    // id still holds the value set just before the failed lookup. For example, if tv_content and
    // tv_framer were found but tv_preview was not, the message names tv_preview.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
