/*
 * Builds three kinds of JSON strings from search input: a history-log entry, a matched result and
 * a no-result record. Each method fills a fresh JSONObject and returns its toString. The single
 * INSTANCE holds no state, so calls are independent. A null argument makes Intrinsics throw before
 * any JSON is built; the first two methods pass JSONException on through rethrowUnchecked, while
 * the last declares it.
 */
package drug.model;

import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;

import org.json.JSONException;
import org.json.JSONObject;

public final class DrugSearchJson {
    @NotNull
    public static final DrugSearchJson INSTANCE = new DrugSearchJson();

    @NotNull
    public final String buildHistoryLogJson(@NotNull String drugName) {
        try {
            Intrinsics.checkNotNullParameter(drugName, "drugName");
            JSONObject jsonObject = new JSONObject();
            // The same marker value is stored under searchResult in buildSearchResultJson;
            // buildNoResultJson stores a different one.
            jsonObject.put("whetherHistoryLog", "\u662f");
            jsonObject.put("drugName", drugName);
            String json = jsonObject.toString();
            Intrinsics.checkNotNullExpressionValue(json, "toString(...)");
            return json;
        } catch (Throwable thrown) {
            // rethrowUnchecked never returns; the throw keyword only tells the compiler this
            // branch ends, and the caller receives the original exception unchanged.
            throw rethrowUnchecked(thrown);
        }
    }

    @NotNull
    public final String buildSearchResultJson(@NotNull DrugItem2 result, @NotNull String keyword) {
        try {
            Intrinsics.checkNotNullParameter(result, "result");
            Intrinsics.checkNotNullParameter(keyword, "keyword");
            JSONObject jsonObject = new JSONObject();
            String type = result.getType();
            String name = result.getName();
            jsonObject.put("drugType", type);
            jsonObject.put("drugTypeName", name);
            jsonObject.put("searchResult", "\u662f");
            jsonObject.put("searchText", keyword);
            // Only DosageItem results get a dosage key; any other DrugItem2 yields just the four
            // keys above.
            if (result instanceof DosageItem) {
                jsonObject.put("dosage", ((DosageItem) result).getDosageText());
            }
            String json = jsonObject.toString();
            Intrinsics.checkNotNullExpressionValue(json, "toString(...)");
            return json;
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    @NotNull
    public final String buildNoResultJson(@NotNull String keywords) throws JSONException {
        Intrinsics.checkNotNullParameter(keywords, "keywords");
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("searchResult", "\u5426");
        jsonObject.put("searchText", keywords);
        String json = jsonObject.toString();
        Intrinsics.checkNotNullExpressionValue(json, "toString(...)");
        return json;
    }

    // Lets checked exceptions such as JSONException pass without a throws clause
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // Generic casts are erased, so nothing is checked here at run time and the original
        // throwable, checked or not, propagates as is.
        throw (T) thrown;
    }
}
