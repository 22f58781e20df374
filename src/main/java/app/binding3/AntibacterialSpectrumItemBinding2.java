/*
 * Binds the views of the activity_antibacterial_spectrum_item layout to typed, final fields so
 * callers reach each child without looking it up themselves. Either inflate overload builds the
 * view tree and passes it to bind. bind checks every required child id in a fixed order and calls
 * the constructor only once all are found; a caller that already holds an inflated tree can call
 * bind directly. The root RelativeLayout is stored twice, as rootRelative and as rootAlias, so
 * both fields refer to the same object.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ky.medical.reference.R;
import com.ky.medical.reference.common.widget.view.KJPHorizontalScrollTabView;

/**
 * A view binding object for an inflated layout.
 */
public final class AntibacterialSpectrumItemBinding2 implements ViewBinding {
  /**
   * Root of the layout and the value getRoot returns; rootAlias below refers to this same
   * instance.
   */
  @NonNull
  public final RelativeLayout rootRelative;

  /**
   * Not found by id: bind casts the root itself into this field, so it always equals rootRelative.
   */
  @NonNull
  public final RelativeLayout rootAlias;

  @NonNull
  public final LinearLayout headerContentTab;

  @NonNull
  public final ImageView imgPrompt;

  @NonNull
  public final RelativeLayout fanganLayout;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout drugNameLayout;

  @NonNull
  public final RelativeLayout titleLayout;

  /**
   * Project tab widget, required under R.id.scroll_view exactly like the platform views around it.
   */
  @NonNull
  public final KJPHorizontalScrollTabView scrollView;

  @NonNull
  public final RelativeLayout slLayout;

  @NonNull
  public final ImageView textAntimicrobial;

  @NonNull
  public final TextView textDrugName;

  @NonNull
  public final TextView tvFangan;

  @NonNull
  public final TextView tvTitle;

  /**
   * Stores each argument as given with no checks, so a caller that skips bind must pass matching
   * children itself; the first argument becomes rootRelative.
   */
  public AntibacterialSpectrumItemBinding2(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rootAlias, @NonNull LinearLayout headerContentTab,
      @NonNull ImageView imgPrompt, @NonNull RelativeLayout fanganLayout,
      @NonNull ProgressBar progress, @NonNull RecyclerView recyclerView,
      @NonNull RelativeLayout drugNameLayout, @NonNull RelativeLayout titleLayout,
      @NonNull KJPHorizontalScrollTabView scrollView, @NonNull RelativeLayout slLayout,
      @NonNull ImageView textAntimicrobial, @NonNull TextView textDrugName,
      @NonNull TextView tvFangan, @NonNull TextView tvTitle) {
    this.rootRelative = rootView;
    this.rootAlias = rootAlias;
    this.headerContentTab = headerContentTab;
    this.imgPrompt = imgPrompt;
    this.fanganLayout = fanganLayout;
    this.progress = progress;
    this.recyclerView = recyclerView;
    this.drugNameLayout = drugNameLayout;
    this.titleLayout = titleLayout;
    this.scrollView = scrollView;
    this.slLayout = slLayout;
    this.textAntimicrobial = textAntimicrobial;
    this.textDrugName = textDrugName;
    this.tvFangan = tvFangan;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootRelative;
  }

  /**
   * Finds each of the thirteen id-based children beneath rootView and returns a binding holding
   * them plus the root twice, or throws as soon as one child is absent.
   */
  @NonNull
  public static AntibacterialSpectrumItemBinding2 bind(@NonNull View rootView) {
    // This cast runs before any lookup, so a root that is not a RelativeLayout fails with
    // ClassCastException before any id is checked.
    RelativeLayout rootAlias = (RelativeLayout) rootView;

    // Each step sets id to the id it is about to seek, so when a break leaves the block, id still
    // holds the one that was not found.
    int id;
    // Lookups stop at the first absent view: if both img_prompt and tv_title are missing, only
    // img_prompt is reported.
    missingId: {
      id = R.id.header_content_tab;
      LinearLayout headerContentTab = ViewBindings.findChildViewById(rootView, id);
      if (headerContentTab == null) {
        break missingId;
      }

      id = R.id.img_prompt;
      ImageView imgPrompt = ViewBindings.findChildViewById(rootView, id);
      if (imgPrompt == null) {
        break missingId;
      }

      id = R.id.layout_fangan;
      RelativeLayout fanganLayout = ViewBindings.findChildViewById(rootView, id);
      if (fanganLayout == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rl_drug_name;
      RelativeLayout drugNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (drugNameLayout == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      KJPHorizontalScrollTabView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.sl_layout;
      RelativeLayout slLayout = ViewBindings.findChildViewById(rootView, id);
      if (slLayout == null) {
        break missingId;
      }

      id = R.id.text_antimicrobial;
      ImageView textAntimicrobial = ViewBindings.findChildViewById(rootView, id);
      if (textAntimicrobial == null) {
        break missingId;
      }

      id = R.id.text_drug_name;
      TextView textDrugName = ViewBindings.findChildViewById(rootView, id);
      if (textDrugName == null) {
        break missingId;
      }

      id = R.id.tv_fangan;
      TextView tvFangan = ViewBindings.findChildViewById(rootView, id);
      if (tvFangan == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeed; casting rootView again cannot fail here,
      // because the earlier cast already passed.
      return new AntibacterialSpectrumItemBinding2((RelativeLayout) rootView, rootAlias,
          headerContentTab, imgPrompt, fanganLayout, progress, recyclerView, drugNameLayout,
          titleLayout, scrollView, slLayout, textAntimicrobial, textDrugName, tvFangan, tvTitle);
    }
    // getResourceName turns the numeric id into its full name, of the form package:id/entry, so
    // the message names the missing view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing child surfaces here as an exception rather than as a null field, which is what
    // lets every field be marked NonNull.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * With no parent, the root receives no layout parameters from a container and is not attached
   * anywhere.
   */
  @NonNull
  public static AntibacterialSpectrumItemBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AntibacterialSpectrumItemBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so a non-null parent only supplies layout parameters and
    // inflate returns the layout root, not the parent.
    View root = inflater.inflate(R.layout.activity_antibacterial_spectrum_item, parent, false);
    // Attaching by hand keeps root pointing at the inflated view; passing true with a null parent
    // throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
