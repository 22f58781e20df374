/*
 * Wraps the activity_no_drug_details layout: a LinearLayout root holding a WebView and an included
 * header wrapped as IncludeTopBinding. bind looks up content first and header second, and throws a
 * NullPointerException naming the first id it cannot find.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.ky.medical.reference.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class NoDrugDetailsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Looked up by the generic id content, so it must be a WebView in this layout or the assignment
   * in bind fails with ClassCastException.
   */
  @NonNull
  public final WebView content;

  @NonNull
  public final IncludeTopBinding header;

  public NoDrugDetailsBinding(@NonNull LinearLayout rootView, @NonNull WebView content,
      @NonNull IncludeTopBinding header) {
    this.rootView = rootView;
    this.content = content;
    this.header = header;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NoDrugDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NoDrugDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attached during inflation, so bind always receives the layout root.
    View root = inflater.inflate(R.layout.activity_no_drug_details, parent, false);
    // attachToParent true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NoDrugDetailsBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with its id when the view is missing.
    int id;
    missingId: {
      // Checked before header, so if both are absent only content is reported.
      id = R.id.content;
      WebView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // The header's root view is handed to IncludeTopBinding.bind, which maps the header's own
      // views.
      IncludeTopBinding binding_header = IncludeTopBinding.bind(header);

      // Reached only when both lookups succeeded; the root is cast to LinearLayout.
      return new NoDrugDetailsBinding((LinearLayout) rootView, content, binding_header);
    }
    // Reached only through a break, with id holding whichever lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
