package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.ky.medical.reference.R;
import com.ky.medical.reference.view.AppRecyclerView;

import e.p0_2;
import e.r0_2;
import r2.a_2;
import r2.b_2;

/**
 * Binding for fragment_guide_related. All three child views are required, and bind never returns a
 * partial binding.
 */
public final class GuideRelatedFragmentBinding implements a_2 {
  @p0_2
  public final LinearLayout rootView;

  @p0_2
  public final AppRecyclerView drugGuideList;

  @p0_2
  public final ProgressBar drugGuideProgress;

  @p0_2
  public final TextView noGuideText;

  public GuideRelatedFragmentBinding(@p0_2 LinearLayout rootView,
      @p0_2 AppRecyclerView drugGuideList, @p0_2 ProgressBar drugGuideProgress,
      @p0_2 TextView noGuideText) {
    this.rootView = rootView;
    this.drugGuideList = drugGuideList;
    this.drugGuideProgress = drugGuideProgress;
    this.noGuideText = noGuideText;
  }

  @Override
  @p0_2
  public LinearLayout getRoot() {
    return rootView;
  }

  @p0_2
  public static GuideRelatedFragmentBinding inflate(@p0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @p0_2
  public static GuideRelatedFragmentBinding inflate(@p0_2 LayoutInflater inflater,
      @r0_2 ViewGroup parent, boolean attachToParent) {
    // Passing false means only attachToParent decides attaching, so the root is never added twice.
    View root = inflater.inflate(R.layout.fragment_guide_related, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @p0_2
  public static GuideRelatedFragmentBinding bind(@p0_2 View rootView) {
    // Looks up each child view; the id of the first missing one is reported.
    int id;
    // Checks run in field order. When several views are absent, only the first is named, so
    // drug_guide_list wins over the other two.
    missingId: {
      id = R.id.drug_guide_list;
      AppRecyclerView drugGuideList = (AppRecyclerView) b_2.a(rootView, id);
      if (drugGuideList == null) {
        break missingId;
      }

      id = R.id.drug_guide_progress;
      ProgressBar drugGuideProgress = (ProgressBar) b_2.a(rootView, id);
      if (drugGuideProgress == null) {
        break missingId;
      }

      id = R.id.no_guide_text;
      TextView noGuideText = (TextView) b_2.a(rootView, id);
      if (noGuideText == null) {
        break missingId;
      }

      // Reached only after all three lookups are non-null. The cast needs a LinearLayout root.
      return new GuideRelatedFragmentBinding((LinearLayout) rootView, drugGuideList,
          drugGuideProgress, noGuideText);
    }
    // id still holds the failing lookup's id. getResourceName throws Resources.NotFoundException
    // if these resources don't know it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
