/*
 * Binds item_search_knowledge_son, a RelativeLayout root with a tab header, an image, two
 * RecyclerViews, a MyHorizontalScrollTabView, four TextViews and nested layouts. The two inflate
 * overloads create the tree and call bind. bind resolves eleven children by id in a fixed order,
 * takes one more field from the root itself, and then constructs the binding. A missing child
 * stops the walk and raises a NullPointerException carrying its resource name.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ky.medical.reference.R;
import com.ky.medical.reference.common.widget.MyHorizontalScrollTabView;

public final class SearchKnowledgeSonBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final LinearLayout headerContentTab;

  @NonNull
  public final ImageView image;

  /**
   * Holds the root itself, not the child whose id is layout_ll; that child goes in layoutLl1.
   */
  @NonNull
  public final RelativeLayout layoutLl;

  /**
   * Looked up under R.id.layout_ll, despite what the field name suggests.
   */
  @NonNull
  public final LinearLayout layoutLl1;

  @NonNull
  public final RelativeLayout layoutTitle;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final RecyclerView rvSpecialList;

  @NonNull
  public final MyHorizontalScrollTabView scrollView;

  @NonNull
  public final TextView tvIntro;

  @NonNull
  public final TextView tvSpecial;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTuijian;

  /**
   * Takes thirteen views by position, and several neighbours share a type. A caller other than
   * bind must keep this exact order, because a swapped pair would still compile.
   */
  public SearchKnowledgeSonBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout headerContentTab, @NonNull ImageView image,
      @NonNull RelativeLayout layoutLl, @NonNull LinearLayout layoutLl1,
      @NonNull RelativeLayout layoutTitle, @NonNull RecyclerView rvList,
      @NonNull RecyclerView rvSpecialList, @NonNull MyHorizontalScrollTabView scrollView,
      @NonNull TextView tvIntro, @NonNull TextView tvSpecial, @NonNull TextView tvTitle,
      @NonNull TextView tvTuijian) {
    this.rootView = rootView;
    this.headerContentTab = headerContentTab;
    this.image = image;
    this.layoutLl = layoutLl;
    this.layoutLl1 = layoutLl1;
    this.layoutTitle = layoutTitle;
    this.rvList = rvList;
    this.rvSpecialList = rvSpecialList;
    this.scrollView = scrollView;
    this.tvIntro = tvIntro;
    this.tvSpecial = tvSpecial;
    this.tvTitle = tvTitle;
    this.tvTuijian = tvTuijian;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchKnowledgeSonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchKnowledgeSonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_search_knowledge_son, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchKnowledgeSonBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.header_content_tab;
      LinearLayout headerContentTab = ViewBindings.findChildViewById(rootView, id);
      if (headerContentTab == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // The root cast sits between lookups. A root that is not a RelativeLayout throws
      // ClassCastException only after header_content_tab and image are found; if either of those
      // is missing, the missing-view error is raised first.
      RelativeLayout layoutLl = (RelativeLayout) rootView;

      id = R.id.layout_ll;
      LinearLayout layoutLl1 = ViewBindings.findChildViewById(rootView, id);
      if (layoutLl1 == null) {
        break missingId;
      }

      id = R.id.layout_title;
      RelativeLayout layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }

      id = R.id.rv_list;
      // rvList and rvSpecialList share the RecyclerView type, so only the id tells them apart.
      // Swapping the two ids would still compile and bind each field to the other list.
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.rv_special_list;
      RecyclerView rvSpecialList = ViewBindings.findChildViewById(rootView, id);
      if (rvSpecialList == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      MyHorizontalScrollTabView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tv_intro;
      TextView tvIntro = ViewBindings.findChildViewById(rootView, id);
      if (tvIntro == null) {
        break missingId;
      }

      id = R.id.tv_special;
      TextView tvSpecial = ViewBindings.findChildViewById(rootView, id);
      if (tvSpecial == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_tuijian;
      TextView tvTuijian = ViewBindings.findChildViewById(rootView, id);
      if (tvTuijian == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as layoutLl, and both refer to the
      // same object.
      return new SearchKnowledgeSonBinding((RelativeLayout) rootView, headerContentTab, image,
          layoutLl, layoutLl1, layoutTitle, rvList, rvSpecialList, scrollView, tvIntro, tvSpecial,
          tvTitle, tvTuijian);
    }
    // For example, if tv_tuijian alone is absent, the ten earlier lookups succeed and id still
    // holds R.id.tv_tuijian, so the message ends with that entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
