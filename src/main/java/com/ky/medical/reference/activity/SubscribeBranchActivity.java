/*
 * Lets the user choose which branches to subscribe to and saves the choice to user preferences.
 * onCreate reads the saved selection into BranchAdapter, then starts a refresh whose listener
 * calls fetchBranches to load the list from GuideRemoteSource into the shared branches field.
 * BranchAdapter draws that list and toggles ids in its own selection map on each tap. The save
 * menu item serialises the selection through toJson and stores it, along with a flag saying
 * branches are set, and then finishes the activity with RESULT_OK.
 */
package com.ky.medical.reference.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.ky.medical.reference.DrugrefApplication;
import com.ky.medical.reference.R;
import com.ky.medical.reference.activity.base.BaseActivity;
import com.ky.medical.reference.bean.Branch;
import com.ky.medical.reference.common.api.guide.GuideRemoteSource;
import com.ky.medical.reference.common.constant.SharedManager;
import com.ky.medical.reference.view.AppRecyclerView;

import app.common.Result;
import app.common.RxHelper;
import rx.lifecycle.LifecycleUtilsKt;
import app.network.ApiManager2;
import app.network.BaseObserver;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

import kotlin.NotImplementedError;
import kotlin.jvm.JvmStatic;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * When opened with showBack false, both the back key and the up arrow are disabled, so saving with
 * at least one branch selected is the only way to close the screen normally.
 */
public final class SubscribeBranchActivity extends BaseActivity {

    @NonNull
    public static final Companion Companion = new Companion();
    /**
     * Holds the rows BranchAdapter draws; fetchBranches replaces its contents on each successful
     * load.
     */
    @NonNull
    public final List<Branch> branches = new ArrayList<>();
    public boolean showBack = true;
    public AppRecyclerView recyclerView;
    public BranchAdapter mAdapter;

