package com.ky.medical.reference;

import android.content.Intent;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.webkit.JsPromptResult;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.quick.jsbridge.bean.QuickBean;
import com.quick.jsbridge.view.QuickWebLoader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowWebView;

import app.binding2.NbStyle1Binding;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class BindingsTest {

    /** Bindings no built screen uses, whose layout follows the screen that disagrees with them. */
    private static final List<String> UNUSED = Arrays.asList(
            "app.binding.ViewImageBinding",                    // root FrameLayout; app.binding3's twin and the screens: LinearLayout
            "app.binding3.SearchKnowledgeSonSpecialBinding",   // scroll_view: the adapters use knowledge.widget.MyHorizontalScrollTabView
            "app.binding3.CorFactoryErrorBinding",             // button: the form's one submit is include_top's TextView
            "app.binding3.MoreAppBinding",                     // header: the screen's setTopTitle writes include_top's title
            "app.binding3.CorporationListBinding");            // header: app_header, where the list screen writes include_top's title

    // every view binding inflates its layout and finds each view it binds ("Missing required view" otherwise)
    @Test
    public void everyBindingInflatesItsLayoutAndFindsItsViews() throws Exception {
        ActivityController<AppCompatActivity> screen = Robolectric.buildActivity(AppCompatActivity.class);
        screen.get().setTheme(R.style.AppTheme);  // widgets measure the screen through their activity
        AppCompatActivity context = screen.setup().get();
        LayoutInflater inflater = LayoutInflater.from(context);
        List<String> failures = new ArrayList<>();
        int bindings = 0;
        for (String pkg : new String[]{"app/binding", "app/binding2", "app/binding3"}) {
            for (String file : new File(getClass().getClassLoader().getResource(pkg).toURI()).list()) {
                if (!file.endsWith(".class") || file.contains("$")) {
                    continue;
                }
                Class<?> c = Class.forName(pkg.replace('/', '.') + "." + file.substring(0, file.length() - 6));
                bindings++;
                if (UNUSED.contains(c.getName())) {
                    continue;
                }
                try {
                    try {
                        c.getMethod("inflate", LayoutInflater.class).invoke(null, inflater);
                    } catch (NoSuchMethodException merge) {  // a <merge> layout inflates into its parent
                        c.getMethod("inflate", LayoutInflater.class, ViewGroup.class).invoke(null, inflater, new FrameLayout(context));
                    }
                } catch (InvocationTargetException e) {
                    Throwable cause = e;
                    while (cause.getCause() != null) {
                        cause = cause.getCause();
                    }
                    failures.add(c.getName() + ": " + cause);
                }
            }
        }
        assertTrue(bindings > 500);
        assertEquals("", String.join("\n", failures));
    }

    // the web container loads a page of the server and answers a bridge call the page makes through prompt()
    @Test
    public void webContainerLoadsAPageAndAnswersABridgeCall() {
        String url = TestServer.start().url() + "/activity/vip.html";
        QuickWebLoader loader = Robolectric.buildActivity(QuickWebLoader.class,
                new Intent(RuntimeEnvironment.getApplication(), QuickWebLoader.class).putExtra("bean", new QuickBean(url))).setup().get();
        WebView web = loader.fragment.getQuickWebView();
        ShadowWebView shadow = shadowOf(web);
        assertEquals(url, shadow.getLastLoadedUrl());
        shadow.getWebViewClient().onPageStarted(web, url, null);  // an ordinary page stays in the container
        shadow.getWebViewClient().onPageFinished(web, url);
        assertTrue(!loader.isFinishing());

        // the page's JSBridge.callHandler sends prompt("QuickHybridJSBridge://module:port/method?{json}")
        JsPromptResult result = new JsPromptResult(r -> { });
        assertTrue(shadow.getWebChromeClient().onJsPrompt(web, url, "QuickHybridJSBridge://share:7/jumpDorvebexShop?{}", "", result));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("view_web", shadowOf(loader).getNextStartedActivity().getAction());
        assertEquals("javascript:JSBridge._handleMessageFromNative({\"responseId\":\"7\",\"responseData\":{\"code\":1,\"msg\":\"\",\"result\":{}}})",
                shadow.getLastLoadedUrl());

        // an unknown method is answered with a failure under the caller's port
        shadow.getWebChromeClient().onJsPrompt(web, url, "QuickHybridJSBridge://share:8/noSuchCall?{}", "", result);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shadow.getLastLoadedUrl().contains("{\"responseId\":\"8\",\"responseData\":{\"code\":0,\"msg\":\"未找到方法：noSuchCall\""));

        // at 720x1280 the page fills the screen under the bar (a WebView here keeps no frame: its measure counts), whose 返回 closes it
        NbStyle1Binding bar = loader.getPageControl().getNbBar().getViewHolder();
        LayoutShapesTest.layOut(loader.getWindow().getDecorView());
        assertTrue(web.getMeasuredHeight() > 1000);
        assertEquals(1280, bar.getRoot().getHeight() + web.getMeasuredHeight());
        assertEquals("返回", bar.leftText1.getText().toString());
        LayoutShapesTest.tap(loader, bar.leftText1);
        assertTrue(loader.isFinishing());
    }
}
