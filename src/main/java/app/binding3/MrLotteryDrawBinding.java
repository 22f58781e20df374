/*
 * Binds the mr_lottery_draw layout: a LinearLayout root holding an included header and a WebView.
 * The inflate overloads create the tree and pass it to bind. bind finds the header first and wraps
 * it in an AppHeaderBinding, then finds the WebView. If either is missing, bind throws with the
 * resource name of that id.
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

public final class MrLotteryDrawBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Nested binding for the included header, built from the child view found under R.id.header.
   */
  @NonNull
  public final AppHeaderBinding header;

  @NonNull
  public final WebView wvContent;

  public MrLotteryDrawBinding(@NonNull LinearLayout rootView, @NonNull AppHeaderBinding header,
      @NonNull WebView wvContent) {
    this.rootView = rootView;
    this.header = header;
    this.wvContent = wvContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MrLotteryDrawBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MrLotteryDrawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives fitting layout params; attachment happens
    // below only when attachToParent is true, and parent must then be non-null.
    View root = inflater.inflate(R.layout.mr_lottery_draw, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MrLotteryDrawBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id left in id.
    int id;
    missingId: {
      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // The header is bound before wv_content is checked, so an error from the nested bind comes
      // ahead of a missing WebView.
      AppHeaderBinding binding_header = AppHeaderBinding.bind(header);

      id = R.id.wv_content;
      WebView wvContent = ViewBindings.findChildViewById(rootView, id);
      if (wvContent == null) {
        break missingId;
      }

      return new MrLotteryDrawBinding((LinearLayout) rootView, binding_header, wvContent);
    }
    // id holds whichever of header or wv_content failed, and getResourceName turns it into its
    // full name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
