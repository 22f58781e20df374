/*
 * Gives typed access to the twelve child views of the activity_clinical_pathway_detail layout
 * under a RelativeLayout root, including three key/value pairs of text views. The inflate
 * overloads create the view tree from that layout and delegate to bind. bind resolves every id in
 * a fixed order and builds the binding only when all twelve are present. If any view is absent,
 * bind throws a NullPointerException that carries the resource name of the first absent id. No
 * state is shared beyond the final fields, which stay fixed for the binding's lifetime.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ky.medical.reference.R;

public final class ActivityClinicalPathwayDetailBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * A ConstraintLayout helper that positions other views and is not itself drawn, yet bind still
   * requires it to be present.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final Button btnPreview;

  @NonNull
  public final View divider;

  /**
   * Here the header id maps to a plain RelativeLayout, so no nested binding is created for it.
   */
  @NonNull
  public final RelativeLayout header;

  @NonNull
  public final TextView pathTitle;

  @NonNull
  public final ScrollView sv;

  @NonNull
  public final TextView textBriefKey;

  @NonNull
  public final TextView textBriefValue;

  @NonNull
  public final TextView textDateKey;

  @NonNull
  public final TextView textDateValue;

  @NonNull
  public final TextView textPublishKey;

  @NonNull
  public final TextView textPublishValue;

  public ActivityClinicalPathwayDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull Barrier barrier, @NonNull Button btnPreview, @NonNull View divider,
      @NonNull RelativeLayout header, @NonNull TextView pathTitle, @NonNull ScrollView sv,
      @NonNull TextView textBriefKey, @NonNull TextView textBriefValue,
      @NonNull TextView textDateKey, @NonNull TextView textDateValue,
      @NonNull TextView textPublishKey, @NonNull TextView textPublishValue) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.btnPreview = btnPreview;
    this.divider = divider;
    this.header = header;
    this.pathTitle = pathTitle;
    this.sv = sv;
    this.textBriefKey = textBriefKey;
    this.textBriefValue = textBriefValue;
    this.textDateKey = textDateKey;
    this.textDateValue = textDateValue;
    this.textPublishKey = textPublishKey;
    this.textPublishValue = textPublishValue;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityClinicalPathwayDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityClinicalPathwayDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params; the root is
    // added to parent below and only when attachToParent is true, so a null parent is allowed only
    // when that flag is false.
    View root = inflater.inflate(R.layout.activity_clinical_pathway_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityClinicalPathwayDetailBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id left in id.
    int id;
    // Ids are checked in the order the fields are declared and the first null stops the scan, so
    // if both btnPreview and sv are absent, only btnPreview is reported.
    missingId: {
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.btnPreview;
      Button btnPreview = ViewBindings.findChildViewById(rootView, id);
      if (btnPreview == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.header;
      // findChildViewById is generic and takes its type from this assignment, so a view with this
      // id that is not a RelativeLayout fails with ClassCastException here rather than reaching
      // the missing-id message.
      RelativeLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.pathTitle;
      TextView pathTitle = ViewBindings.findChildViewById(rootView, id);
      if (pathTitle == null) {
        break missingId;
      }

      id = R.id.sv;
      ScrollView sv = ViewBindings.findChildViewById(rootView, id);
      if (sv == null) {
        break missingId;
      }

      id = R.id.textBriefKey;
      TextView textBriefKey = ViewBindings.findChildViewById(rootView, id);
      if (textBriefKey == null) {
        break missingId;
      }

      id = R.id.textBriefValue;
      TextView textBriefValue = ViewBindings.findChildViewById(rootView, id);
      if (textBriefValue == null) {
        break missingId;
      }

      id = R.id.textDateKey;
      TextView textDateKey = ViewBindings.findChildViewById(rootView, id);
      if (textDateKey == null) {
        break missingId;
      }

      id = R.id.textDateValue;
      TextView textDateValue = ViewBindings.findChildViewById(rootView, id);
      if (textDateValue == null) {
        break missingId;
      }

      id = R.id.textPublishKey;
      TextView textPublishKey = ViewBindings.findChildViewById(rootView, id);
      if (textPublishKey == null) {
        break missingId;
      }

      id = R.id.textPublishValue;
      TextView textPublishValue = ViewBindings.findChildViewById(rootView, id);
      if (textPublishValue == null) {
        break missingId;
      }

      // The root cast is checked only here, so a root that is not a RelativeLayout throws
      // ClassCastException after all twelve lookups have succeeded.
      return new ActivityClinicalPathwayDetailBinding((RelativeLayout) rootView, barrier, btnPreview,
          divider, header, pathTitle, sv, textBriefKey, textBriefValue, textDateKey, textDateValue,
          textPublishKey, textPublishValue);
    }
    // id still holds the value of the failed lookup, so the message names exactly that view, for
    // example textDateValue if it alone is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
