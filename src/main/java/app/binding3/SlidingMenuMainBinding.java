package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ky.medical.reference.R;
import com.slidingmenu.lib.SlidingMenu;

/**
 * A view binding class for the layout {@code slidingmenumain.xml}. Provides access
 * to the views in the corresponding layout.
 *
 * <p>To get an instance of this class, call the static {@code bind} or {@code inflate} method.
 */
public final class SlidingMenuMainBinding implements ViewBinding {
  @NonNull
  public final SlidingMenu rootView;

  public SlidingMenuMainBinding(@NonNull SlidingMenu rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public SlidingMenu getRoot() {
    return rootView;
  }

  @NonNull
  public static SlidingMenuMainBinding bind(@NonNull View rootView) {
    // A null root would otherwise pass the SlidingMenu cast and produce a binding with a null
    // root, since nothing else dereferences it.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // This throws ClassCastException if the layout's root is not a SlidingMenu.
    return new SlidingMenuMainBinding((SlidingMenu) rootView);
  }

  @NonNull
  public static SlidingMenuMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SlidingMenuMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.slidingmenumain, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
