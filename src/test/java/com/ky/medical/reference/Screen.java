package com.ky.medical.reference;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

/** What a user sees: the screen laid out at 720x1280 and the text shown on it. */
public final class Screen {

    private Screen() {
    }

    /** Lays the screen out at 720x1280 and returns the text view showing text (within the screen), or null. */
    public static TextView shown(Activity activity, String text) {
        return find(layOut(activity.getWindow().getDecorView()), text);
    }

    /** Waits (running the main looper and its clock, so that answers arrive and pages scroll) until the screen shows text. */
    public static TextView await(Activity activity, String text) {
        long end = System.currentTimeMillis() + 10_000;
        TextView found;
        while ((found = shown(activity, text)) == null) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("not on screen: " + text);
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        return found;
    }

    /** Taps the row (of a list) or the clickable view that shows this text, as a finger on it would. */
    public static void tap(View shown) {
        layOut(shown.getRootView());
        if (!onScreen(shown)) {
            throw new AssertionError("not on screen: " + shown);
        }
        View view = shown;
        while (view.getParent() instanceof View && !(view.getParent() instanceof AdapterView)
                && !(view.getParent() instanceof RecyclerView) && !view.isClickable()) {
            view = (View) view.getParent();
        }
        if (view.getParent() instanceof AdapterView) {
            AdapterView<?> list = (AdapterView<?>) view.getParent();
            list.performItemClick(view, list.getPositionForView(view), 0);
        } else {
            view.performClick();
        }
    }

    /** Shown, with some of it inside every parent up to the 720x1280 screen (lists and pagers scroll their children). */
    private static boolean onScreen(View view) {
        Rect rect = new Rect(0, 0, view.getWidth(), view.getHeight());
        for (View child = view; child.isShown() && !rect.isEmpty(); child = (View) child.getParent()) {
            if (!(child.getParent() instanceof View)) {
                return true;
            }
            View parent = (View) child.getParent();
            rect.offset(child.getLeft() - parent.getScrollX(), child.getTop() - parent.getScrollY());
            if (!rect.intersect(0, 0, parent.getWidth(), parent.getHeight())) {
                return false;
            }
        }
        return false;
    }

    /** Lays the window out at 720x1280 and draws a frame (drawing moves pages and lists that scroll). */
    private static View layOut(View root) {
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 720, 1280);
        root.draw(new Canvas(Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888)));
        return root;
    }

    private static TextView find(View view, String text) {
        if (!view.isShown()) {
            return null;
        }
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text) && onScreen(view)) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
