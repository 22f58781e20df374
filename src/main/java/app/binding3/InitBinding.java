/*
 * Wraps the FrameLayout root of the init layout and keeps references to its two images, the load
 * image and its RelativeLayout container, and the load and progress text views. inflate creates
 * the tree and calls bind, which resolves the six children in a fixed order. It returns a complete
 * object, or throws with the resource name of the first child it could not find.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ky.medical.reference.R;

/**
 * View Binding Object for layout {@link com.ky.medical.reference.R.layout init}.
 */

public final class InitBinding implements ViewBinding {

  /**
   * Returned by getRoot; it is the rootView passed to bind, cast to FrameLayout.
   */
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final ImageView appInitImg;

  @NonNull
  public final ImageView appInitTextMenu;

  @NonNull
  public final ImageView load;

  /**
   * Found by its own ID like the other children, not taken from the root, so it is a separate view
   * from root.
   */
  @NonNull
  public final RelativeLayout loadContainer;

  @NonNull
  public final TextView loadText;

  @NonNull
  public final TextView progress;

  /**
   * Performs no checks; a caller bypassing bind is responsible for passing real views. The first
   * three image arguments share one type, so their order matters.
   */
  public InitBinding(@NonNull FrameLayout root, @NonNull ImageView appInitImg,
      @NonNull ImageView appInitTextMenu, @NonNull ImageView load,
      @NonNull RelativeLayout loadContainer, @NonNull TextView loadText,
      @NonNull TextView progress) {
    this.root = root;
    this.appInitImg = appInitImg;
    this.appInitTextMenu = appInitTextMenu;
    this.load = load;
    this.loadContainer = loadContainer;
    this.loadText = loadText;
    this.progress = progress;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static InitBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to the error below.
    int id;
    // The block ends either in the return inside it or with a break, so the throw below runs only
    // when a lookup came back null.
    missingId: {
      id = R.id.app_init_img;
      ImageView appInitImg = ViewBindings.findChildViewById(rootView, id);
      if (appInitImg == null) {
        break missingId;
      }

      id = R.id.app_init_text_menu;
      ImageView appInitTextMenu = ViewBindings.findChildViewById(rootView, id);
      if (appInitTextMenu == null) {
        break missingId;
      }

      id = R.id.load;
      // A child with this ID but of a class other than ImageView makes this assignment throw
      // ClassCastException rather than breaking out.
      ImageView load = ViewBindings.findChildViewById(rootView, id);
      if (load == null) {
        break missingId;
      }

      id = R.id.load_container;
      RelativeLayout loadContainer = ViewBindings.findChildViewById(rootView, id);
      if (loadContainer == null) {
        break missingId;
      }

      id = R.id.load_text;
      TextView loadText = ViewBindings.findChildViewById(rootView, id);
      if (loadText == null) {
        break missingId;
      }

      id = R.id.progress;
      // Checked last, so its absence is reported only when all five earlier children exist.
      TextView progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      // Throws ClassCastException if the init layout's top view is not a FrameLayout.
      return new InitBinding((FrameLayout) rootView, appInitImg, appInitTextMenu, load,
          loadContainer, loadText, progress);
    }
    // For example, if load_text is missing, id is R.id.load_text, and its resource name ends the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static InitBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout params derived from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InitBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The view is never attached by the inflater itself, so the returned view is always the layout
    // root that bind needs.
    View root = inflater.inflate(R.layout.init, parent, false);
    // Requires a non-null parent; otherwise addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
