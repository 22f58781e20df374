/*
 * A clickable text span that opens ViewWebActivity with its title and url as extras, and draws the
 * linked text in the app's main color with no underline.
 */
package app.common;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.ky.medical.reference.R;
import com.ky.medical.reference.home.activity.ViewWebActivity;

public class LinkSpan extends ClickableSpan {

    public final String url;
    public final String title;
    public final Context context;

    public LinkSpan(Context context, String url, String title) {
        this.url = url;
        this.title = title;
        this.context = context;
    }

    @Override
    public void onClick(View widget) {

        Intent intent = new Intent(context, ViewWebActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        // The keys "title" and "url" must match what ViewWebActivity reads from its extras.
        bundle.putString("url", url);
        intent.putExtras(bundle);
        context.startActivity(intent);

    }

    @Override
    public void updateDrawState(TextPaint ds) {

        super.updateDrawState(ds);
        // super applies the default link styling first, so these two calls override its underline
        // and color.
        ds.setUnderlineText(false);
        ds.setColor(context.getResources().getColor(R.color.main_color));
    }
}
