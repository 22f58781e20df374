/*
 * Hosts a herb-search screen: the activity inflates its layout, reads an integer "type" extra and
 * places a SearchHerb fragment built for that type into the header container. Callers build the
 * launching Intent with Companion.createIntent. It writes the same "type" key that onCreate reads,
 * so both sides must keep that key in step.
 */
package com.ky.medical.reference.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentTransaction;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import com.ky.medical.reference.R;
import com.ky.medical.reference.activity.base.BaseActivity;
import com.ky.medical.reference.fragment.SearchHerb;
import org.jetbrains.annotations.Nullable;
import org.jetbrains.annotations.NotNull;

public final class SearchHerbActivity extends BaseActivity {
    @NotNull
    public static final Companion Companion = new Companion(null);

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_search_herb);
        setStatusBarLightMode();

        // A launching Intent without the extra yields 0, so the fragment is still created, with a
        // default type.
        int type = getIntent().getIntExtra("type", 0);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        Intrinsics.checkNotNullExpressionValue(transaction, "beginTransaction(...)");
        transaction.replace(R.id.header, SearchHerb.Companion.newInstance(type), "");
        // commitAllowingStateLoss lets the commit go through even after the activity state was
        // saved, at the cost of losing this change if that state is restored.
        transaction.commitAllowingStateLoss();
    }

    public static final class Companion {
        public Companion() {
        }

        public /* synthetic */ Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        @NotNull
        public final Intent createIntent(@NotNull Context context, int type) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intent intent = new Intent(context, SearchHerbActivity.class);
            intent.putExtra("type", type);
            return intent;
        }
    }
}
