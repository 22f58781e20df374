/*
 * Checks, through Robolectric's package manager and asset manager, that the screens showing web
 * pages can be reached and load what they should. Intents are resolved to see which activity
 * answers them, and asset pages are read back as UTF-8 text to find the words each screen should
 * show.
 */
package com.ky.medical.reference;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.webkit.WebView;

import com.ky.medical.reference.activity.InterqactionDocActivity;
import com.ky.medical.reference.activity.OffLabelInstructionsActivity;
import com.ky.medical.reference.activity.SettingActivity;
import com.ky.medical.reference.activity.mytreasurechest.activity.DrugKnowledgeDetailActivity;
import com.ky.medical.reference.home.activity.ViewWebActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import app.http2.FileUtils;
import app.model.DrugKnowledgeItem;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The web page screen as the package manager finds it, and the asset pages that the app opens. */
@RunWith(RobolectricTestRunner.class)
public class PagesTest {

    /**
     * Returns null when no activity in the manifest matches the intent, which the callers assert
     * against.
     */
    private static ResolveInfo resolve(Intent intent) {
        return RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0);
    }

    private static String asset(String url) throws Exception {
        try (InputStream in = RuntimeEnvironment.getApplication().getAssets().open(url.replace("file:///android_asset/", ""))) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    @Test
    public void settingsAgreementAndTheShareBridgeReachTheWebPageScreen() {
        SettingActivity settings = Robolectric.setupActivity(SettingActivity.class);
        settings.findViewById(R.id.layout_agreement).performClick();
        // The click only records the intent in the shadow; resolving it shows which activity the
        // system would start.
        Intent agreement = shadowOf(settings).getNextStartedActivity();
        ResolveInfo found = resolve(agreement);
        assertNotNull(found);
        assertEquals(ViewWebActivity.class.getName(), found.activityInfo.name);
        // Building the screen from the very intent the settings produced checks that it sets up
        // from that intent.
        Robolectric.buildActivity(ViewWebActivity.class, agreement).setup();

        // An implicit intent with only the action "view_web" must also resolve to the same screen.
        ResolveInfo shop = resolve(new Intent().setAction("view_web"));
        assertNotNull(shop);
        assertEquals(ViewWebActivity.class.getName(), shop.activityInfo.name);
    }

    @Test
    public void drugKnowledgeOffLabelAndInteractionPagesShowTheirAssets() throws Exception {
        for (DrugKnowledgeItem item : FileUtils.DRUG_KNOWLEDGE_ITEMS) {
            assertTrue(item.title, asset(item.link).contains(item.title));
        }
        // The fourth entry is opened, so the list needs at least four items.
        DrugKnowledgeItem item = FileUtils.DRUG_KNOWLEDGE_ITEMS.get(3);
        Intent open = new Intent(RuntimeEnvironment.getApplication(), DrugKnowledgeDetailActivity.class)
                .putExtra("title", item.title).putExtra("link", item.link);
        assertNotNull(resolve(open));
        DrugKnowledgeDetailActivity detail = Robolectric.buildActivity(DrugKnowledgeDetailActivity.class, open).setup().get();
        // The detail screen loads the link it got in its extras straight into its web view.
        assertEquals(item.link, shadowOf(detail.webView).getLastLoadedUrl());

        OffLabelInstructionsActivity offLabel = Robolectric.setupActivity(OffLabelInstructionsActivity.class);
        // The off-label screen loads HTML data with a base URL rather than a URL, so the check
        // reads that data.
        assertTrue(shadowOf(offLabel.webView).getLastLoadDataWithBaseURL().data.contains("推荐等级（micromedex分级）"));

        InterqactionDocActivity doc = Robolectric.setupActivity(InterqactionDocActivity.class);
        // The interaction page is loaded by URL, so its asset is read back to find the words.
        String url = shadowOf(doc.binding.content).getLastLoadedUrl();
        assertTrue(asset(url).contains("药物相互作用"));
    }
}
