/*
 * Shows a list of related drug instruction entries handed over by the caller and opens the detail
 * screen for the tapped one. Companion.createIntent packs the DrugNet list, drug name, page,
 * origin and search history id into the Intent. initViews, run from onCreate, unpacks those extras
 * into the activity's fields and copies the list into items. RecommendAdapter reads items directly
 * for binding. A row tap goes through onDrugItemClick to openDrugDetail, which uses drugName,
 * page, from and searchHistoryId to record the click before starting the detail activity.
 */
package com.ky.medical.reference.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import com.ky.medical.reference.R;
import com.ky.medical.reference.activity.base.BaseActivity;
import com.ky.medical.reference.common.task.AddResultClickHistoryAsyncTask;
import com.ky.medical.reference.search.DrugSearchActivity;
import com.ky.medical.reference.view.AppRecyclerView;

import drug.model.DrugItem2;
import drug.model.DrugNet;

import kotlin.text.StringsKt;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import org.jetbrains.annotations.Nullable;
import org.jetbrains.annotations.NotNull;

public final class SearchRecommendDrugInstructionActivity extends BaseActivity {
    /**
     * Created and assigned in initViews, so it is null until onCreate has run.
     */
    public SearchRecommendDrugInstructionActivity.RecommendAdapter adapter;
    @NotNull
    public static final Companion Companion = new Companion(null);
    @NotNull
    public final List<DrugNet> items = new ArrayList();
    public int pageIndex = 1;
    public boolean loaded;
    @NotNull
    public String drugName = "";
    /**
     * Origin of the search; when it is empty, openDrugDetail skips recording the click.
     */
    @NotNull
    public String from = "";
    @NotNull
    public String page = "";
    /**
     * Id of the search that led here, forwarded with each recorded click; 0 when the launching
     * Intent did not carry it.
     */
    public long searchHistoryId;

    public SearchRecommendDrugInstructionActivity() {
    }

    /**
     * Static entry point delegating to Companion.createIntent, so Java callers need not go through
     * the Companion instance.
     */
    @kotlin.jvm.JvmStatic
    @NotNull
    public static final Intent createIntent(@NotNull Context context, @NotNull List<DrugNet> list,
                                            @NotNull String name, @NotNull String page,
                                            @NotNull String from, long id) {
        return Companion.createIntent(context, list, name, page, from, id);
    }

    private final void initViews() {
        AppRecyclerView recyclerView = (AppRecyclerView) findViewById(R.id.recyclerView);
        ImageView imageView_back = (ImageView) findViewById(R.id.text_first);
        ImageView imageView_search = (ImageView) findViewById(R.id.search_1);

        SearchRecommendDrugInstructionActivity.RecommendAdapter adapter = new SearchRecommendDrugInstructionActivity.RecommendAdapter();
        this.adapter = adapter;
        recyclerView.setAdapter(adapter);

        // Extras are expected in the form createIntent writes them: name, page, from and list are
        // each checked for null below, so launching without any of them throws instead of
        // continuing.
        Intent intent = getIntent();
        //noinspection unchecked
        List<DrugNet> list = (List<DrugNet>) intent.getSerializableExtra("list");
        String name = intent.getStringExtra("name");
        Intrinsics.checkNotNull(name);
        drugName = name;
        String page = intent.getStringExtra("page");
        Intrinsics.checkNotNull(page);
        this.page = page;
        String from = intent.getStringExtra("from");
        Intrinsics.checkNotNull(from);
        this.from = from;
        long searchHistoryId = intent.getLongExtra("searchHistoryId", 0L);
        this.searchHistoryId = searchHistoryId;

        // The list is appended rather than assigned, so items keeps the same final instance the
        // adapter already reads; notifyDataSetChanged then redraws every row.
        Intrinsics.checkNotNull(list);
        items.addAll(list);
        adapter.notifyDataSetChanged();

        // The back icon starts MainTabsActivity with a string "type" extra of "20" rather than
        // finishing this screen.
        imageView_back.setOnClickListener((view1) -> {
            Intent mainActivityIntent = new Intent(context, MainTabsActivity.class);
            mainActivityIntent.putExtra("type", "20");
            startActivity(mainActivityIntent);
        });

        imageView_search.setOnClickListener((view1) -> {
            Intent drugSearchIntent = new Intent(context, DrugSearchActivity.class);
            startActivity(drugSearchIntent);
        });
    }

    @NotNull
    public final String getDrugName() {
        return drugName;
    }

    public final void setDrugName(@NotNull String s) {
        Intrinsics.checkNotNullParameter(s, "<set-?>");
        drugName = s;
    }

    /**
     * Records the click only when from is non-empty, then opens the detail screen for drugId in
     * either case. The position is made 1-based in the record, so the first row (index 0) is sent
     * as "1_1" and the third as "1_3". The fixed labels and the drug's name and id go along with
     * drugName, page, from and searchHistoryId.
     */
    public final void openDrugDetail(String drugId, DrugItem2 drugItem, int index) {
        if (!TextUtils.isEmpty(from)) {
            AddResultClickHistoryAsyncTask addResult =
                new AddResultClickHistoryAsyncTask("适应症", "", drugName, page,
                    from, searchHistoryId, "1_" + (index + 1), "说明书", drugItem.getName(), drugId);
            addResult.execute();
        }
        startActivity(DrugDetailMoreNetActivity.newIntent(getContext(), drugId, false, null));
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Layout, title and back button are set before initViews, which looks up views in this
        // layout.
        setContentView(R.layout.activity_related_instructions);
        setStatusBarLightMode();
        setCyvoVikTitle("相关说明书");
        setHeaderLeftBackButton();

        initViews();
    }