    @Override
    public void onBackPressed() {
        // If showBack is false, back presses are dropped, so the user cannot leave without saving.
        if (showBack) super.onBackPressed();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_subscribe_branch);
        setStatusBarLightMode();
        setToolbarTitle(getString(R.string.text_subscribe_branch));
        showBack = getIntent().getBooleanExtra("showBack", true);
        final ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(showBack);
        }
        recyclerView = findViewById(R.id.recyclerView);
        mAdapter = new BranchAdapter();
        // The saved selection is loaded into the adapter before the first fetch, so rows that
        // arrive later already show as subscribed.
        final List<Branch> subscribedBranches = readSubscribedBranches();
        mAdapter.preselect(subscribedBranches);
        recyclerView.setLoadingMoreEnabled(false);
        recyclerView.setAdapter(mAdapter);
        recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                fetchBranches();
            }

            @Override
            public void onLoadMore() {
            }
        });
        // Starts the pull-to-refresh; its onRefresh listener is what calls fetchBranches for the
        // first load.
        recyclerView.refresh();
    }

    @Override
    public boolean onCreateOptionsMenu(@Nullable Menu menu) {
        if (menu != null) {
            // Item id 0 is the id that onOptionsItemSelected checks to trigger the save.
            menu.add(0, 0, 1, "保存");
        }
        if (menu != null) {
            final MenuItem menuItem = menu.getItem(0);
            if (menuItem != null) {
                menuItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
            }
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        if (item.getItemId() == 0) {
            // saveBranches returns false when nothing is selected; the screen then stays open and
            // shows a toast asking the user to pick a branch.
            if (saveBranches()) {
                setResult(RESULT_OK);
                finish();
            } else {
                LifecycleUtilsKt.showToast(this, "请选择订阅的科室");
            }
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    public void fetchBranches() {
        Observable observable = GuideRemoteSource.Companion.getInstance(ApiManager2.getGuideService())
                .getBranches()
                .compose(RxHelper.ioToMainObservable());
        LifecycleUtilsKt.autoDisposeObservable$default(observable, this, null, 2, null)
                .subscribe(new BaseObserver<Result<? extends List<Branch>>>() {
                    @Override
                    public void onSuccess(Result<? extends List<Branch>> result) {
                        // Only a SuccessResult changes the list; any other non-null result leaves
                        // the current rows as they are.
                        if (result instanceof Result.SuccessResult) {
                            branches.clear();
                            Result.SuccessResult<? extends List<Branch>> data = (Result.SuccessResult<? extends List<Branch>>) result;
                            // Three fixed local branches with ids -1, -2 and -3 are put at
                            // positions 0 to 2, so they are listed before the fetched ones.
                            data.component1().add(0, new Branch("药剂科", -1));
                            data.component1().add(1, new Branch("全科医生", -2));
                            data.component1().add(2, new Branch("护理", -3));
                            branches.addAll(data.component1());
                            mAdapter.notifyDataSetChanged();
                        } else if (result == null) {
                            throw new NotImplementedError();
                        }
                    }

                    @Override
                    public void onFinish() {
                        // Runs after the request ends, so the refresh indicator stops both when
                        // the request succeeds and when it fails.
                        recyclerView.refreshComplete();
                    }
                });
    }

    @NonNull
    public List<Branch> readSubscribedBranches() {
        final List<Branch> branches = new ArrayList<>();
        final String json = SharedManager.userConfig.getString("user_subscribed_branches", "");
        if (!TextUtils.isEmpty(json)) {
            try {
                final JSONObject root = new JSONObject(json);
                final JSONArray data = root.optJSONArray("data");
                if (data == null) return branches;
                final int n = data.length();
                for (int i = 0; i < n; i++) {
                    final JSONObject object = data.getJSONObject(i);
                    final String name = object.getString("name");
                    final int id = object.getInt("id");
                    final Branch branch = new Branch(name, id);
                    branches.add(branch);
                }
            } catch (JSONException e) {
                // An entry that lacks "name" or "id" raises a JSONException, which is rethrown
                // unchecked and not caught here.
                throw sneakyThrow(e);
            }
        }
        return branches;
    }

    public boolean saveBranches() {
        final JSONObject root = mAdapter.toJson();
        // toJson leaves out "data" when nothing is selected, so an empty selection returns false
        // and nothing is written.
        if (root.optJSONArray("data") == null) return false;
        SharedManager.userConfig
                .edit().putString("user_subscribed_branches", root.toString()).apply();
        // Records that a selection has been saved, separately from the branch list itself.
        DrugrefApplication.configPrefs.edit().putBoolean("branch_is_set", true).apply();
        return true;
    }

    @JvmStatic
    @NonNull
    public static final Intent newIntent(@NonNull Context context, boolean showBack) {
        return Companion.createIntent(context, showBack);
    }

    // Rethrows a checked exception without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        // Never returns normally. The RuntimeException return type lets callers write "throw
        // sneakyThrow(e)", so the compiler treats that line as the end of the block.
        throw (T) throwable;
    }

    public static final class Companion {

        @JvmStatic
        @NonNull
        public final Intent createIntent(@NonNull Context context, boolean showBack) {
            final Intent intent = new Intent(context, SubscribeBranchActivity.class);
            // Sets the "showBack" extra that onCreate reads to decide whether back and up
            // navigation are allowed.
            intent.putExtra("showBack", showBack);
            return intent;
        }
    }

    public static final class BranchViewHolder extends RecyclerView.ViewHolder {

        public final TextView textView;
        public final ImageView subscribeIcon;

        public BranchViewHolder(@NonNull View itemView) {
            super(itemView);
            textView = itemView.findViewById(R.id.textBranch);
            subscribeIcon = itemView.findViewById(R.id.icSubscribe);
        }

        public final TextView getTextView() {
            return textView;
        }

        public final ImageView getSubscribeIcon() {
            return subscribeIcon;
        }
    }

    public final class BranchAdapter extends RecyclerView.Adapter<BranchViewHolder> {

        @NonNull
        public final SparseArray<Branch> selectedBranches = new SparseArray<>();

        public final void preselect(@NonNull final List<Branch> branches) {
            for (Branch branch : branches) {
                selectedBranches.put(branch.getId(), branch);
            }
        }

        @NonNull
        @Override
        public BranchViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            final View itemView = getLayoutInflater().inflate(R.layout.item_subscribe_branch, parent, false);
            return new BranchViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(@NonNull final BranchViewHolder holder, int position) {
            final Branch branch = branches.get(position);
            holder.getTextView().setText(branch.getName());
            final Branch subscribed = selectedBranches.get(branch.getId());
            // Chooses the icon and text colour from whether this row's id is in selectedBranches.
            holder.getSubscribeIcon().setImageResource(subscribed == null ? R.mipmap.ic_subscribe : R.mipmap.ic_unsubscribe);
            holder.getTextView().setTextColor(subscribed == null ? ContextCompat.getColor(holder.getTextView().getContext(), R.color.black) : ContextCompat.getColor(holder.getTextView().getContext(), R.color.colorPrimary));
            holder.itemView.setOnClickListener(view -> {
                // value is the state before the tap, so null means the row has just become
                // selected and gets the colorPrimary text.
                final Branch value = selectedBranches.get(branch.getId());
                if (value == null) {
                    selectedBranches.put(branch.getId(), branch);
                } else {
                    selectedBranches.remove(branch.getId());
                }
                // Updates only this holder's views directly, without notifying the adapter, so the
                // other rows are not redrawn.
                holder.getSubscribeIcon().setImageResource(value == null ? R.mipmap.ic_unsubscribe : R.mipmap.ic_subscribe);
                holder.getTextView().setTextColor(value == null ? ContextCompat.getColor(holder.getTextView().getContext(), R.color.colorPrimary) : ContextCompat.getColor(holder.getTextView().getContext(), R.color.black));
            });
        }

        @Override
        public int getItemCount() {
            return branches.size();
        }

        @NonNull
        public final JSONObject toJson() {
            final JSONObject root = new JSONObject();
            // Returns an object with no "data" key when nothing is selected; saveBranches relies
            // on this to reject an empty choice.
            if (selectedBranches.size() == 0) return root;
            final JSONArray data = new JSONArray();
            try {
                for (int i = 0; i < selectedBranches.size(); i++) {
                    // SparseArray keeps its keys sorted, so the entries come out in ascending id
                    // order. For example, ids {5, -1} produce data [{"id":-1,...},{"id":5,...}].
                    final Branch branch = selectedBranches.valueAt(i);
                    final JSONObject object = new JSONObject();
                    object.put("id", branch.getId());
                    object.put("name", branch.getName());
                    data.put(i, object);
                }
                root.put("data", data);
            } catch (JSONException e) {
                throw sneakyThrow(e);
            }
            return root;
        }
    }
}
