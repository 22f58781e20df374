/*
 * Shows a fixed list of membership privilege names in a recycler under a title bar whose back
 * button closes the screen. Each row shows one string resource from PRIVILEGES, in array order,
 * and nothing is loaded or refreshed.
 */
package com.ky.medical.reference.vip;

import android.os.Bundle;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ky.medical.reference.R;
import com.ky.medical.reference.activity.base.BaseActivity;

import app.binding3.ItemVipDetailTitleBinding;
import app.binding3.VipPrivilegeBinding;

/**
 * The membership privileges, opened from the VIP items screen: the features a member may use.
 */
public class VipPrivilegeActivity extends BaseActivity {

    /**
     * String resource ids, one per row; the adapter's row count and order come straight from this
     * array, so adding an entry adds a row.
     */
    static final int[] PRIVILEGES = {R.string.vip_instruction, R.string.vip_interaction, R.string.vip_incompatible,
            R.string.vip_liver, R.string.vip_kidney, R.string.vip_pregnancy, R.string.vip_nursing,
            R.string.vip_drug_route, R.string.vip_medical_mechanism, R.string.vip_guideline};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        VipPrivilegeBinding binding = VipPrivilegeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.rlTitle.cyvoVikTitle.setText("会员特权");
        binding.rlTitle.imgBack.setOnClickListener(v -> finish());
        // The list is static, so pull-to-refresh and load-more are switched off.
        binding.recycler.setPullRefreshEnabled(false);
        binding.recycler.setLoadingMoreEnabled(false);
        binding.recycler.setLayoutManager(new LinearLayoutManager(this));
        binding.recycler.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                ItemVipDetailTitleBinding item = ItemVipDetailTitleBinding.inflate(getLayoutInflater(), parent, false);
                // RecyclerView.ViewHolder is abstract, hence the empty anonymous subclass around
                // the inflated row.
                return new RecyclerView.ViewHolder(item.getRoot()) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                // Rebinds the row's existing view rather than inflating a new one; position stays
                // inside PRIVILEGES because getItemCount returns its length.
                ItemVipDetailTitleBinding.bind(holder.itemView).title.setText(PRIVILEGES[position]);
            }

            @Override
            public int getItemCount() {
                return PRIVILEGES.length;
            }
        });
    }
}
