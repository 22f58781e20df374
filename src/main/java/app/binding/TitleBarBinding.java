/*
 * Gives typed access to the layout_title layout, whose root is a Toolbar holding a title TextView.
 * inflate builds it and passes it to bind, which requires the title view and reuses the root as
 * the toolbar field.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.dorvebex.emrandroid.R;

public final class TitleBarBinding implements ViewBinding {
  @NonNull
  public final Toolbar rootView;

  @NonNull
  public final TextView appHeaderTitle;

  @NonNull
  public final Toolbar toolbar;

  public TitleBarBinding(@NonNull Toolbar rootView, @NonNull TextView appHeaderTitle,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appHeaderTitle = appHeaderTitle;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static TitleBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TitleBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params; when attachToParent is true addView attaches the root
    // and parent must be non-null.
    View root = inflater.inflate(R.layout.layout_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TitleBarBinding bind(@NonNull View rootView) {
    // With one required child, a direct null check reports it without needing a labelled block or
    // an id variable.
    TextView appHeaderTitle = ViewBindings.findChildViewById(rootView, R.id.app_header_title);
    if (appHeaderTitle == null) {
      String missingId = rootView.getResources().getResourceName(R.id.app_header_title);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // toolbar and rootView are the same object, and the cast requires the layout root to be a
    // Toolbar.
    Toolbar toolbar = (Toolbar) rootView;

    return new TitleBarBinding((Toolbar) rootView, appHeaderTitle, toolbar);
  }
}
