/*
 * Collects the views of the herb_crude_drug layout into one holder: header views, the tab_rb_*
 * LinearLayouts, a scroll view, a WebView and a search_pop child. inflate builds the layout and
 * bind walks a fixed list of ids, checking each for null before moving to the next, so the holder
 * is created only when all of them are present. search_pop is wrapped by LayoutSearchItemBinding,
 * and container is the root itself rather than a child. The first absent id ends the walk with a
 * NullPointerException naming it.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.ky.medical.reference.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Every field is final and assigned once in the constructor. The holder never looks views up
 * again, so it reflects the tree that bind was given.
 */
public final class HerbCrudeDrugBinding implements ViewBinding {
	@NonNull
	public final RelativeLayout root;

	@NonNull
	public final ImageView appHeaderLeft;

	@NonNull
	public final TextView appHeaderTitle;

	@NonNull
	public final ImageView drugCollectIv;

	@NonNull
	public final LinearLayout drugDetailBottomView;

	/**
	 * header is a plain LinearLayout taken as-is, with no nested binding over its children.
	 */
	@NonNull
	public final LinearLayout header;

	@NonNull
	public final ImageView imgCorrect;

	@NonNull
	public final FrameLayout layoutMask;

	@NonNull
	public final FrameLayout layoutSearch;

	@NonNull
	public final LinearLayout llHerbCrude;

	@NonNull
	public final ImageView more;

	@NonNull
	public final RelativeLayout rlPic;

	/**
	 * container holds the same object as root, since both are the root view cast to
	 * RelativeLayout.
	 */
	@NonNull
	public final RelativeLayout container;

	@NonNull
	public final ImageView search;

	@NonNull
	public final ImageView search1;

	/**
	 * searchPop holds the nested LayoutSearchItemBinding built over the search_pop child, not the
	 * raw view.
	 */
	@NonNull
	public final LayoutSearchItemBinding searchPop;

	@NonNull
	public final ScrollView sv;

	@NonNull
	public final LinearLayout tabRbC;

	@NonNull
	public final LinearLayout tabRbD;

	@NonNull
	public final LinearLayout tabRbI;

	@NonNull
	public final LinearLayout tabRbN;

	@NonNull
	public final LinearLayout tabRbPhoto;

	@NonNull
	public final TextView textDirectory;

	@NonNull
	public final WebView wvDetail;

	/**
	 * Arguments are positional and many share a type, such as the five tab LinearLayouts. Swapping
	 * two of them at a call site still compiles but wires the wrong views.
	 */
	public HerbCrudeDrugBinding(@NonNull RelativeLayout root, @NonNull ImageView appHeaderLeft,
			@NonNull TextView appHeaderTitle, @NonNull ImageView drugCollectIv,
			@NonNull LinearLayout drugDetailBottomView, @NonNull LinearLayout header,
			@NonNull ImageView imgCorrect, @NonNull FrameLayout layoutMask,
			@NonNull FrameLayout layoutSearch, @NonNull LinearLayout llHerbCrude,
			@NonNull ImageView more, @NonNull RelativeLayout rlPic,
			@NonNull RelativeLayout container, @NonNull ImageView search,
			@NonNull ImageView search1, @NonNull LayoutSearchItemBinding searchPop,
			@NonNull ScrollView sv, @NonNull LinearLayout tabRbC, @NonNull LinearLayout tabRbD,
			@NonNull LinearLayout tabRbI, @NonNull LinearLayout tabRbN,
			@NonNull LinearLayout tabRbPhoto, @NonNull TextView textDirectory,
			@NonNull WebView wvDetail) {
		this.root = root;
		this.appHeaderLeft = appHeaderLeft;
		this.appHeaderTitle = appHeaderTitle;
		this.drugCollectIv = drugCollectIv;
		this.drugDetailBottomView = drugDetailBottomView;
		this.header = header;
		this.imgCorrect = imgCorrect;
		this.layoutMask = layoutMask;
		this.layoutSearch = layoutSearch;
		this.llHerbCrude = llHerbCrude;
		this.more = more;
		this.rlPic = rlPic;
		this.container = container;
		this.search = search;
		this.search1 = search1;
		this.searchPop = searchPop;
		this.sv = sv;
		this.tabRbC = tabRbC;
		this.tabRbD = tabRbD;
		this.tabRbI = tabRbI;
		this.tabRbN = tabRbN;
		this.tabRbPhoto = tabRbPhoto;
		this.textDirectory = textDirectory;
		this.wvDetail = wvDetail;
	}

	@Override
	@NonNull
	public RelativeLayout getRoot() {
		return root;
	}

