/*
 * Binds user_renzheng_web, a LinearLayout root holding an included top bar wrapped as
 * IncludeTopBinding, a ProgressBar and a WebView. inflate creates the tree and hands it to bind.
 * bind resolves header, progress and wv_content in that order and throws a NullPointerException
 * naming the first missing id.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ky.medical.reference.R;

/**
 * 专业资质认证
 */
public final class UserCertificationWebBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  /**
   * Built from the view with id header by IncludeTopBinding.bind, not from a direct field lookup.
   */
  @NonNull
  public final IncludeTopBinding header;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final WebView wvContent;

  public UserCertificationWebBinding(@NonNull LinearLayout root, @NonNull IncludeTopBinding header,
      @NonNull ProgressBar progress, @NonNull WebView wvContent) {
    this.root = root;
    this.header = header;
    this.progress = progress;
    this.wvContent = wvContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static UserCertificationWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserCertificationWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned View is this layout's root and not parent.
    View root = inflater.inflate(R.layout.user_renzheng_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserCertificationWebBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // The nested bind runs before progress and wv_content are looked up, so its own failures
      // surface first.
      IncludeTopBinding binding_header = IncludeTopBinding.bind(header);

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.wv_content;
      WebView wvContent = ViewBindings.findChildViewById(rootView, id);
      if (wvContent == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded; the cast requires a LinearLayout root.
      return new UserCertificationWebBinding((LinearLayout) rootView, binding_header, progress, wvContent);
    }
    // id holds the value set just before the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
