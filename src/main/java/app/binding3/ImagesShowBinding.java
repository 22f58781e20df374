/*
 * Gives typed access to the images_show layout: a RelativeLayout root with an included top
 * section, a ProgressBar, a LinearLayout container and a WaterFallView from an external waterfall
 * library. bind checks the ids in the order header, progress, waterfall_container,
 * waterfall_scroll. The header view is wrapped in IncludeTopBinding right after it is found,
 * before the others are looked up. The first missing id ends bind with a NullPointerException
 * naming it.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ky.medical.reference.R;
import com.youxilua.waterfall.WaterFallView;

public final class ImagesShowBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final IncludeTopBinding header;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final LinearLayout waterfallContainer;

  @NonNull
  public final WaterFallView waterfallScroll;

  public ImagesShowBinding(@NonNull RelativeLayout rootView, @NonNull IncludeTopBinding header,
      @NonNull ProgressBar progress, @NonNull LinearLayout waterfallContainer,
      @NonNull WaterFallView waterfallScroll) {
    this.rootView = rootView;
    this.header = header;
    this.progress = progress;
    this.waterfallContainer = waterfallContainer;
    this.waterfallScroll = waterfallScroll;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImagesShowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImagesShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false means parent contributes only layout params; attaching is left to addView
    // below.
    View root = inflater.inflate(R.layout.images_show, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImagesShowBinding bind(@NonNull View rootView) {
    // Leaves the block as soon as a required view is missing; id then names that view.
    int id;
    missingId: {
      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // Runs before progress and the waterfall views are searched, so an exception from
      // IncludeTopBinding.bind surfaces even if later ids are also missing.
      IncludeTopBinding binding_header = IncludeTopBinding.bind(header);

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      // Example: with header and progress present but waterfall_container absent, id is left at
      // R.id.waterfall_container and waterfall_scroll is never searched.
      id = R.id.waterfall_container;
      LinearLayout waterfallContainer = ViewBindings.findChildViewById(rootView, id);
      if (waterfallContainer == null) {
        break missingId;
      }

      id = R.id.waterfall_scroll;
      WaterFallView waterfallScroll = ViewBindings.findChildViewById(rootView, id);
      if (waterfallScroll == null) {
        break missingId;
      }

      return new ImagesShowBinding((RelativeLayout) rootView, binding_header, progress,
          waterfallContainer, waterfallScroll);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
