/*
 * Binds layout_title, whose top element is an androidx Toolbar, and resolves its single required
 * child, the title TextView. inflate creates the tree and passes it to bind. bind either returns a
 * binding holding both views or throws naming the missing id.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ky.medical.reference.R;

/**
 * Binds the toolbar layout (layout_title) included as toolbar in news_detail.
 */
public final class ToolbarBinding implements ViewBinding {
  @NonNull
  public final Toolbar rootView;

  @NonNull
  public final TextView appHeaderTitle;

  public ToolbarBinding(@NonNull Toolbar rootView, @NonNull TextView appHeaderTitle) {
    this.rootView = rootView;
    this.appHeaderTitle = appHeaderTitle;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params are taken from the parent while attachment is done separately. A null parent
    // with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.layout_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, the labeled block only serves to route a missing title to the shared
    // error path below.
    missingId: {
      id = R.id.app_header_title;
      TextView appHeaderTitle = ViewBindings.findChildViewById(rootView, id);
      if (appHeaderTitle == null) {
        break missingId;
      }

      // The root is cast to androidx.appcompat.widget.Toolbar. A layout whose top element is
      // another class throws ClassCastException here.
      return new ToolbarBinding((Toolbar) rootView, appHeaderTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
