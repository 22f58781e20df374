/*
 * Holds the views of a layout whose root is a LinearLayout: an EditText, a ProgressBar, two
 * ListViews, an XRecyclerView, four Buttons, two RelativeLayouts, another LinearLayout and a
 * TextView. Both inflate methods pass the freshly inflated root to bind. bind looks up thirteen
 * children by id in a fixed order and stops at the first one that is absent. The root is stored
 * twice, as root and as contentLayout, so those two fields always point at the same view.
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

/**
 * View Binding 实现
 */
public final class DrugContrastBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final Button clearButton;

  @NonNull
  public final Button clearNoButton;

  /**
   * This is not a separate child: bind sets it to the root view, so any change made through it
   * also changes root.
   */
  @NonNull
  public final LinearLayout contentLayout;

  /**
   * This is an XRecyclerView from a third-party library, not the platform RecyclerView, so the
   * layout must declare that exact class for the cast in bind to succeed.
   */
  @NonNull
  public final XRecyclerView recyclerView;

  @NonNull
  public final LinearLayout resultBottom;

  @NonNull
  public final RelativeLayout resultContainer;

  @NonNull
  public final ListView resultList;

  @NonNull
  public final RelativeLayout historyLayout;

  @NonNull
  public final EditText searchKey;

  @NonNull
  public final ListView searchList;

  @NonNull
  public final ProgressBar searchProgress;

  @NonNull
  public final Button submitButton;

  @NonNull
  public final Button submitNoButton;

  @NonNull
  public final TextView clearHistoryText;

  /**
   * The constructor accepts any views and checks nothing. Normally bind creates instances, and
   * bind guarantees that every argument was found under the same root.
   */
  public DrugContrastBinding(@NonNull LinearLayout root, @NonNull Button clearButton,
      @NonNull Button clearNoButton, @NonNull LinearLayout contentLayout,
      @NonNull XRecyclerView recyclerView, @NonNull LinearLayout resultBottom,
      @NonNull RelativeLayout resultContainer, @NonNull ListView resultList,
      @NonNull RelativeLayout historyLayout, @NonNull EditText searchKey,
      @NonNull ListView searchList, @NonNull ProgressBar searchProgress, @NonNull Button submitButton,
      @NonNull Button submitNoButton, @NonNull TextView clearHistoryText) {
    this.root = root;
    this.clearButton = clearButton;
    this.clearNoButton = clearNoButton;
    this.contentLayout = contentLayout;
    this.recyclerView = recyclerView;
    this.resultBottom = resultBottom;
    this.resultContainer = resultContainer;
    this.resultList = resultList;
    this.historyLayout = historyLayout;
    this.searchKey = searchKey;
    this.searchList = searchList;
    this.searchProgress = searchProgress;
    this.submitButton = submitButton;
    this.submitNoButton = submitNoButton;
    this.clearHistoryText = clearHistoryText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static DrugContrastBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DrugContrastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached, so a given parent only contributes layout parameters.
    // When attachToParent is true, the view is added explicitly, and parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_drug_contrast, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DrugContrastBinding bind(@NonNull View rootView) {
    // id always holds the id of the most recent lookup, so when a lookup breaks out of the
    // labelled block, the code after it can name exactly that view.
    int id;
    missingId: {
      // The lookups run in a fixed order, and the first absent view ends them. For example, if
      // both result_list and search_key are missing, only result_list is reported, because it is
      // looked up earlier.
      id = R.id.clear_btn;
      Button clearButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (clearButton == null) {
        break missingId;
      }

      id = R.id.clear_no_btn;
      Button clearNoButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (clearNoButton == null) {
        break missingId;
      }

      // The root view itself also serves as the content layout
      LinearLayout contentLayout = (LinearLayout) rootView;

      // The root was already cast to LinearLayout just above. If the root has another type, bind
      // throws ClassCastException before this or any later lookup runs.
      id = R.id.recyclerView;
      XRecyclerView recyclerView = (XRecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.result_bottom;
      LinearLayout resultBottom = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (resultBottom == null) {
        break missingId;
      }

      id = R.id.result_container;
      RelativeLayout resultContainer = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (resultContainer == null) {
        break missingId;
      }

      id = R.id.result_list;
      ListView resultList = (ListView) ViewBindings.findChildViewById(rootView, id);
      if (resultList == null) {
        break missingId;
      }

      id = R.id.rl_history;
      RelativeLayout historyLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (historyLayout == null) {
        break missingId;
      }

      id = R.id.search_key;
      EditText searchKey = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (searchKey == null) {
        break missingId;
      }

      id = R.id.search_list;
      ListView searchList = (ListView) ViewBindings.findChildViewById(rootView, id);
      if (searchList == null) {
        break missingId;
      }

      id = R.id.search_progress;
      ProgressBar searchProgress = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (searchProgress == null) {
        break missingId;
      }

      id = R.id.submit_btn;
      Button submitButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.submit_no_btn;
      Button submitNoButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (submitNoButton == null) {
        break missingId;
      }

      id = R.id.text_clear_history;
      TextView clearHistoryText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (clearHistoryText == null) {
        break missingId;
      }

      // The root is passed both as root and as contentLayout, so the two fields refer to one
      // object.
      return new DrugContrastBinding((LinearLayout) rootView, clearButton, clearNoButton,
          contentLayout, recyclerView, resultBottom, resultContainer, resultList, historyLayout,
          searchKey, searchList, searchProgress, submitButton, submitNoButton, clearHistoryText);
    }
    // The id left over from the failed lookup is turned into its full resource name, such as
    // package:id/search_key, so the NullPointerException message points at the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
