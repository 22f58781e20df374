/*
 * Lists instruction documents related to a pair of drug ids. A caller builds the intent through
 * createIntent and Launcher with both ids, and onCreate sets the header, wires the home and search
 * icons, attaches InstructionAdapter and starts LoadInstructionsTask. The task joins the ids as
 * "one,two", fetches DrugNet items off the main thread, appends them to the shared drugs list and
 * refreshes the adapter, which reads that same list for its count and rows. Tapping a row opens
 * the detail screen for that drug's id.
 */
package com.ky.medical.reference.activity;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ky.medical.reference.R;
import com.ky.medical.reference.activity.base.BaseActivity;
import com.ky.medical.reference.common.api.AppCommonApi;
import com.ky.medical.reference.search.DrugSearchActivity;
import com.ky.medical.reference.view.AppRecyclerView;

import drug.model.DrugItem2;
import drug.model.DrugNet;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

public final class RelatedInstructionsActivity extends BaseActivity {

    public static final Launcher companion = new Launcher();
    public InstructionAdapter adapter;
    /**
     * Shared by the adapter and the load task; it is only appended to on the main thread in
     * onPostExecute, and the shown code never clears it.
     */
    public final List<DrugNet> drugs = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_related_instructions);
        setStatusBarLightMode();
        setCyvoVikTitle("相关说明书");
        setHeaderLeftBackButton();
        // initViews assigns the adapter that onPostExecute later refreshes, so it has to run
        // before the load is started.
        initViews();
        fetchRelatedDrugs();
    }

    public final List<DrugNet> getDrugs() {
        return this.drugs;
    }

    private final void initViews() {
        AppRecyclerView recyclerView = (AppRecyclerView) findViewById(R.id.recyclerView);
        ((ImageView) findViewById(R.id.text_first)).setOnClickListener(view -> openMainTabs(this, view));
        ((ImageView) findViewById(R.id.search_1)).setOnClickListener(view -> openSearch(this, view));
        this.adapter = new InstructionAdapter();
        // The list is loaded once in onCreate and no refresh handler is set here, so
        // pull-to-refresh is turned off.
        recyclerView.setPullRefreshEnabled(false);
        InstructionAdapter instructionAdapter = this.adapter;
        recyclerView.setAdapter(instructionAdapter);
    }

    public static final void openMainTabs(RelatedInstructionsActivity activity, View view) {
        Intent intent = new Intent(activity.context, MainTabsActivity.class);
        // Sends the same type value "20" as the home icon in RelatedManualsActivity.
        intent.putExtra("type", "20");
        activity.startActivity(intent);
    }

    public static final void openSearch(RelatedInstructionsActivity activity, View view) {
        activity.startActivity(new Intent(activity.context, DrugSearchActivity.class));
    }

    private final void fetchRelatedDrugs() {
        // The task reads only params[0]; ids "12" and "34" become "12,34", and a missing extra is
        // concatenated as the text null.
        String[] ids = new String[1];
        String drugOneId = getIntent().getStringExtra("dgDrugOneId");
        String drugTwoId = getIntent().getStringExtra("dgDrugTwoId");
        ids[0] = drugOneId + "," + drugTwoId;
        new LoadInstructionsTask().execute(ids);
    }

    private final void openDrugDetail(String id, DrugItem2 item) {
        startActivity(DrugDetailMoreNetActivity.newIntent(getContext(), id, false, null));
    }

    public static final void onDrugClick(RelatedInstructionsActivity activity, String id, DrugItem2 item) {
        activity.openDrugDetail(id, item);
    }

    public final class InstructionAdapter extends RecyclerView.Adapter<InstructionAdapter.InstructionViewHolder> {
        @Override
        public int getItemCount() {
            return RelatedInstructionsActivity.this.getDrugs().size();
        }

        @Override
        public InstructionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = RelatedInstructionsActivity.this.getLayoutInflater().inflate(R.layout.item_drug, parent, false);
            return new InstructionViewHolder(view);
        }

        @Override
        public void onBindViewHolder(InstructionViewHolder holder, int position) {
            DrugNet drug = RelatedInstructionsActivity.this.getDrugs().get(position);
            // The match is exact and case-sensitive, so only "fda" gets the suffix, turning a name
            // such as "Aspirin" into "Aspirin(FDA)".
            if (drug.getInstructionsTypeValue().equals("fda")) {
                holder.getNameText().setText(drug.getDrugNameValue() + "(FDA)");
            } else {
                holder.getNameText().setText(drug.getDrugNameValue());
            }
            holder.getCorporationText().setText(drug.getCorporationValue());
            // The lock icon is always hidden in this list,
            // and the drug type label shows only when the yuanyan value is 1.
            holder.getLockIcon().setVisibility(View.GONE);
            holder.getDrugTypeText().setVisibility(drug.getYuanyanValue() == 1 ? View.VISIBLE : View.GONE);
            // The listener captures this row's drug, so a recycled holder takes the drug of its
            // latest binding.
            holder.itemView.setOnClickListener(view -> onItemClick(RelatedInstructionsActivity.this, drug, view));
        }

        public final class InstructionViewHolder extends RecyclerView.ViewHolder {
            public final TextView corporationText;
            public final TextView drugTypeText;
            public final View lockIcon;
            public final TextView nameText;

            public InstructionViewHolder(View itemView) {
                super(itemView);
                View nameText = itemView.findViewById(R.id.name);
                this.nameText = (TextView) nameText;
                View corporationText = itemView.findViewById(R.id.corporation);
                this.corporationText = (TextView) corporationText;
                View lockIcon = itemView.findViewById(R.id.icLock);
                this.lockIcon = lockIcon;
                View drugTypeText = itemView.findViewById(R.id.drugType);
                this.drugTypeText = (TextView) drugTypeText;
            }

            public final TextView getCorporationText() {
                return this.corporationText;
            }

            public final TextView getDrugTypeText() {
                return this.drugTypeText;
            }

            public final View getLockIcon() {
                return this.lockIcon;
            }

            public final TextView getNameText() {
                return this.nameText;
            }
        }

        /**
         * Passes the drug's id and the drug itself on to onDrugClick, which opens the detail
         * screen for that id.
         */
        public static final void onItemClick(RelatedInstructionsActivity activity, DrugNet drug, View view) {
            onDrugClick(activity, drug.getIdValue(), drug);
        }
    }

    public final class LoadInstructionsTask extends AsyncTask {
        public List<DrugNet> doInBackground(String... params) {
            try {
                // Runs on a background thread; a JSONException yields null, so onPostExecute adds
                // nothing but still refreshes the list.
                return AppCommonApi.getDrugCheckRelatedDetail(params[0]);
            } catch (JSONException e) {
                e.printStackTrace();
                return null;
            }
        }

        public void onPostExecute(List<DrugNet> result) {
            if (result != null) {
                RelatedInstructionsActivity.this.getDrugs().addAll(result);
            }
            InstructionAdapter instructionAdapter = RelatedInstructionsActivity.this.adapter;
            // The whole list is redrawn because new items are appended in one batch.
            instructionAdapter.notifyDataSetChanged();
        }

        // The raw AsyncTask hands its calls on to the typed methods above.
        @Override
        public Object doInBackground(Object[] params) {
            return doInBackground((String[]) params);
        }

        @Override
        public void onPostExecute(Object result) {
            onPostExecute((List) result);
        }
    }

    public static final class Launcher {
        public Launcher() {
        }

        /**
         * The extra keys here must match the ones fetchRelatedDrugs reads back.
         */
        public final Intent buildIntent(Context context, String dgDrugOneId, String dgDrugTwoId) {
            Intent intent = new Intent(context, RelatedInstructionsActivity.class);
            intent.putExtra("dgDrugOneId", dgDrugOneId);
            intent.putExtra("dgDrugTwoId", dgDrugTwoId);
            return intent;
        }
    }

    public static final Intent createIntent(Context context, String dgDrugOneId, String dgDrugTwoId) {
        return companion.buildIntent(context, dgDrugOneId, dgDrugTwoId);
    }

    public static final InstructionAdapter getAdapter(RelatedInstructionsActivity relatedInstructionsActivity) {
        return relatedInstructionsActivity.adapter;
    }
}