    /**
     * Binds each DrugNet in items to an item_drug row, reading the outer activity's list so no
     * copy is kept.
     */
    public final class RecommendAdapter extends RecyclerView.Adapter<SearchRecommendDrugInstructionActivity.RecommendAdapter.ViewHolder> {
        @Override
        @NotNull
        public SearchRecommendDrugInstructionActivity.RecommendAdapter.ViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
            Intrinsics.checkNotNullParameter(parent, "parent");
            View view = getLayoutInflater().inflate(R.layout.item_drug, parent, false);
            Intrinsics.checkNotNullExpressionValue(view, "inflate(...)");
            return new SearchRecommendDrugInstructionActivity.RecommendAdapter.ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NotNull SearchRecommendDrugInstructionActivity.RecommendAdapter.ViewHolder holder, int position) {
            Intrinsics.checkNotNullParameter(holder, "holder");
            DrugNet item = items.get(position);
            // Subscript tags are stripped from the name, so "H<sub>2</sub>O" is shown as "H2O";
            // the false argument keeps the match case-sensitive.
            String name = StringsKt.replace(StringsKt.replace(item.getDrugNameValue(), "<sub>", "", false), "</sub>", "", false);
            holder.getNameView().setText(name);
            holder.getCorporationView().setText(item.getCorporationValue());
            // The lock icon is hidden for every row here.
            holder.getIcLockView().setVisibility(View.GONE);
            TextView drugTypeView = holder.getDrugTypeView();
            int yuanyanValue = item.getYuanyanValue();
            // The drug-type badge shows only when the value is exactly 1.
            int visibility = yuanyanValue == 1 ? View.VISIBLE : View.GONE;
            drugTypeView.setVisibility(visibility);
            // The listener captures this bind's item and position; onDrugItemClick then hands them
            // to openDrugDetail on the outer activity.
            holder.itemView.setOnClickListener((view) -> {
                String drugIdValue = item.getIdValue();
                onDrugItemClick(SearchRecommendDrugInstructionActivity.this, drugIdValue, item, position);
            });
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        public final class ViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
            @NotNull
            public final TextView corporationView;
            @NotNull
            public final TextView drugTypeView;
            @NotNull
            public final View icLockView;
            @NotNull
            public final TextView nameView;

            /**
             * Looks up the four row views once per holder; each lookup is checked, so a layout
             * missing one of the ids fails when the holder is created rather than on bind.
             */
            public ViewHolder(@NotNull View itemView) {
                super(itemView);
                View view = itemView.findViewById(R.id.name);
                Intrinsics.checkNotNullExpressionValue(view, "findViewById(...)");
                this.nameView = (TextView) view;
                view = itemView.findViewById(R.id.corporation);
                Intrinsics.checkNotNullExpressionValue(view, "findViewById(...)");
                this.corporationView = (TextView) view;
                view = itemView.findViewById(R.id.icLock);
                Intrinsics.checkNotNullExpressionValue(view, "findViewById(...)");
                this.icLockView = view;
                view = itemView.findViewById(R.id.drugType);
                Intrinsics.checkNotNullExpressionValue(view, "findViewById(...)");
                this.drugTypeView = (TextView) view;
            }

            @NotNull
            public final TextView getNameView() {
                return this.nameView;
            }

            @NotNull
            public final TextView getCorporationView() {
                return this.corporationView;
            }

            @NotNull
            public final View getIcLockView() {
                return this.icLockView;
            }

            @NotNull
            public final TextView getDrugTypeView() {
                return this.drugTypeView;
            }
        }
    }

    /**
     * Static bridge from the adapter's click listener to the activity instance passed in.
     */
    public static final void onDrugItemClick(
            SearchRecommendDrugInstructionActivity activity, String drugId,
            DrugItem2 drug, int position) {
        activity.openDrugDetail(drugId, drug, position);
    }

    public static final class Companion {
        public Companion() {
        }

        public /* synthetic */ Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * Bundles the list under "list" with a cast to Serializable, so the caller's List must be
         * a serializable implementation or the cast throws; the keys must match those initViews
         * reads.
         */
        @kotlin.jvm.JvmStatic
        @NotNull
        public final Intent createIntent(@NotNull Context context, @NotNull List<DrugNet> list,
                                         @NotNull String name, @NotNull String page, @NotNull String from,
                                         long id) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(list, "list");
            Intrinsics.checkNotNullParameter(name, "name");
            Intrinsics.checkNotNullParameter(page, "page");
            Intrinsics.checkNotNullParameter(from, "from");
            Intent intent = new Intent(context, SearchRecommendDrugInstructionActivity.class);
            Bundle bundle = new Bundle();
            bundle.putSerializable("list", (Serializable) list);
            bundle.putString("name", name);
            bundle.putString("page", page);
            bundle.putString("from", from);
            bundle.putLong("searchHistoryId", id);
            intent.putExtras(bundle);
            return intent;
        }
    }

    @NotNull
    public final String getFrom() {
        return from;
    }

    public final void setFrom(@NotNull String s) {
        Intrinsics.checkNotNullParameter(s, "<set-?>");
        from = s;
    }

    /**
     * Returns the live list, not a copy, so changes made through it reach the screen only after
     * the adapter is notified.
     */
    @NotNull
    public final List<DrugNet> getItems() {
        return items;
    }
}
