/*
 * Builds one page of an intro pager from the "index", "layoutId" and "count" arguments. When index
 * equals count - 1, it wires the id_ok button: a tap stores a flag in configPrefs, starts
 * InitActivity and finishes the host activity.
 */
package com.ky.medical.reference.activity.loadingbanner.util;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.ky.medical.reference.DrugrefApplication;
import com.ky.medical.reference.R;
import com.ky.medical.reference.activity.InitActivity;

import androidx.annotation.Nullable;

public class PageFragment extends Fragment {

    public View pageView;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // All three values come from the arguments Bundle, so the creator must set it before the
        // view is built. A missing key reads as 0.
        int index = getArguments().getInt("index");
        int layoutId = getArguments().getInt("layoutId");
        int count = getArguments().getInt("count");
        // Inflating with a null parent means the root view's layout params from the XML are not
        // applied against a container.
        pageView = inflater.inflate(layoutId, null);
        // Only the last page carries the button that leaves the intro
        if (index == count - 1) {
            pageView.findViewById(R.id.id_ok).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    SharedPreferences.Editor editor = DrugrefApplication.configPrefs.edit();
                    // The key is kept exactly as spelled, because whatever reads this flag must
                    // use the same string.
                    editor.putBoolean("is_frist_open_version_30", true);
                    // commit() writes synchronously, so the flag is saved before InitActivity
                    // starts and this activity finishes.
                    editor.commit();
                    startActivity(new Intent(getActivity(), InitActivity.class));
                    getActivity().finish();
                }
            });
        }
        return pageView;
    }
}
