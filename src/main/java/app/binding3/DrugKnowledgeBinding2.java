/*
 * Binds the drug_knowledge_detail layout: a LinearLayout root holding an included header, wrapped
 * as an AppHeaderBinding, and a WebView. bind resolves the header first and the WebView second,
 * and throws with the resource name of the first one it cannot find. Both inflate overloads
 * delegate to bind.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ky.medical.reference.R;

public final class DrugKnowledgeBinding2 implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppHeaderBinding header;

  @NonNull
  public final WebView webView;

  public DrugKnowledgeBinding2(@NonNull LinearLayout rootView, @NonNull AppHeaderBinding header,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.header = header;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DrugKnowledgeBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DrugKnowledgeBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.drug_knowledge_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DrugKnowledgeBinding2 bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // The raw header view is passed to AppHeaderBinding.bind and only the resulting binding is
      // kept; no field holds the header View itself.
      AppHeaderBinding binding_header = AppHeaderBinding.bind(header);

      id = R.id.wv;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // Returned only after both lookups succeed; the root must be a LinearLayout for the cast.
      return new DrugKnowledgeBinding2((LinearLayout) rootView, binding_header, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
