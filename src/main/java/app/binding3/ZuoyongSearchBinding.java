/*
 * Binds a LinearLayout search screen: an input field with submit and clear buttons, a progress
 * bar, two list views, a scrolling recycler list, a history area with a clear label, result panels
 * and an included header. inflate builds the tree from its layout resource, and bind resolves all
 * twelve children by id in the order the fields are declared. The header is wrapped in a nested
 * binding right after it is found. Only a binding with every view present is returned; the first
 * missing id ends the lookups and is named in a NullPointerException.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.ky.medical.reference.R;

public final class ZuoyongSearchBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button clearBtn;

  /**
   * A nested binding over the included header, not a view; its views are reached through its own
   * fields.
   */
  @NonNull
  public final AppHeaderBinding header;

  @NonNull
  public final XRecyclerView recyclerView;

  @NonNull
  public final LinearLayout resultBottom;

  @NonNull
  public final RelativeLayout resultContainer;

  @NonNull
  public final ListView resultList;

  @NonNull
  public final RelativeLayout rlHistory;

  @NonNull
  public final EditText searchKey;

  @NonNull
  public final ListView searchList;

  @NonNull
  public final ProgressBar searchProgress;

  @NonNull
  public final Button submitBtn;

  @NonNull
  public final TextView textClearHistory;

  /**
   * Several parameters share a type (two Buttons, two ListViews, two RelativeLayouts), so a
   * misordered call still compiles but binds the wrong views. bind passes the arguments in field
   * order.
   */
  public ZuoyongSearchBinding(@NonNull LinearLayout rootView, @NonNull Button clearBtn,
      @NonNull AppHeaderBinding header, @NonNull XRecyclerView recyclerView,
      @NonNull LinearLayout resultBottom, @NonNull RelativeLayout resultContainer,
      @NonNull ListView resultList, @NonNull RelativeLayout rlHistory, @NonNull EditText searchKey,
      @NonNull ListView searchList, @NonNull ProgressBar searchProgress, @NonNull Button submitBtn,
      @NonNull TextView textClearHistory) {
    this.rootView = rootView;
    this.clearBtn = clearBtn;
    this.header = header;
    this.recyclerView = recyclerView;
    this.resultBottom = resultBottom;
    this.resultContainer = resultContainer;
    this.resultList = resultList;
    this.rlHistory = rlHistory;
    this.searchKey = searchKey;
    this.searchList = searchList;
    this.searchProgress = searchProgress;
    this.submitBtn = submitBtn;
    this.textClearHistory = textClearHistory;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZuoyongSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZuoyongSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies the root's layout params here. The root is attached by addView
    // below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.zuoyong_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZuoyongSearchBinding bind(@NonNull View rootView) {
    // Any lookup that fails leaves the block and reports the id it was looking for.
    int id;
    missingId: {
      id = R.id.clear_btn;
      Button clearBtn = ViewBindings.findChildViewById(rootView, id);
      if (clearBtn == null) {
        break missingId;
      }

      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // This is bound before the remaining ten lookups, so an exception from the nested bind comes
      // out ahead of any later missing id.
      AppHeaderBinding headerBinding = AppHeaderBinding.bind(header);

      id = R.id.recyclerView;
      XRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.result_bottom;
      LinearLayout resultBottom = ViewBindings.findChildViewById(rootView, id);
      if (resultBottom == null) {
        break missingId;
      }

      id = R.id.result_container;
      RelativeLayout resultContainer = ViewBindings.findChildViewById(rootView, id);
      if (resultContainer == null) {
        break missingId;
      }

      // result_list and search_list are both ListViews told apart only by id, so ids swapped in
      // the layout bind each field to the other list with no error.
      id = R.id.result_list;
      ListView resultList = ViewBindings.findChildViewById(rootView, id);
      if (resultList == null) {
        break missingId;
      }

      id = R.id.rl_history;
      RelativeLayout rlHistory = ViewBindings.findChildViewById(rootView, id);
      if (rlHistory == null) {
        break missingId;
      }

      id = R.id.search_key;
      EditText searchKey = ViewBindings.findChildViewById(rootView, id);
      if (searchKey == null) {
        break missingId;
      }

      id = R.id.search_list;
      ListView searchList = ViewBindings.findChildViewById(rootView, id);
      if (searchList == null) {
        break missingId;
      }

      id = R.id.search_progress;
      ProgressBar searchProgress = ViewBindings.findChildViewById(rootView, id);
      if (searchProgress == null) {
        break missingId;
      }

      id = R.id.submit_btn;
      Button submitBtn = ViewBindings.findChildViewById(rootView, id);
      if (submitBtn == null) {
        break missingId;
      }

      id = R.id.text_clear_history;
      TextView textClearHistory = ViewBindings.findChildViewById(rootView, id);
      if (textClearHistory == null) {
        break missingId;
      }

      // Example: a layout missing search_key and submit_btn fails at search_key, the eighth
      // lookup, and the exception names only that id.
      return new ZuoyongSearchBinding((LinearLayout) rootView, clearBtn,
          headerBinding, recyclerView, resultBottom, resultContainer, resultList,
          rlHistory, searchKey, searchList, searchProgress, submitBtn, textClearHistory);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
