package com.ky.medical.reference;

import android.content.Intent;

import com.ky.medical.reference.activity.MainTabsActivity;
import com.ky.medical.reference.activity.NewsListActivity;
import com.ky.medical.reference.clinical.ClinicPathsActivity;
import com.ky.medical.reference.home.activity.DrugDataUpdateActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.network.ServerMap;

/** What the lists show when the answer is empty or fails, and the news kept for a start without the server. */
@RunWith(RobolectricTestRunner.class)
public class ListsTest {

    @Before
    public void server() {
        TestServer.start();
    }

    /** Runs the screens while the server cannot be reached. */
    private static void offline(Runnable screens) {
        String server = System.getProperty(ServerMap.PROPERTY);
        System.setProperty(ServerMap.PROPERTY, "http://127.0.0.1:1");
        try {
            screens.run();
        } finally {
            System.setProperty(ServerMap.PROPERTY, server);
        }
    }

    // an empty answer shows the list's empty view; a failure with nothing to show, the retry view
    @Test
    public void emptyAnswerShowsTheEmptyViewAndFailureTheRetryView() {
        Screen.await(Robolectric.buildActivity(ClinicPathsActivity.class, new Intent().putExtra("branchId", 3)).setup().get(),
                "暂无内容,请重试");
        offline(() -> {
            NewsListActivity news = Robolectric.setupActivity(NewsListActivity.class);
            Screen.tap(Screen.await(news, "药物警讯"));
            Screen.await(news, "网络错误,点击重试");
            Screen.await(Robolectric.setupActivity(DrugDataUpdateActivity.class), "暂无结果");
        });
    }

    // the first page of the home tab's news and of the first news channel is kept, and a later start without the server shows it
    @Test
    public void laterStartWithoutTheServerShowsTheKeptNews() {
        Screen.await(Robolectric.setupActivity(MainTabsActivity.class), "抗菌药物合理使用要点");
        Screen.await(Robolectric.setupActivity(NewsListActivity.class), "华法林与常用药合用的出血警示");
        offline(() -> {
            Screen.await(Robolectric.setupActivity(MainTabsActivity.class), "抗菌药物合理使用要点");
            Screen.await(Robolectric.setupActivity(NewsListActivity.class), "华法林与常用药合用的出血警示");
        });
    }
}
