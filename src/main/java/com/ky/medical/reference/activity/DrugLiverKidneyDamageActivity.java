/*
 * Shows a liver- or kidney-damage reminder screen for one drug. Launcher builds an Intent carrying
 * drugId, type, name and dataList. onCreate inflates the layout, then bindIntentData reads those
 * extras and picks the toolbar title, sentence template and empty-result text by type. It then
 * either renders the passed list right away or queries the cache database by drugId.
 * renderHighlights writes one formatted sentence per entry into contentView, with the entry's name
 * enlarged and colored, so contentView must be bound before any rendering runs.
 */
package com.ky.medical.reference.activity;

import kotlin.Lazy;
import kotlin.LazyKt;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.widget.TextView;

import kotlin.jvm.internal.SourceDebugExtension;
import kotlin.jvm.internal.DefaultConstructorMarker;

import com.ky.medical.reference.DrugrefApplication;
import com.ky.medical.reference.R;
import com.ky.medical.reference.activity.base.BaseActivity;

import app.common.RxHelper;

import database.CacheDatabase;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.text.StringsKt;

import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import rx.lifecycle.LifecycleUtilsKt;

import observer.ResultObserver;

import kotlin.jvm.JvmStatic;
import kotlin.jvm.internal.Intrinsics;

/**
 * Screen whose wording switches on the type extra: liver text when it equals TYPE_LIVER, kidney
 * text otherwise.
 */
@SourceDebugExtension({"SMAP\nDrugLiverKidneyDamageActivity.kt\nKotlin\n*S Kotlin\n*F\n+ 1 DrugLiverKidneyDamageActivity.kt\ncom/ky/medical/reference/activity/DrugLiverKidneyDamageActivity\n+ 2 _Collections.kt\nkotlin/collections/CollectionsKt___CollectionsKt\n*L\n1#1,207:1\n1915#2,2:208\n*S KotlinDebug\n*F\n+ 1 DrugLiverKidneyDamageActivity.kt\ncom/ky/medical/reference/activity/DrugLiverKidneyDamageActivity\n*L\n181#1:208,2\n*E\n"})
public final class DrugLiverKidneyDamageActivity extends BaseActivity {
    // Values of the "type" extra
    public static final int TYPE_LIVER = 0;
    public int currentIndex;

    // The initializer runs on the first getPrimaryDrugs call; Kotlin's default lazy is
    // synchronized, so each activity instance builds the list once and reuses it.
    @NotNull
    public final Lazy primaryDrugs$delegate = LazyKt.lazy(() -> buildPrimaryDrugList());

    // Filled by buildSecondaryDrugList on the first getSecondaryDrugs call, then the same list is
    // returned on every later call.
    @NotNull
    public final Lazy secondaryDrugs$delegate = LazyKt.lazy(() -> buildSecondaryDrugList());
    public static final int TYPE_KIDNEY = 1;

    // Shared Launcher behind the static createKidneyIntent and createLiverIntent entry points; the
    // null argument selects its forwarding constructor.
    @NotNull
    public static final Launcher Companion = new Launcher(null);

    // Empty until bindIntentData runs; after that it holds one %s that renderHighlights fills with
    // each entry name.
    @NotNull
    public String descriptionTemplate = "";

    // Replaces the content text when the list to render is null or empty; bindIntentData sets it
    // by type.
    @NotNull
    public String noFindingText = "";
    // Bound by bindIntentData to R.id.textContent; while still null, every use in renderHighlights
    // throws UninitializedPropertyAccessException.
    public TextView contentView;

