/*
 * Tests the medication Q&A screens against the local test server, with the same user signed in
 * before each test. It covers the question list, answering a question, the share and collect menu
 * items, the launcher's routing of a q link and the favourites list. List rows are reached through
 * row, which scrolls the RecyclerView and idles the main looper so the row's holder exists. The
 * waits rely on the server's data: the list holds two questions, question 1 has two options and
 * question 2 has three. Results between the list and the answer screen are handed over with
 * receiveResult, so that test never builds the answer screen.
 */
package com.ky.medical.reference.faq;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.ky.medical.reference.DrugrefApplication;
import com.ky.medical.reference.LayoutShapesTest;
import com.ky.medical.reference.R;
import com.ky.medical.reference.Screen;
import com.ky.medical.reference.TestServer;
import com.ky.medical.reference.activity.FavActivity;
import com.ky.medical.reference.activity.loadingbanner.activity.LoadingBannerActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;


import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Medication Q&A: the question list, answering a question (also from the deep link q) and the collected questions. */
@RunWith(RobolectricTestRunner.class)
public class FaqTest {

    @Before
    public void signIn() throws Exception {
        // Each test needs a running server and a signed-in user.
        TestServer.start();
        TestServer.signIn("13800000001", "drug1234");
    }

    /** Row views of an XRecyclerView sit after its pull header. */
    private static View row(RecyclerView list, int position) {
        // Position 0 is the pull header, so adapter positions are offset by one. Idling after the
        // scroll binds the holder; without it findViewHolderForAdapterPosition can return null.
        list.scrollToPosition(position + 1);
        shadowOf(Looper.getMainLooper()).idle();
        return list.findViewHolderForAdapterPosition(position + 1).itemView;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void listOpensQuestionAndMarksAnsweredResult() {
        FaqsActivity list = Robolectric.buildActivity(FaqsActivity.class).setup().get();
        RecyclerView rv = list.findViewById(R.id.recyclerView);
        TestServer.await(() -> rv.getAdapter().getItemCount() == 2);
        assertEquals("用药问答", text(list.getWindow().getDecorView(), R.id.app_header_title));
        // at[1] is the list's top in the window, so top plus height equal to 1280 puts its bottom
        // edge at 1280.
        int[] at = new int[2];   // the list reaches the bottom of the screen
        LayoutShapesTest.layOut(list.getWindow().getDecorView());
        rv.getLocationInWindow(at);
        assertEquals(1280, at[1] + rv.getHeight());
        // Row 1 is question 2, as the started Intent's id below shows.
        assertEquals("下列哪些药物属于β-内酰胺类抗菌药物？", text(row(rv, 1), R.id.textTitle));
        assertEquals("答题", text(row(rv, 1), R.id.btnAnswer));

        // its 答题 button, under the question it answers, opens that question
        LayoutShapesTest.layOut(list.getWindow().getDecorView());
        // The tall row means the title's vertical middle lies above the button's.
        assertTrue(LayoutShapesTest.middle(row(rv, 1).findViewById(R.id.textTitle))[1] < LayoutShapesTest.middle(row(rv, 1).findViewById(R.id.btnAnswer))[1]);
        LayoutShapesTest.tap(list, row(rv, 1).findViewById(R.id.btnAnswer));
        Intent answer = shadowOf(list).getNextStartedActivity();
        assertEquals(FaqActivity.class.getName(), answer.getComponent().getClassName());
        // The id extra is passed as the String "2", not a number.
        assertEquals("2", answer.getStringExtra("id"));
        // Only an OK result of the answer screen marks the row; a cancelled one changes nothing.
        shadowOf(list).receiveResult(answer, Activity.RESULT_CANCELED, new Intent().putExtra("id", "2"));
        // receiveResult delivers the result to the list; idling lets the row rebind before its
        // text is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("答题", text(row(rv, 1), R.id.btnAnswer));
        shadowOf(list).receiveResult(answer, Activity.RESULT_OK, new Intent().putExtra("id", "2"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("已答", text(row(rv, 1), R.id.btnAnswer));
    }

    @Test
    public void aFailedNextPageShowsTheListAgain() {
        FaqsActivity list = Robolectric.buildActivity(FaqsActivity.class).setup().get();
        RecyclerView rv = list.findViewById(R.id.recyclerView);
        TestServer.await(() -> rv.getAdapter().getItemCount() == 2);
        // One second of main-looper time lets the pull header finish closing.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));   // the pull header closes
        LayoutShapesTest.layOut(list.getWindow().getDecorView());
        // Calling onScrollStateChanged directly with the idle state makes the list check its end,
        // as a finished scroll would.
        rv.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);   // the end of the list is shown, so the next page is asked for
        // While the next page loads, the list is hidden.
        assertTrue(!rv.isShown());
        // The page-2 callback is called directly with an IOException, and its onError shows the
        // list again.
        new QuestionPageCallback(2, list).onError(new java.io.IOException("connection reset"));   // and that request fails
        assertTrue(rv.isShown());
    }

    @Test
    public void wrongAnswerShowsMarksAnalysisAndNext() {
        FaqActivity faq = Robolectric.buildActivity(FaqActivity.class,
                FaqActivity.Companion.createIntent(DrugrefApplication.Instance, "1")).setup().get();
        LinearLayout options = faq.findViewById(R.id.llOptions);
        TestServer.await(() -> options.getChildCount() == 2);
        // The title text starts with a space and the question type before the question itself.
        assertEquals(" 单选题 青霉素过敏者能否使用阿莫西林？", text(faq.getWindow().getDecorView(), R.id.textQuestionTitle));
        assertEquals("B", text(options.getChildAt(1), R.id.textSerial));
        View submit = faq.findViewById(R.id.btnSubmit);
        // Submit stays disabled until an option is chosen.
        assertTrue(!submit.isEnabled());

        // Option A is wrong for this question and B is right, so both get status marks after
        // submitting.
        options.getChildAt(0).performClick();
        assertTrue(submit.isEnabled());
        assertTrue(!faq.findViewById(R.id.textAnalysis).isShown());
        LayoutShapesTest.tap(faq, submit);
        // Submit is hidden only once the server has answered.
        TestServer.await(() -> submit.getVisibility() == View.GONE);
        // The chosen wrong option and the right one are marked; the analysis and "next" show, "previous" does not.
        assertEquals(View.VISIBLE, options.getChildAt(0).findViewById(R.id.icStatus).getVisibility());
        assertEquals(View.VISIBLE, options.getChildAt(1).findViewById(R.id.icStatus).getVisibility());
        assertEquals("阿莫西林属青霉素类，青霉素过敏者禁用。", text(faq.getWindow().getDecorView(), R.id.textAnalysis));
        assertEquals(View.VISIBLE, faq.findViewById(R.id.rlAnalysis).getVisibility());
        assertEquals(View.VISIBLE, faq.findViewById(R.id.btn_next_question).getVisibility());
        assertEquals(View.GONE, faq.findViewById(R.id.btn_previous_question).getVisibility());

        // Going back returns RESULT_OK with the question id, the result that lets the list mark
        // the row 已答.
        faq.onBackPressed();
        assertEquals(Activity.RESULT_OK, shadowOf(faq).getResultCode());
        assertEquals("1", shadowOf(faq).getResultIntent().getStringExtra("id"));
    }

    @Test
    public void anotherQuestionOpenedOnTopIsLoaded() {
        ActivityController<FaqActivity> controller = Robolectric.buildActivity(FaqActivity.class,
                FaqActivity.Companion.createIntent(DrugrefApplication.Instance, "1")).setup();
        FaqActivity faq = controller.get();
        LinearLayout options = faq.findViewById(R.id.llOptions);
        TestServer.await(() -> options.getChildCount() == 2);
        options.getChildAt(0).performClick();
        LayoutShapesTest.tap(faq, faq.findViewById(R.id.btnSubmit));
        TestServer.await(() -> faq.findViewById(R.id.btnSubmit).getVisibility() == View.GONE);

        // The screen is singleTop: a link to another question while it is on top reaches onNewIntent.
        controller.newIntent(FaqActivity.Companion.createIntent(DrugrefApplication.Instance, "2"));
        TestServer.await(() -> options.getChildCount() == 3);
        assertEquals(" 多选题 下列哪些药物属于β-内酰胺类抗菌药物？", text(faq.getWindow().getDecorView(), R.id.textQuestionTitle));
        assertEquals(View.VISIBLE, faq.findViewById(R.id.btnSubmit).getVisibility());
        assertEquals(View.GONE, faq.findViewById(R.id.rlAnalysis).getVisibility());
    }

    @Test
    public void shareBeforeTheQuestionArrivesDoesNothing() {
        FaqActivity faq = Robolectric.buildActivity(FaqActivity.class,
                FaqActivity.Companion.createIntent(DrugrefApplication.Instance, "1")).setup().get();
        LinearLayout options = faq.findViewById(R.id.llOptions);
        // Nothing has loaded yet, so share has no content and shows no dialog.
        assertEquals(0, options.getChildCount());   // the question's answer has not arrived yet
        shadowOf(faq).clickMenuItem(R.id.share);
        assertNull(ShadowDialog.getLatestDialog());
        TestServer.await(() -> options.getChildCount() == 2);
        shadowOf(faq).clickMenuItem(R.id.share);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void shareAfterNextSharesTheNextQuestion() {
        FaqActivity faq = Robolectric.buildActivity(FaqActivity.class,
                FaqActivity.Companion.createIntent(DrugrefApplication.Instance, "1")).setup().get();
        LinearLayout options = faq.findViewById(R.id.llOptions);
        TestServer.await(() -> options.getChildCount() == 2);
        shadowOf(faq).clickMenuItem(R.id.share);
        // The share content follows the question currently shown.
        assertEquals("青霉素过敏者能否使用阿莫西林？", faq.getShareContent().title);
        ShadowDialog.getLatestDialog().dismiss();

        options.getChildAt(0).performClick();
        View submit = faq.findViewById(R.id.btnSubmit);
        LayoutShapesTest.tap(faq, submit);
        TestServer.await(() -> submit.getVisibility() == View.GONE);
        // Next loads question 2, which has three options; sharing then uses its title and its own
        // URL.
        LayoutShapesTest.tap(faq, faq.findViewById(R.id.btn_next_question));
        TestServer.await(() -> options.getChildCount() == 3);
        shadowOf(faq).clickMenuItem(R.id.share);
        assertEquals("下列哪些药物属于β-内酰胺类抗菌药物？", faq.getShareContent().title);
        assertEquals("https://m.vendor.example/drug/q/2", faq.getShareContent().url);
    }

    @Test
    public void missingIdClosesWithMessage() {
        // An Intent without an id makes the screen finish during setup, so the toast can be read
        // at once.
        FaqActivity faq = Robolectric.buildActivity(FaqActivity.class, new Intent()).setup().get();
        assertTrue(faq.isFinishing());
        assertEquals("问题不存在", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void deepLinkQOpensTheQuestion() {
        // Past the first-run promo pages, a launch with a link routes it.
        DrugrefApplication.configPrefs.edit().putBoolean("is_frist_open_version_30", true).commit();
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("https://m.vendor.example/drug/q?mw_mlink_k=q&id=2"));
        LoadingBannerActivity launcher = Robolectric.buildActivity(LoadingBannerActivity.class, link).setup().get();
        Intent started = shadowOf(launcher).getNextStartedActivity();
        // The launcher can start more than one activity, so Intents are taken until the
        // FaqActivity one; if none is found the loop ends on null and the test fails.
        while (started != null && !FaqActivity.class.getName().equals(started.getComponent().getClassName())) {
            started = shadowOf(launcher).getNextStartedActivity();
        }
        assertEquals("2", started.getStringExtra("id"));
    }

    @Test
    public void collectedQuestionShowsInFavourites() throws Exception {
        FaqActivity faq = Robolectric.buildActivity(FaqActivity.class,
                FaqActivity.Companion.createIntent(DrugrefApplication.Instance, "2")).setup().get();
        LinearLayout options = faq.findViewById(R.id.llOptions);
        TestServer.await(() -> options.getChildCount() == 3);
        // Collecting goes to the server, so the test waits for the success toast.
        shadowOf(faq).clickMenuItem(R.id.collect);
        TestServer.await(() -> "操作成功".equals(ShadowToast.getTextOfLatestToast()));

        FavActivity fav = Robolectric.setupActivity(FavActivity.class);
        // Choosing the 用药问答 category of favourites lists the collected question by its title.
        Screen.tap(Screen.await(fav, "用药问答"));
        Screen.await(fav, "下列哪些药物属于β-内酰胺类抗菌药物？");
    }
}
