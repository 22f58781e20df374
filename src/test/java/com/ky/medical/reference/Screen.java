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
        long end = System.currentTimeMillis() + 30_000;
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

    /**
     * The shown views of a laid-out part (a list row, say) that carry no word: texts left empty, pictures without a
     * drawable, bare views (lines). Empty means the part shows nothing blank.
     */
    public static java.util.List<View> blanks(View part) {
        java.util.List<View> out = new java.util.ArrayList<>();
        if (!part.isShown() || part.getWidth() == 0 || part.getHeight() == 0) {
            return out;
        }
        if (part instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) part).getChildCount(); i++) {
                out.addAll(blanks(((ViewGroup) part).getChildAt(i)));
            }
        } else if (part instanceof TextView ? ((TextView) part).length() == 0 : !(part instanceof android.widget.ImageView)
                || ((android.widget.ImageView) part).getDrawable() == null && part.getBackground() == null) {
            out.add(part);
        }
        return out;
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

    /**
     * Lays a dialog's or popup's window out at 720x1280 and reads it from top to bottom, left to right: the texts (an
     * empty field's hint) and the descriptions of its pictures, "?" for a blank text or picture. The words must stand
     * on a background of their own (the dialogs' windows are transparent).
     */
    public static String window(View window) {
        for (int frame = 0; frame < 50 && !window.isAttachedToWindow(); frame++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));   // a window just shown is attached at the next frame
        }
        layOut(window);
        java.util.List<View> seen = new java.util.ArrayList<>();
        read(window, seen);
        seen.sort(java.util.Comparator.comparingInt((View v) -> at(v)[1]).thenComparingInt(v -> at(v)[0]));
        StringBuilder words = new StringBuilder();
        for (View view : seen) {
            CharSequence word = view instanceof TextView ? (((TextView) view).length() > 0 ? ((TextView) view).getText() : ((TextView) view).getHint())
                    : ((android.widget.ImageView) view).getDrawable() == null ? null : view.getContentDescription();
            words.append(words.length() > 0 ? " " : "").append(word == null || word.length() == 0 ? "?" : word);
            View back = view;
            while (back != null && (back.getBackground() == null || back.getBackground().getOpacity() == android.graphics.PixelFormat.TRANSPARENT)) {
                back = back.getParent() instanceof View ? (View) back.getParent() : null;
            }
            if (back == null) {
                throw new AssertionError("no background under " + word);
            }
        }
        return words.toString();
    }

    private static void read(View view, java.util.List<View> seen) {
        if (!view.isShown() || view.getHeight() == 0 || at(view)[1] < 0 || at(view)[1] >= 1280) {
            return;
        }
        if (view instanceof TextView || view instanceof android.widget.ImageView
                && (((android.widget.ImageView) view).getDrawable() == null || view.getContentDescription() != null)) {
            seen.add(view);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            read(((ViewGroup) view).getChildAt(i), seen);
        }
    }

    private static int[] at(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        return at;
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