    // Builds a fresh mutable ArrayList on every call, in insertion order; through
    // secondaryDrugs$delegate it runs once per activity.
    public static final List buildSecondaryDrugList() {
        ArrayList arrayList = new ArrayList();
        arrayList.add("\u6731\u7802\u83b2");
        arrayList.add("\u4e5d\u6708\u751f");
        arrayList.add("\u9752\u6728\u9999");
        arrayList.add("\u5927\u767e\u89e3");
        arrayList.add("\u4e5d\u6708\u751f");
        arrayList.add("\u5929\u4ed9\u85e4");
        arrayList.add("\u9a6c\u515c\u94c3");
        arrayList.add("\u6dee\u901a");
        arrayList.add("\u6728\u9999\u9a6c\u515c\u94c3");
        arrayList.add("\u6728\u9632\u5df1");
        arrayList.add("\u5bfb\u9aa8\u98ce");
        arrayList.add("\u4e4c\u91d1\u4e03");
        arrayList.add("\u675c\u8861");
        arrayList.add("\u7ec6\u8f9b");
        arrayList.add("\u91d1\u8033\u73af");
        arrayList.add("\u96f7\u516c\u85e4");
        arrayList.add("\u8349\u4e4c");
        arrayList.add("\u4f7f\u541b\u5b50");
        arrayList.add("\u5173\u6728\u901a");
        arrayList.add("\u76ca\u6bcd\u8349");
        arrayList.add("\u82cd\u8033\u5b50");
        arrayList.add("\u82e6\u695d\u76ae");
        arrayList.add("\u5929\u82b1\u7c89");
        arrayList.add("\u7275\u725b\u5b50");
        arrayList.add("\u91d1\u6a31\u6839");
        arrayList.add("\u571f\u8346\u82a5");
        arrayList.add("\u5df4\u8c46");
        arrayList.add("\u82a6\u835f");
        arrayList.add("\u5927\u9752\u53f6");
        arrayList.add("\u5343\u91cc\u5149");
        arrayList.add("\u8f7b\u7c89");
        arrayList.add("\u5347\u6c5e");
        arrayList.add("\u7ea2\u77fe");
        arrayList.add("\u7812\u971c");
        arrayList.add("\u7812\u77f3");
        arrayList.add("\u8708\u86a3");
        arrayList.add("\u9c7c\u80c6");
        arrayList.add("\u6591\u8765");
        arrayList.add("\u82e6\u53c2");
        arrayList.add("\u9c7c\u80c6");
        arrayList.add("\u6d77\u9a6c");
        arrayList.add("\u5e7f\u9632\u5df2");
        arrayList.add("\u5939\u7af9\u6843");
        arrayList.add("\u660e\u77fe");
        arrayList.add("\u94c5\u4e39");
        return arrayList;
    }

    // Returns a new ArrayList per call; it is the initializer behind primaryDrugs$delegate and
    // getPrimaryDrugs.
    public static final List buildPrimaryDrugList() {
        ArrayList arrayList = new ArrayList();
        arrayList.add("\u6731\u7802");
        arrayList.add("\u96c4\u9ec4");
        arrayList.add("\u5ddd\u695d\u5b50");
        arrayList.add("\u82e6\u8c0f\u76ae");
        arrayList.add("\u4f55\u9996\u4e4c");
        arrayList.add("\u96f7\u516c\u85e4");
        arrayList.add("\u571f\u4e09\u4e03");
        arrayList.add("\u5343\u91cc\u5149");
        arrayList.add("\u9ec4\u836f\u5b50");
        arrayList.add("\u8865\u9aa8\u8102");
        arrayList.add("\u5ef6\u80e1\u7d22");
        return arrayList;
    }

    // Missing extras fall back to defaults: drugId 0 and type 0, so an Intent without a type shows
    // liver wording.
    private final void bindIntentData() {
        int drugId = getIntent().getIntExtra("drugId", 0);
        int type = getIntent().getIntExtra("type", 0);
        ArrayList<String> stringArrayListExtra = getIntent().getStringArrayListExtra("dataList");
        String stringExtra = getIntent().getStringExtra("name");
        // A missing name becomes an empty string, so the name view is cleared rather than given
        // null.
        if (stringExtra == null) {
            stringExtra = "";
        }
        View viewFindViewById = findViewById(R.id.textDrugName);
        // Throws right here if the inflated layout lacks the view, instead of failing later on a
        // null TextView.
        Intrinsics.checkNotNullExpressionValue(viewFindViewById, "findViewById(...)");
        TextView textView = (TextView) viewFindViewById;
        View viewFindViewById2 = findViewById(R.id.textContent);
        Intrinsics.checkNotNullExpressionValue(viewFindViewById2, "findViewById(...)");
        this.contentView = (TextView) viewFindViewById2;
        textView.setText(stringExtra);
        // Only TYPE_LIVER selects the liver wording; any other value, such as 1 or an unexpected
        // 2, gets the kidney title, template and empty text.
        setToolbarTitle(type == TYPE_LIVER ? "\u809d\u635f\u4f24\u63d0\u9192" : "\u80be\u635f\u4f24\u63d0\u9192");
        this.descriptionTemplate = type == TYPE_LIVER ? "\u672c\u5236\u5242\u542b%s\uff0c\u5177\u6709\u809d\u6bd2\u6027\uff0c\u670d\u7528\u4f1a\u589e\u52a0\u809d\u635f\u4f24\u98ce\u9669\uff0c\u809d\u529f\u80fd\u4e0d\u597d\u75c5\u4eba\u7981\u7528\uff0c\u809d\u529f\u80fd\u6b63\u5e38\u60a3\u8005\u4f7f\u7528\u8fc7\u7a0b\u4e2d\u987b\u5bc6\u5207\u76d1\u6d4b\u3002" : "\u672c\u5236\u5242\u542b%s\uff0c\u5177\u6709\u80be\u6bd2\u6027\uff0c\u670d\u7528\u4f1a\u589e\u52a0\u80be\u635f\u4f24\u98ce\u9669\uff0c\u80be\u529f\u80fd\u4e0d\u597d\u75c5\u4eba\u7981\u7528\uff0c\u80be\u529f\u80fd\u6b63\u5e38\u60a3\u8005\u4f7f\u7528\u8fc7\u7a0b\u4e2d\u987b\u5bc6\u5207\u76d1\u6d4b\u3002";
        this.noFindingText = type == TYPE_LIVER ? "\u76ee\u524d\u672a\u53d1\u73b0\u76f8\u5173\u809d\u635f\u4f24\u6210\u4efd" : "\u76ee\u524d\u672a\u53d1\u73b0\u80be\u529f\u80fd\u635f\u4f24\u6210\u4efd";
        // A non-empty dataList is rendered at once and the database is skipped. With a null or
        // size-0 list, loadDrugData(drugId) runs asynchronously and the content appears when the
        // query emits.
        if (stringArrayListExtra == null || stringArrayListExtra.size() <= 0) {
            loadDrugData(drugId);
        } else {
            renderHighlights(stringArrayListExtra);
        }
    }

