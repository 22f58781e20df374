package drug.model;

import bk.m0_2;
import fp.d_2;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds no state. Each builder makes a new JSONObject, so the shared instance can be used from any
 * thread.
 */
public final class DrugSearchJson {
    @d_2
    public static final DrugSearchJson INSTANCE = new DrugSearchJson();

    @d_2
    public final String buildHistoryLogJson(@d_2 String drugName) {
        try {
            m0_2.p(drugName, "drugName");
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("whetherHistoryLog", "\u662f");
            jsonObject.put("drugName", drugName);
            String json = jsonObject.toString();
            m0_2.o(json, "toString(...)");
            return json;
        } catch (Throwable thrown) {
            // rethrowUnchecked always throws. The throw here only satisfies the compiler, and a
            // JSONException reaches the caller unchanged.
            throw rethrowUnchecked(thrown);
        }
    }

    @d_2
    public final String buildSearchResultJson(@d_2 DrugItem result, @d_2 String keyword) {
        try {
            m0_2.p(result, "result");
            m0_2.p(keyword, "keyword");
            JSONObject jsonObject = new JSONObject();
            String type = result.getType();
            String name = result.getName();
            jsonObject.put("drugType", type);
            jsonObject.put("drugTypeName", name);
            // searchResult takes a different fixed value in buildNoResultJson, so readers can tell
            // a hit from a miss.
            jsonObject.put("searchResult", "\u662f");
            jsonObject.put("searchText", keyword);
            // The dosage key is present only for DosageItem results. Other items leave it out.
            if (result instanceof DosageItem) {
                jsonObject.put("dosage", ((DosageItem) result).getDosageText());
            }
            String json = jsonObject.toString();
            m0_2.o(json, "toString(...)");
            return json;
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    @d_2
    public final String buildNoResultJson(@d_2 String keywords) throws JSONException {
        m0_2.p(keywords, "keywords");
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("searchResult", "\u5426");
        jsonObject.put("searchText", keywords);
        String json = jsonObject.toString();
        m0_2.o(json, "toString(...)");
        return json;
    }

    // Lets checked exceptions such as JSONException pass without a throws clause
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
