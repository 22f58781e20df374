/*
 * Builds the review tab from its binding. It sets the header and wires four entries: two open
 * ZuoyongActivity through openReview with different "type" extras, and two start their own
 * activities with no extras.
 */
package com.ky.medical.reference.home.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ky.medical.reference.activity.AntimicrobialSpectrumActivity;
import com.ky.medical.reference.activity.FoodTabooSelectActivity;
import com.ky.medical.reference.activity.ZuoyongActivity;
import com.ky.medical.reference.fragment.base.BaseFragment;

import app.binding3.FragmentInteractionBinding;

/**
 * Review tab of the main screen: entries for the interaction check, the incompatibility check
 * (both ZuoyongActivity, told apart by its "type" extra), food taboos and the antibacterial
 * spectrum.
 */
public class InteractionFragment extends BaseFragment {

    /**
     * Set in onCreateView and not cleared when the view goes.
     */
    public FragmentInteractionBinding binding;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentInteractionBinding.inflate(inflater, container, false);
        binding.headerTitle.setText("审查");
        binding.interaction.setOnClickListener(v -> openReview(ZuoyongActivity.INTERACTION_TYPE));
        binding.peiwujinji.setOnClickListener(v -> openReview(ZuoyongActivity.INCOMPATIBILITY_TYPE));
        binding.foodTabooBtn.setOnClickListener(v -> startActivity(new Intent(getContext(), FoodTabooSelectActivity.class)));
        binding.antibacterialBtn.setOnClickListener(v -> startActivity(new Intent(getContext(), AntimicrobialSpectrumActivity.class)));
        return binding.getRoot();
    }

    /**
     * The type constant tells ZuoyongActivity which check to run; both review entries share this
     * path.
     */
    public final void openReview(String type) {
        Intent intent = new Intent(getContext(), ZuoyongActivity.class);
        intent.putExtra("type", type);
        startActivity(intent);
    }
}