    // Static bridge that lets the anonymous ResultObserver in loadDrugData reach renderHighlights
    // on the outer instance.
    public static final void applyHighlights(DrugLiverKidneyDamageActivity drugLiverKidneyDamageActivity, List list) {
        drugLiverKidneyDamageActivity.renderHighlights(list);
    }

    // Java-friendly shortcut; all argument checks and extras come from Launcher.buildKidneyIntent.
    @JvmStatic
    @NotNull
    public static final Intent createKidneyIntent(@NotNull Context context, int drugId, @NotNull String name, @NotNull List<String> dataList) {
        return Companion.buildKidneyIntent(context, drugId, name, dataList);
    }

    // Same as createKidneyIntent, but routes to Launcher.buildLiverIntent so the type extra is
    // TYPE_LIVER.
    @JvmStatic
    @NotNull
    public static final Intent createLiverIntent(@NotNull Context context, int drugId, @NotNull String name, @NotNull List<String> dataList) {
        return Companion.buildLiverIntent(context, drugId, name, dataList);
    }

    // Non-empty lists are appended after whatever contentView already shows, so a second call adds
    // more sentences. A null or empty list instead replaces all content with noFindingText.
    public final void renderHighlights(List<String> list) {
        TextView textView = null;
        if (list == null || list.isEmpty()) {
            TextView textView2 = this.contentView;
            if (textView2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("textContent");
            } else {
                textView = textView2;
            }
            textView.setText(this.noFindingText);
            return;
        }
        if (list.isEmpty()) {
            TextView textView3 = this.contentView;
            if (textView3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("textContent");
            } else {
                textView = textView3;
            }
            textView.setText(this.noFindingText);
            return;
        }
        // Each entry yields one sentence followed by two newlines. For ["A", "B"] the view shows
        // the A sentence, a blank line, the B sentence and a trailing blank line.
        for (String name : list) {
            // The one-element array is passed as the varargs, so the template's single %s becomes
            // the entry name.
            String description = String.format(this.descriptionTemplate, Arrays.copyOf(new Object[]{name}, 1));
            Intrinsics.checkNotNullExpressionValue(description, "format(...)");
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(description);
            // The span starts where the name is found and covers name.length() characters. For
            // example, a 3-character entry at start = 4 styles the range [4, 7).
            int start = StringsKt.indexOf(spannableStringBuilder, name, 0, false);
            // With SPAN_EXCLUSIVE_EXCLUSIVE, text inserted at either edge does not take on the
            // styling. The 1.4f factor draws the entry 40% larger than the rest of
            // the sentence.
            spannableStringBuilder.setSpan(new RelativeSizeSpan(1.4f), start, name.length() + start, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // Colors the same [start, start + length) range that the size span enlarges, so the
            // name stands out in both size and color.
            spannableStringBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#fc4b23")), start, name.length() + start, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            TextView textView4 = this.contentView;
            if (textView4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("textContent");
                textView4 = null;
            }
            // append adds to the end of the existing text rather than replacing it; that is why
            // entries accumulate.
            textView4.append(spannableStringBuilder);
            TextView textView5 = this.contentView;
            if (textView5 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("textContent");
                textView5 = null;
            }
            // Two newline appends leave an empty line between consecutive sentences.
            textView5.append("\n");
            TextView textView6 = this.contentView;
            if (textView6 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("textContent");
                textView6 = null;
            }
            textView6.append("\n");
        }
    }

    // checkNotNullParameter throws on null, so noFindingText never holds null.
    public final void setNoFindingText(@NotNull String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.noFindingText = str;
    }

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        // setContentView must run before bindIntentData, because bindIntentData looks up
        // textDrugName and textContent in the inflated layout.
        super.onCreate(bundle);
        setContentView(R.layout.activity_drug_liver_kidney_damage);
        setStatusBarLightMode();
        bindIntentData();
    }