	@NonNull
	public static HerbCrudeDrugBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	@NonNull
	public static HerbCrudeDrugBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent, boolean attachToParent) {
		// The layout is inflated unattached so the returned view is the RelativeLayout root
		// itself. It is added to the parent afterwards only on request, and that case needs a
		// non-null parent.
		View root = inflater.inflate(R.layout.herb_crude_drug, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static HerbCrudeDrugBinding bind(@NonNull View rootView) {
		// Any missing required view breaks out with its id set for the error message.
		int id;
		missingId: {
			// Lookups follow field order. If both app_header_left and wv_detail are absent, the
			// message names app_header_left, because the walk stops at the first miss.
			id = R.id.app_header_left;
			ImageView appHeaderLeft = ViewBindings.findChildViewById(rootView, id);
			if (appHeaderLeft == null) {
				break missingId;
			}

			id = R.id.app_header_title;
			TextView appHeaderTitle = ViewBindings.findChildViewById(rootView, id);
			if (appHeaderTitle == null) {
				break missingId;
			}

			id = R.id.drug_collect_iv;
			ImageView drugCollectIv = ViewBindings.findChildViewById(rootView, id);
			if (drugCollectIv == null) {
				break missingId;
			}

			id = R.id.drug_detail_bottom_view;
			LinearLayout drugDetailBottomView = ViewBindings.findChildViewById(rootView, id);
			if (drugDetailBottomView == null) {
				break missingId;
			}

			id = R.id.header;
			LinearLayout header = ViewBindings.findChildViewById(rootView, id);
			if (header == null) {
				break missingId;
			}

			id = R.id.img_correct;
			ImageView imgCorrect = ViewBindings.findChildViewById(rootView, id);
			if (imgCorrect == null) {
				break missingId;
			}

			id = R.id.layout_mask;
			FrameLayout layoutMask = ViewBindings.findChildViewById(rootView, id);
			if (layoutMask == null) {
				break missingId;
			}

			id = R.id.layout_search;
			FrameLayout layoutSearch = ViewBindings.findChildViewById(rootView, id);
			if (layoutSearch == null) {
				break missingId;
			}

			id = R.id.ll_herb_crude;
			LinearLayout llHerbCrude = ViewBindings.findChildViewById(rootView, id);
			if (llHerbCrude == null) {
				break missingId;
			}

			id = R.id.more;
			ImageView more = ViewBindings.findChildViewById(rootView, id);
			if (more == null) {
				break missingId;
			}

			id = R.id.rlPic;
			RelativeLayout rlPic = ViewBindings.findChildViewById(rootView, id);
			if (rlPic == null) {
				break missingId;
			}

			// The root is taken directly rather than searched for, because findChildViewById looks
			// only at rootView's descendants. It never triggers the missing-id error, and a root
			// that is not a RelativeLayout throws ClassCastException here instead.
			RelativeLayout container = (RelativeLayout) rootView;

			id = R.id.search;
			ImageView search = ViewBindings.findChildViewById(rootView, id);
			if (search == null) {
				break missingId;
			}

			// The id search_1 fills the field search1, separate from search above.
			id = R.id.search_1;
			ImageView search1 = ViewBindings.findChildViewById(rootView, id);
			if (search1 == null) {
				break missingId;
			}

			id = R.id.search_pop;
			View searchPop = ViewBindings.findChildViewById(rootView, id);
			if (searchPop == null) {
				break missingId;
			}
			// The nested bind runs only after the null check, so it always receives a found view.
			// The nested binding, not the view, is what gets stored.
			LayoutSearchItemBinding searchPopBinding = LayoutSearchItemBinding.bind(searchPop);

			id = R.id.sv;
			ScrollView sv = ViewBindings.findChildViewById(rootView, id);
			if (sv == null) {
				break missingId;
			}

			id = R.id.tab_rb_c;
			LinearLayout tabRbC = ViewBindings.findChildViewById(rootView, id);
			if (tabRbC == null) {
				break missingId;
			}

			id = R.id.tab_rb_d;
			LinearLayout tabRbD = ViewBindings.findChildViewById(rootView, id);
			if (tabRbD == null) {
				break missingId;
			}

			id = R.id.tab_rb_i;
			LinearLayout tabRbI = ViewBindings.findChildViewById(rootView, id);
			if (tabRbI == null) {
				break missingId;
			}

			id = R.id.tab_rb_n;
			LinearLayout tabRbN = ViewBindings.findChildViewById(rootView, id);
			if (tabRbN == null) {
				break missingId;
			}

			id = R.id.tab_rb_photo;
			LinearLayout tabRbPhoto = ViewBindings.findChildViewById(rootView, id);
			if (tabRbPhoto == null) {
				break missingId;
			}

			id = R.id.text_directory;
			TextView textDirectory = ViewBindings.findChildViewById(rootView, id);
			if (textDirectory == null) {
				break missingId;
			}

			// wv_detail is the last id checked. Reaching the return means all twenty-two looked-up
			// views exist, search_pop among them.
			id = R.id.wv_detail;
			WebView wvDetail = ViewBindings.findChildViewById(rootView, id);
			if (wvDetail == null) {
				break missingId;
			}

			// root and container receive the same cast object; the rootView cast here repeats the
			// earlier one.
			return new HerbCrudeDrugBinding((RelativeLayout) rootView, appHeaderLeft, appHeaderTitle,
					drugCollectIv, drugDetailBottomView, header, imgCorrect, layoutMask, layoutSearch,
					llHerbCrude, more, rlPic, container, search, search1, searchPopBinding, sv,
					tabRbC, tabRbD, tabRbI, tabRbN, tabRbPhoto, textDirectory, wvDetail);
		}
		// id still holds the value set just before the failing lookup, so getResourceName resolves
		// the full name of exactly the missing view.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
