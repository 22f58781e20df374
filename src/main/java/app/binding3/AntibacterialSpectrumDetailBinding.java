/*
 * Wraps the antibacterial spectrum detail layout so callers get typed references to its header,
 * progress bar and list instead of looking them up by id. inflate builds the view tree and passes
 * it to bind. bind looks up each required child, binds the nested header and throws if any child
 * is absent.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ky.medical.reference.R;

public final class AntibacterialSpectrumDetailBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final AppHeaderBinding appHeader;

  /**
   * Same object as rootView; bind fills both from the root view itself rather than from a child
   * lookup.
   */
  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final RecyclerView recyclerView;

  public AntibacterialSpectrumDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull AppHeaderBinding appHeader, @NonNull RelativeLayout container,
      @NonNull ProgressBar progress, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.appHeader = appHeader;
    this.container = container;
    this.progress = progress;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AntibacterialSpectrumDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AntibacterialSpectrumDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false lets the inflater size the root with the parent's
    // layout params without adding it. The add happens below only when asked, so a true flag needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.activity_antibacterial_spectrum_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AntibacterialSpectrumDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // Each step stores the id before its lookup, so a break leaves id naming the first missing
    // view, checked in the order app_header, progress, recyclerView.
    missingId: {
      id = R.id.app_header;
      View appHeader = ViewBindings.findChildViewById(rootView, id);
      if (appHeader == null) {
        break missingId;
      }
      // The header is an included layout, so it gets its own binding object rather than a plain
      // view.
      AppHeaderBinding binding_appHeader = AppHeaderBinding.bind(appHeader);

      RelativeLayout container = (RelativeLayout) rootView;

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new AntibacterialSpectrumDetailBinding((RelativeLayout) rootView, binding_appHeader,
          container, progress, recyclerView);
    }
    // getResourceName turns the int id into its full resource name for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