    // Queries names for drugId from CacheDatabase, composed with RxHelper.ioToMainFlowable
    // before it reaches the view. The subscription is tied to this activity through bindLifecycle.
    public final void loadDrugData(int drugId) {
        // Gets the database singleton through the application instance; the query result type is
        // List<String> of names for this drugId.
        Flowable flowableCompose = CacheDatabase.getInstance(DrugrefApplication.Instance).queryDrugNames(drugId).compose(RxHelper.ioToMainFlowable());
        Intrinsics.checkNotNullExpressionValue(flowableCompose, "compose(...)");
        LifecycleUtilsKt.bindLifecycle(flowableCompose, this).subscribe(new ResultObserver<List<String>>() {
            @Override
            public void onComplete() {
            }

            @Override
            public void onResult(List<String> list) {
                DrugLiverKidneyDamageActivity.applyHighlights(DrugLiverKidneyDamageActivity.this, list);
            }
        });
    }

    @NotNull
    public final String getNoFindingText() {
        return this.noFindingText;
    }

    // Forces the lazy delegate; the first call builds the list and later calls return that same
    // instance.
    public final List<String> getSecondaryDrugs() {
        return (List) this.secondaryDrugs$delegate.getValue();
    }

    public final List<String> getPrimaryDrugs() {
        return (List) this.primaryDrugs$delegate.getValue();
    }

    @NotNull
    public final String getDescriptionTemplate() {
        return this.descriptionTemplate;
    }

    public final int getCurrentIndex() {
        return this.currentIndex;
    }

    public final void setCurrentIndex(int index) {
        this.currentIndex = index;
    }

    public final void setDescriptionTemplate(@NotNull String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.descriptionTemplate = str;
    }

    // Builds the Intents that open this screen; the liver and kidney builders differ only in the
    // type extra.
    public static final class Launcher {
        /**
         * Forwards to the no-arg constructor; the marker parameter only lets Companion be created
         * with null.
         */
        public Launcher(DefaultConstructorMarker marker) {
            this();
        }

        @JvmStatic
        @NotNull
        public final Intent buildKidneyIntent(@NotNull Context context, int drugId, @NotNull String name, @NotNull List<String> dataList) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(name, "name");
            // These checks throw NullPointerException on a null argument before any Intent is
            // built.
            Intrinsics.checkNotNullParameter(dataList, "dataList");
            Intent intent = new Intent(context, DrugLiverKidneyDamageActivity.class);
            intent.putExtra("drugId", drugId);
            intent.putExtra("type", DrugLiverKidneyDamageActivity.TYPE_KIDNEY);
            intent.putExtra("name", name);
            // putStringArrayListExtra takes an ArrayList, so a dataList of any other List class
            // throws ClassCastException at this cast.
            intent.putStringArrayListExtra("dataList", (ArrayList) dataList);
            return intent;
        }

        @JvmStatic
        @NotNull
        public final Intent buildLiverIntent(@NotNull Context context, int drugId, @NotNull String name, @NotNull List<String> dataList) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(name, "name");
            Intrinsics.checkNotNullParameter(dataList, "dataList");
            Intent intent = new Intent(context, DrugLiverKidneyDamageActivity.class);
            intent.putExtra("drugId", drugId);
            // TYPE_LIVER here makes bindIntentData choose the liver title, template and empty
            // text.
            intent.putExtra("type", DrugLiverKidneyDamageActivity.TYPE_LIVER);
            intent.putExtra("name", name);
            // An empty dataList is still stored; the receiving screen then falls back to loading
            // names by drugId.
            intent.putStringArrayListExtra("dataList", (ArrayList) dataList);
            return intent;
        }

        public Launcher() {
        }
    }
}
