/*
 * Binds the news_detail layout: a root RelativeLayout, a WebView, a ProgressBar and three included
 * layouts, each wrapped in its own nested binding. bind resolves five ids in a fixed order. For
 * header, layout_no_net and toolbar it finds the included root as a plain View and passes it to
 * that layout's bind at once. Any absent id stops the walk with a NullPointerException that
 * carries the id's resource name. The inflate overloads build the tree and route it through bind.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ky.medical.reference.R;

/**
 * A view binding object for an inflated layout.
 */
public final class NewsDetailBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootRelative;

  /**
   * Nested binding types: the fields expose the included layouts as binding objects, not as their
   * root views.
   */
  @NonNull
  public final HeaderBinding header;

  @NonNull
  public final NoNetBinding layoutNoNet;

  @NonNull
  public final WebView newsContentWebView;

  @NonNull
  public final ProgressBar progress;

  /**
   * Also a nested binding, created only after the WebView and ProgressBar lookups succeed.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  public NewsDetailBinding(@NonNull RelativeLayout rootView, @NonNull HeaderBinding header,
      @NonNull NoNetBinding layoutNoNet, @NonNull WebView newsContentWebView,
      @NonNull ProgressBar progress, @NonNull ToolbarBinding toolbar) {
    this.rootRelative = rootView;
    this.header = header;
    this.layoutNoNet = layoutNoNet;
    this.newsContentWebView = newsContentWebView;
    this.progress = progress;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootRelative;
  }

  @NonNull
  public static NewsDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each included layout is first checked by id here, so a missing include is reported under
      // its own id before its nested bind runs.
      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // Runs before layout_no_net is looked up, so the header's nested bind executes even when a
      // later id turns out to be missing.
      HeaderBinding binding_header = HeaderBinding.bind(header);

      id = R.id.layout_no_net;
      View layoutNoNet = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoNet == null) {
        break missingId;
      }
      // Same pattern as the header: look up the include's root by id, then wrap it at once in its
      // binding type.
      NoNetBinding binding_layoutNoNet = NoNetBinding.bind(layoutNoNet);

      id = R.id.news_content_wv;
      WebView newsContentWebView = ViewBindings.findChildViewById(rootView, id);
      if (newsContentWebView == null) {
        break missingId;
      }

      // The ProgressBar lives under the id news_detail_progress, which differs from this field's
      // name.
      id = R.id.news_detail_progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      // Requires all five ids to be present and the root to be a RelativeLayout; otherwise this
      // cast throws ClassCastException.
      return new NewsDetailBinding((RelativeLayout) rootView, binding_header, binding_layoutNoNet,
          newsContentWebView, progress, binding_toolbar);
    }
    // Converts the id left in id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static NewsDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attachToRoot is false, inflate returns the layout root even when a parent is
    // supplied; the parent only contributes layout parameters.
    View root = inflater.inflate(R.layout.news_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
