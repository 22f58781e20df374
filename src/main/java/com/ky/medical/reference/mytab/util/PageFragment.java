/*
 * A fragment that inflates the layout whose id is passed in its arguments under "layoutId" and
 * keeps the view in contentView. Arguments must be set, because getArguments is used without a
 * null check.
 */
package com.ky.medical.reference.mytab.util;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import androidx.annotation.Nullable;

public class PageFragment extends Fragment {

    public View contentView;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        Bundle bundle = getArguments();

        bundle.getInt("index");

        int resId = bundle.getInt("layoutId");

        bundle.getInt("count");

        contentView = inflater.inflate(resId, null);

        return contentView;
    }
}
