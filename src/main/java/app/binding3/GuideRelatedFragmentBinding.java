/*
 * Binds the guide related fragment layout, exposing a list, a progress bar and a no-guide text
 * beneath a LinearLayout root. bind looks up the three views in a fixed order. Both inflate
 * methods route through bind, so either path yields a binding with every field set, or an
 * exception naming the first absent view.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.ky.medical.reference.R;
import com.ky.medical.reference.view.AppRecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class GuideRelatedFragmentBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppRecyclerView drugGuideList;

  @NonNull
  public final ProgressBar drugGuideProgress;

  @NonNull
  public final TextView noGuideText;

  public GuideRelatedFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull AppRecyclerView drugGuideList, @NonNull ProgressBar drugGuideProgress,
      @NonNull TextView noGuideText) {
    this.rootView = rootView;
    this.drugGuideList = drugGuideList;
    this.drugGuideProgress = drugGuideProgress;
    this.noGuideText = noGuideText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GuideRelatedFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Calls the three-argument form with a null parent, so the root gets no parent-derived layout
    // params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GuideRelatedFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_guide_related, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GuideRelatedFragmentBinding bind(@NonNull View rootView) {
    // Looks up each child view; the id of the first missing one is reported.
    int id;
    missingId: {
      // The order of these lookups decides which id is reported when several are missing: if both
      // the list and the progress bar are absent, only the list's id appears in the message.
      id = R.id.drug_guide_list;
      AppRecyclerView drugGuideList = (AppRecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (drugGuideList == null) {
        break missingId;
      }

      id = R.id.drug_guide_progress;
      ProgressBar drugGuideProgress = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (drugGuideProgress == null) {
        break missingId;
      }

      id = R.id.no_guide_text;
      TextView noGuideText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (noGuideText == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed; the cast requires the layout's root to be a
      // LinearLayout.
      return new GuideRelatedFragmentBinding((LinearLayout) rootView, drugGuideList,
          drugGuideProgress, noGuideText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
