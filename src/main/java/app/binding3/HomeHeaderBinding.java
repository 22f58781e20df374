/*
 * Gives typed access to the home header layout: a root LinearLayout with two arrow images, three
 * nested LinearLayouts, a RecyclerView, a TextBannerView and three TextViews. inflate builds the
 * view tree and hands it to bind, which looks up all ten children in a fixed order and returns a
 * binding only when each is present. The fields are final and public, so callers read views
 * directly and the binding holds no other state.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ky.medical.reference.R;
import com.superluo.textbannerlibrary.TextBannerView;

public final class HomeHeaderBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView arrowImage;

  @NonNull
  public final ImageView arrowOldImage;

  @NonNull
  public final LinearLayout imgLayout;

  @NonNull
  public final LinearLayout newHotLayout;

  @NonNull
  public final LinearLayout oldHotLayout;

  /**
   * Typed as the androidx RecyclerView, unlike the XRecyclerView that the home fragment binding
   * finds under the same id name.
   */
  @NonNull
  public final RecyclerView recycler;

  /**
   * The layout must declare this TextBannerView class, or a subclass, for the typed lookup to
   * succeed.
   */
  @NonNull
  public final TextBannerView hotDrugBanner;

  @NonNull
  public final TextView hotDrugOldText;

  @NonNull
  public final TextView titleNewsText;

  @NonNull
  public final TextView moreText;

  public HomeHeaderBinding(@NonNull LinearLayout rootView, @NonNull ImageView arrowImage,
      @NonNull ImageView arrowOldImage, @NonNull LinearLayout imgLayout,
      @NonNull LinearLayout newHotLayout, @NonNull LinearLayout oldHotLayout,
      @NonNull RecyclerView recycler, @NonNull TextBannerView hotDrugBanner,
      @NonNull TextView hotDrugOldText, @NonNull TextView titleNewsText,
      @NonNull TextView moreText) {
    this.rootView = rootView;
    this.arrowImage = arrowImage;
    this.arrowOldImage = arrowOldImage;
    this.imgLayout = imgLayout;
    this.newHotLayout = newHotLayout;
    this.oldHotLayout = oldHotLayout;
    this.recycler = recycler;
    this.hotDrugBanner = hotDrugBanner;
    this.hotDrugOldText = hotDrugOldText;
    this.titleNewsText = titleNewsText;
    this.moreText = moreText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached with parent used only for layout parameters; if attachToParent is true,
    // the root is then added as parent's last child.
    View root = inflater.inflate(R.layout.home_hearder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeHeaderBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be reported by name.
    int id;
    // Ten lookups share one exit: each writes id before searching, so the single error path below
    // can report whichever lookup failed without a separate message per view.
    missingId: {
      id = R.id.icArrow;
      ImageView arrowImage = ViewBindings.findChildViewById(rootView, id);
      if (arrowImage == null) {
        break missingId;
      }

      id = R.id.icArrowOld;
      ImageView arrowOldImage = ViewBindings.findChildViewById(rootView, id);
      if (arrowOldImage == null) {
        break missingId;
      }

      id = R.id.img_layout;
      LinearLayout imgLayout = ViewBindings.findChildViewById(rootView, id);
      if (imgLayout == null) {
        break missingId;
      }

      id = R.id.ll_new_hot;
      LinearLayout newHotLayout = ViewBindings.findChildViewById(rootView, id);
      if (newHotLayout == null) {
        break missingId;
      }

      id = R.id.ll_old_Hot;
      LinearLayout oldHotLayout = ViewBindings.findChildViewById(rootView, id);
      if (oldHotLayout == null) {
        break missingId;
      }

      // This id name is shared with another layout, but findChildViewById only searches under this
      // root, so it resolves to the list inside the header.
      id = R.id.recyclerView;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.textHotDrug;
      TextBannerView hotDrugBanner = ViewBindings.findChildViewById(rootView, id);
      if (hotDrugBanner == null) {
        break missingId;
      }

      id = R.id.textHotDrugOld;
      TextView hotDrugOldText = ViewBindings.findChildViewById(rootView, id);
      if (hotDrugOldText == null) {
        break missingId;
      }

      id = R.id.textTitleNews;
      TextView titleNewsText = ViewBindings.findChildViewById(rootView, id);
      if (titleNewsText == null) {
        break missingId;
      }

      id = R.id.tv_more;
      TextView moreText = ViewBindings.findChildViewById(rootView, id);
      if (moreText == null) {
        break missingId;
      }

      // All ten children were found by now; the only remaining failure is the cast, which throws
      // ClassCastException if the root is not a LinearLayout.
      return new HomeHeaderBinding((LinearLayout) rootView, arrowImage, arrowOldImage, imgLayout,
          newHotLayout, oldHotLayout, recycler, hotDrugBanner, hotDrugOldText, titleNewsText,
          moreText);
    }
    // Example: if ll_old_Hot is absent, the first four lookups pass, id stays R.id.ll_old_Hot and
    // the message names it; later children are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
