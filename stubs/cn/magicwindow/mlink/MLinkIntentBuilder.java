// Small replacement of MagicWindow mLink's MLinkIntentBuilder: starts the target activity with the link parameters as extras.
package cn.magicwindow.mlink;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import java.util.Map;

public class MLinkIntentBuilder {

    public static void buildIntent(Map<String, String> paramMap, Context context, Class<?> target) {
        Intent intent = new Intent(context, target);
        if (paramMap != null) {
            for (Map.Entry<String, String> e : paramMap.entrySet()) intent.putExtra(e.getKey(), e.getValue());
        }
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
