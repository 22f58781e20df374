/*
 * Gives typed access to the activity_generic_name_list layout: a RelativeLayout root holding an
 * included header, a layout_k container, a ProgressBar, an AppRecyclerView and a name TextView.
 * Both inflate overloads end in bind, which looks up each child in order. For the header, bind
 * wraps the found view in a nested HeaderBinding stored in the header field. Lookup stops at the
 * first missing id and throws a NullPointerException with that id's resource name, so a returned
 * binding has every field set.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ky.medical.reference.R;
import com.ky.medical.reference.view.AppRecyclerView;

public final class GenericNameListBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * A nested binding built by HeaderBinding.bind from the view with id header, not the view
   * itself.
   */
  @NonNull
  public final HeaderBinding header;

  @NonNull
  public final RelativeLayout layoutK;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final AppRecyclerView recyclerView;

  @NonNull
  public final TextView tvName;

  public GenericNameListBinding(@NonNull RelativeLayout rootView, @NonNull HeaderBinding header,
      @NonNull RelativeLayout layoutK, @NonNull ProgressBar progress,
      @NonNull AppRecyclerView recyclerView, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.header = header;
    this.layoutK = layoutK;
    this.progress = progress;
    this.recyclerView = recyclerView;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GenericNameListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GenericNameListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_generic_name_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GenericNameListBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.header;
      // The header is fetched as a plain View because it is handed to HeaderBinding.bind next. If
      // it is absent, the reported id is header.
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // Any exception thrown inside HeaderBinding.bind propagates from here, before layout_k,
      // progress, recyclerView and tv_name are looked up.
      HeaderBinding binding_header = HeaderBinding.bind(header);

      id = R.id.layout_k;
      RelativeLayout layoutK = ViewBindings.findChildViewById(rootView, id);
      if (layoutK == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      AppRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new GenericNameListBinding((RelativeLayout) rootView, binding_header, layoutK,
          progress, recyclerView, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
