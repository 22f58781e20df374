/*
 * Binds the images_show_4_drug_back layout under a RelativeLayout root: a frame container, two
 * text views, a ViewPager, a progress bar and an included top bar. The inflate overloads create
 * that tree and then call bind. bind finds the six children in a fixed order, turns the top bar
 * into a nested IncludeTopBinding and builds the binding. If any child is missing, bind throws
 * with the resource name of the first missing id.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.ky.medical.reference.R;

public final class ImagesShow4DrugBackBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final TextView noText;

  @NonNull
  public final TextView number;

  @NonNull
  public final ViewPager pager;

  @NonNull
  public final ProgressBar progress;

  /**
   * Nested binding for the included top bar, built from the child found under R.id.top_view rather
   * than held as a raw view.
   */
  @NonNull
  public final IncludeTopBinding topView;

  public ImagesShow4DrugBackBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout container, @NonNull TextView noText, @NonNull TextView number,
      @NonNull ViewPager pager, @NonNull ProgressBar progress,
      @NonNull IncludeTopBinding topView) {
    this.rootView = rootView;
    this.container = container;
    this.noText = noText;
    this.number = number;
    this.pager = pager;
    this.progress = progress;
    this.topView = topView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImagesShow4DrugBackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImagesShow4DrugBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against parent without attaching, so it gets fitting layout params; it
    // is added below only when attachToParent is true, and then parent must not be null.
    View root = inflater.inflate(R.layout.images_show_4_drug_back, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImagesShow4DrugBackBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id left in id.
    int id;
    // The lookups run container, no_text, number, pager, progress, top_view; the first one that
    // returns null stops the block, and later ids are never checked.
    missingId: {
      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.no_text;
      TextView noText = ViewBindings.findChildViewById(rootView, id);
      if (noText == null) {
        break missingId;
      }

      id = R.id.number;
      TextView number = ViewBindings.findChildViewById(rootView, id);
      if (number == null) {
        break missingId;
      }

      id = R.id.pager;
      ViewPager pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.top_view;
      View topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }
      // The nested bind runs only after top_view has been found, so it never receives null from
      // this method.
      IncludeTopBinding binding_topView = IncludeTopBinding.bind(topView);

      // The RelativeLayout cast is the last check: a root of a different type passes every lookup
      // and then fails here with ClassCastException.
      return new ImagesShow4DrugBackBinding((RelativeLayout) rootView, container, noText, number,
          pager, progress, binding_topView);
    }
    // getResourceName turns the failed id into a readable name for the message; if top_view is
    // missing, that name is what is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
