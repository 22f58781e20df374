// A small replacement of the app's own servers: the endpoints of LocalServer, each computed from the request over data.json.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;
import java.util.function.Function;
import java.util.function.Predicate;

import server.LocalServer.Req;

/**
 * The paths the app calls, keyed by the path after the host (hosts vary between the app's files, the
 * paths do not). Answer shapes follow what the app's callers read: E1 {err_msg, success_msg,
 * result_code, data | data_list}, E2 {success, msg, data}, VIP {code, error_msg, data}, promotion
 * {error, data}; the drug-detail family is encrypted (LocalServer.encrypt).
 */
final class Routes {

    private final LocalServer server;
    private final JsonObject data;
    /**
     * Maps the path after the host to its handler. on() puts into it, so a path registered twice
     * keeps the later handler. Only the constructor fills it; answer() reads it.
     */
    private final Map<String, Function<Req, Object>> routes = new LinkedHashMap<>();

    /** In-memory state: accounts (data file users plus registrations), tokens, favourites, visits, comments. */
    private final Map<String, JsonObject> users = new ConcurrentHashMap<>();
    /**
     * Maps a token to a user id. login() adds a fresh token on every sign-in and none is ever
     * removed, so each earlier token of a user keeps working. userOf() resolves requests through
     * this map.
     */
    private final Map<String, String> tokens = new ConcurrentHashMap<>();
    /**
     * Maps a device id to the user who last signed in from it (login() overwrites it). The
     * joint-login routes read it to sign that user in again without a password.
     */
    private final Map<String, String> deviceUsers = new ConcurrentHashMap<>();
    /**
     * Maps a user id to resource id to favourite record, in insertion order. The question routes
     * reuse the map under the key "q" + user id, which keeps question collections apart from the
     * same user's resource favourites.
     */
    private final Map<String, Map<String, JsonObject>> favourites = new ConcurrentHashMap<>();
    /**
     * Maps a user id to visit records. v2/visitLog/add inserts at index 0, so each list runs
     * newest first.
     */
    private final Map<String, List<JsonObject>> visits = new ConcurrentHashMap<>();
    /**
     * Holds the data file's comments plus those added since. The list is synchronized, and routes
     * that iterate it hold its lock, as a synchronizedList needs for iteration.
     */
    private final List<JsonObject> comments = Collections.synchronizedList(new ArrayList<JsonObject>());
    /**
     * Collects feedback, error reports, grade choices and text-message requests, appended through
     * keep().
     */
    private final List<JsonObject> reports = Collections.synchronizedList(new ArrayList<JsonObject>());
    /** Drug photos: the data file's and those uploaded since. */
    private final List<JsonObject> images = Collections.synchronizedList(new ArrayList<JsonObject>());
    /**
     * One counter supplies every new id: users, favourites, comments, photos, avatar names, share
     * logs and statistics ids. incrementAndGet makes the first id handed out 100001, and no two
     * ids are alike across threads.
     */
    private final AtomicLong ids = new AtomicLong(100000);
    /** Question ids each user has answered (add_drug_question_log), shown as is_answered "Y". */
    private final Map<String, Set<String>> answered = new ConcurrentHashMap<>();
    /** Push switches each user has set (switch_key → switch_flg); unset switches are on. */
    private final Map<String, Map<String, Integer>> switches = new ConcurrentHashMap<>();

    /**
     * Builds the state and the route table. Data-file users, comments and photos are deep-copied,
     * so edits (password changes, profile edits, likes, photo deletions) change the copies and
     * leave data untouched. The registration order matters: mr() runs before emr(), which looks up
     * message/statement, statistics/online-time and message/support, and interactions() runs
     * before antibacterial(), whose handlers replace the empty ones registered earlier.
     */
    Routes(LocalServer server) {
        this.server = server;
        this.data = server.data;
        for (JsonElement u : LocalServer.array(data, "users")) {
            JsonObject user = u.getAsJsonObject().deepCopy();
            // Accounts are keyed by user_id; if two data-file users share an id, only the later
            // one is kept.
            users.put(s(user, "user_id"), user);
        }
        for (JsonElement c : LocalServer.array(data, "comments")) {
            comments.add(c.getAsJsonObject().deepCopy());
        }
        for (JsonElement i : LocalServer.array(data, "drugImages")) {
            images.add(i.getAsJsonObject().deepCopy());
        }
        startup();
        search();
        detail();
        userUploads();
        interactions();
        account();
        favouritesAndNews();
        membership();
        questions();
        knowledge();
        antibacterial();
        mr();
        emr();
        emrPages();
        expandData();
        images();
    }

    /**
     * Finds the handler in three tries: the exact path, then the path without a leading "api/",
     * then the path cut after its last slash. For "qa/common/tk12" the third try looks up
     * "qa/common/". Null means no route, which LocalServer turns into a 404; an exception thrown
     * by a handler becomes a 500 there.
     */
    Object answer(Req req) {
        Function<Req, Object> route = routes.get(req.path);
        if (route == null && req.path.startsWith("api/")) {
            route = routes.get(req.path.substring(4));
        }
        // The third try uses the path as received, so "api/a/b" falls back to "api/a/", not "a/".
        if (route == null && req.path.lastIndexOf('/') > 0) {
            // a page whose last path segment is a value (qa/common/<token>): the route of its prefix, kept with the slash
            route = routes.get(req.path.substring(0, req.path.lastIndexOf('/') + 1));
        }
        return route == null ? null : route.apply(req);
    }

    /**
     * Registers one handler under every path given; a path registered again replaces its earlier
     * handler.
     */
    private void on(Function<Req, Object> route, String... paths) {
        for (String path : paths) {
            routes.put(path, route);
        }
    }

    // ---------------------------------------------------------------- start, update, statistics

    private void startup() {
        // update check: a newer version than the one the app sends (version_code) is offered
        on(r -> {
            // latestVersion must be in the data file with ver_code, force, title, msg and url;
            // without it the handler throws and the request gets a 500.
            JsonObject v = data.getAsJsonObject("latestVersion");
            // A missing or non-numeric version_code counts as 0. With ver_code 7, version_code 5
            // gives update "1" plus the data file's force, title, msg and url; version_code 7 or
            // more gives "0" and empty texts.
            boolean newer = r.i("version_code", 0) < v.get("ver_code").getAsInt();
            return obj("update", newer ? "1" : "0", "force", newer ? v.get("force").getAsString() : "0",
                    "title", newer ? v.get("title").getAsString() : "", "msg", newer ? v.get("msg").getAsString() : "",
                    "url", newer ? v.get("url").getAsString() : "", "ver_code", v.get("ver_code").getAsInt(), "err_msg", "",
                    "is_manual", "0");
        }, "mapi/getinfo_and.php", "mapi/getinfo.php");
        // Logging and push-registration calls are each acknowledged with the same E1 success, and
        // nothing is kept.
        on(r -> obj("err_msg", "", "success_msg", true), "app/start.php", "apppush/add_delivery_log.php",
                "apppush/add_open_log.php", "apppush/add_push_info.php", "auth/user_access_app", "user/user_location.php",
                "log/share/add", "helpcenter/report.php");
        // error reports and feedback on drug inserts: kept in memory, an empty text is refused
        on(r -> r.p("content").trim().isEmpty() ? failure("反馈内容不能为空")
                : keep(reports, obj("type", r.p("type"), "user_id", r.p("user_id"), "content", r.p("content")), obj("err_msg", "", "success_msg", "反馈成功")),
                "helpcenter/addfeedback2.php", "mapi/feedback.php");
        // The text is msg, or data when msg is empty. Blank text is refused, and the answer
        // carries the reason under both msg and message.
        on(r -> {
            String text = r.p("msg").isEmpty() ? r.p("data") : r.p("msg");
            return text.trim().isEmpty() ? obj("success", false, "msg", "纠错内容不能为空", "message", "纠错内容不能为空")
                    : keep(reports, obj("type", "error", "id", r.p("id"), "content", text, "contact", r.p("contact")), obj("success", true, "msg", "", "message", ""));
        }, "mobile/addErrorInfo.do");
        // Drug information sent by a user; this path takes userId in camel case, unlike the
        // feedback routes' user_id.
        on(r -> r.p("content").trim().isEmpty() ? obj("success", false, "msg", "内容不能为空")
                : keep(reports, obj("type", "drug", "user_id", r.p("userId"), "content", r.p("content")), obj("success", true, "msg", "")),
                "mobile/addDrugInfo.do");
        // The app status is always 0.
        on(r -> success(new JsonPrimitive(0)), "mobile/checkAppStatus.do");
        // The data is always an empty object, so no data update is ever described.
        on(r -> success(new JsonObject()), "mobile/dataUpdate.do");
        // Statistics and logging calls are acknowledged in the E2 shape and not recorded.
        on(r -> obj("success", true, "msg", ""), "mobile/stat.do", "mobile/activate.do", "mobile/searchLog.do",
                "drug/drugWeightService.do", "addResultClickHistory.do");
        // Each call draws a new id from the shared counter; the history itself is not stored.
        on(r -> success(obj("searchHistoryInfo", obj("id", ids.incrementAndGet()))), "addSearchHistory.do");
        // Splits the hot keywords by is_hot "1" into hot and no_hot. i counts every keyword, so id
        // and sort are positions across both lists: with three keywords where the second is not
        // hot, hot gets ids 1 and 3 and no_hot gets id 2.
        on(r -> {
            JsonArray hot = new JsonArray();
            JsonArray noHot = new JsonArray();
            int i = 0;
            for (JsonElement k : LocalServer.array(data, "hotKeywords")) {
                JsonObject o = k.getAsJsonObject();
                JsonObject bean = obj("id", ++i, "keyword", s(o, "keyword"), "app_type", "drug", "is_hot", s(o, "is_hot"),
                        "sort", i, "redirect", "");
                ("1".equals(s(o, "is_hot")) ? hot : noHot).add(bean);
            }
            return obj("result_code", "0", "err_msg", "", "success_msg", "", "data_list", obj("hot", hot, "no_hot", noHot));
        }, "search/hot_keyword.php");
        // Lists every drug whose instructionsType is "cn", unpaged, in data-file order.
        on(r -> {
            JsonArray list = new JsonArray();
            for (JsonElement d : drugs(x -> "cn".equals(s(x, "instructionsType")))) {
                JsonObject o = d.getAsJsonObject();
                list.add(obj("id", s(o, "detailId"), "name", s(o, "tradeName"), "generalName", s(o, "genericName"), "generalId", s(o, "generalId")));
            }
            return success(list);
        }, "mobile/hotDrugs.do");
        // the callers read a non-empty "error" as a failure; the ads of the place, `number` from `start`
        on(r -> obj("error", "", "data", slice(filter(LocalServer.array(data, "ads"), a -> r.p("place").equals(s(a, "place"))),
                Math.max(0, r.i("start", 0)), Math.max(1, r.i("number", 20)))), "adlist", "promotion-api/adlist");
        // Ad clicks, shows and logs are acknowledged without being counted.
        on(r -> obj("error", ""), "adclick", "adshow", "addlog", "promotion-api/adclick", "promotion-api/adshow");
        // No ad tags are ever returned.
        on(r -> obj("success_msg", "success", "data", new JsonArray()), "adcms/api/tag/get", "adcms/api/tag/getall");
    }

    // ---------------------------------------------------------------- search and categories

    private void search() {
        // The keyword is trimmed and lowercased, so matching ignores case except where a field
        // (pinyin) is compared as stored. limit and page are raised to at least 1.
        on(r -> {
            String kw = r.p("keyword").trim().toLowerCase();
            int type = r.i("type", 0);
            int limit = Math.max(1, r.i("limit", 20));
            int page = Math.max(1, r.i("page", 1));
            // type 0 is the overview, a few rows per section (the search page asks 10); a type-0 page of 20 (the
            // news-label list sends no type and reads items as a list) is the package inserts' page
            if (type == 0 && limit < 20) {
                // Each section gets <name>Num, the full number of matches, and <name>Items, its
                // first limit rows. With limit 10 and 25 matching inserts, instructionNum is 25
                // and instructionItems holds 10.
                JsonObject items = new JsonObject();
                section(items, "instruction", instructions(kw, "cn"), limit);
                section(items, "instructionFda", instructions(kw, "fda"), limit);
                section(items, "notice", notices(kw), limit);
                section(items, "indication", indicationNames(kw), limit);
                section(items, "parentDrug", parentDrugs(kw), limit);
                section(items, "drugCategoryTree", categoryItems(kw), limit);
                section(items, "indicationEntry", entries(kw), limit);
                section(items, "herbCrudeDrug", herbs(kw, "Z01"), limit);
                section(items, "herbFormulae", herbs(kw, "Z03"), limit);
                // Special columns match on the lowercased name only; an empty keyword matches
                // none.
                section(items, "drugSpecialColumn", filter(LocalServer.array(data, "specialColumns"), c -> !kw.isEmpty() && s(c, "name").toLowerCase().contains(kw)), limit);
                return success(obj("tipci", "", "items", items));
            }
            JsonArray all;
            // Types 0 and 1 give the "cn" inserts and type 10 the "fda" ones; type 3 wraps each
            // indication name as {name}. Type 7 and unknown types give an empty list, not an
            // error.
            switch (type) {
                case 0:
                case 1: all = instructions(kw, "cn"); break;
                case 2: all = notices(kw); break;
                case 3: all = new JsonArray();
                    for (JsonElement n : indicationNames(kw)) {
                        all.add(obj("name", n.getAsString()));
                    }
                    break;
                case 4: all = parentDrugs(kw); break;
                case 5: all = herbs(kw, "Z01"); break;
                case 6: all = herbs(kw, "Z03"); break;
                case 8: all = categoryItems(kw); break;
                case 9: all = entries(kw); break;
                case 10: all = instructions(kw, "fda"); break;
                default: all = new JsonArray();
            }
            // total counts all matches and items holds one page of them: page 2 with limit 20
            // gives rows 20 to 39.
            return success(obj("page", page, "total", all.size(), "items", page(all, page, limit)));
        }, "v2/search/drugNameListByNameAndIndicationsAndCorpration");

        // Suggestions come in this order, unpaged: inserts of any instructionsType, then
        // indication names, then indication entries. A row's name is "trade-generic", or the
        // generic name alone when there is no trade name.
        on(r -> {
            String kw = r.p("keyword").trim().toLowerCase();
            JsonArray items = new JsonArray();
            for (JsonElement d : instructions(kw, null)) {
                JsonObject o = d.getAsJsonObject();
                items.add(obj("name", s(o, "trademarkName").isEmpty() ? s(o, "genericName") : s(o, "trademarkName") + "-" + s(o, "genericName"),
                        "type", "drugDetail", "generalId", "", "detailId", s(o, "id"), "entryId", 0));
            }
            for (JsonElement n : indicationNames(kw)) {
                items.add(obj("name", n.getAsString(), "type", "indicationName", "generalId", "", "detailId", "", "entryId", 0));
            }
            for (JsonElement e : entries(kw)) {
                items.add(obj("name", s(e.getAsJsonObject(), "name"), "type", "indicationEntry", "generalId", "", "detailId", "",
                        "entryId", e.getAsJsonObject().get("entryId")));
            }
            // An empty keyword gives an empty list, which the helpers above already ensure by
            // matching nothing.
            return success(obj("items", kw.isEmpty() ? new JsonArray() : items));
        }, "v2/searchTip/drugNameSearch2IndicationAndTrade");

        // Lists matching drugs first. Only when type is 配伍禁忌 does it then add the matching
        // solvents of the incompatibility records, each once. The list is paged by start and
        // limit, not by page.
        on(r -> {
            String kw = r.p("keyword").trim().toLowerCase();
            JsonArray all = new JsonArray();
            for (JsonElement d : drugs(x -> !kw.isEmpty() && matches(x, kw))) {
                JsonObject o = d.getAsJsonObject();
                JsonArray ingredients = new JsonArray();
                ingredients.add(ingredientName(s(o, "ingredientId")));
                all.add(obj("dsDrugId", s(o, "detailId"), "generalId", s(o, "generalId"), "generic_name", s(o, "genericName"),
                        "trade_name", s(o, "tradeName"), "corporation", s(o, "corporationName"), "type", "drug",
                        "ingredients", ingredients));
            }
            Set<String> solvents = new LinkedHashSet<>();
            for (JsonElement e : LocalServer.array(data, "incompatibilities")) {
                String solvent = s(e.getAsJsonObject(), "solvent");
                // solvents.add is tested last, so only a solvent that passed the other tests is
                // counted as seen; a later record with the same solvent adds nothing.
                if ("配伍禁忌".equals(r.p("type")) && !kw.isEmpty() && solvent.toLowerCase().contains(kw) && solvents.add(solvent)) {
                    all.add(obj("dsDrugId", solvent, "generic_name", solvent, "type", "solventName"));
                }
            }
            int start = Math.max(0, r.i("start", 0));
            int limit = Math.max(1, r.i("limit", 20));
            JsonArray items = new JsonArray();
            // start 20 with limit 20 gives rows 20 to 39. A start past the end gives an empty
            // page, while total still counts every row.
            for (int i = start; i < all.size() && i < start + limit; i++) {
                items.add(all.get(i));
            }
            return success(obj("total", all.size(), "items", items));
        }, "v2/searchTip/searchSuggest4Check");

        on(r -> {
            String kw = r.p("keyword").trim();
            // The keyword is only trimmed, and it must equal one of a drug's indication names
            // exactly (List.contains), not merely appear in one.
            JsonArray all = drugItems(drugs(x -> !kw.isEmpty() && indicationsOf(x).contains(kw)));
            int page = Math.max(1, r.i("page", 1));
            return success(obj("page", page, "items", page(all, page, Math.max(1, r.i("limit", 20)))));
        }, "drugListByIndication.do");

        on(r -> {
            // An unknown entryId is itself taken as the indication name, so a name sent as entryId
            // still finds drugs.
            JsonObject entry = first(LocalServer.array(data, "indicationEntries"), e -> s(e, "entryId").equals(r.p("entryId")));
            String name = entry == null ? r.p("entryId") : s(entry, "name");
            JsonArray items = drugItems(drugs(x -> indicationsOf(x).contains(name)));
            JsonArray groups = new JsonArray();
            // At most one group is ever built, so page 2 and later are always empty.
            if (items.size() > 0) {
                groups.add(obj("name", name, "tagList", new JsonArray(), "items", items));
            }
            return success(obj("entry", obj("name", name, "entryId", r.p("entryId")),
                    "items", page(groups, Math.max(1, r.i("page", 1)), Math.max(1, r.i("limit", 20)))));
        }, "v2/search/drugListByIndication");

        on(r -> {
            String kw = r.p("keyword").trim().toLowerCase();
            JsonArray items = new JsonArray();
            for (JsonElement d : drugs(x -> !kw.isEmpty() && matches(x, kw))) {
                items.add(obj("name", s(d.getAsJsonObject(), "genericName")));
            }
            // The answer is the encrypted JSON text, a String, so LocalServer sends it as
            // text/plain.
            return LocalServer.encrypt(obj("success", true, "items", items).toString());
        }, "doSearchByNameClassification.do");

        // ids is a comma list, and a drug is listed when its detail id or its ingredient id is in
        // it. contains() trims each entry and never matches an empty value.
        on(r -> success(obj("items", drugNets(drugs(x -> contains(r.p("ids"), s(x, "detailId")) || contains(r.p("ids"), s(x, "ingredientId")))))),
                "v2/search/relationDetail");
        // Lists one page of the drugs whose corporation name equals the sent one exactly.
        on(r -> success(obj("items", drugNets(page(drugs(x -> s(x, "corporationName").equals(r.p("corporation"))),
                Math.max(1, r.i("page", 1)), Math.max(1, r.i("limit", 20)))))), "listDrugDetailByCorporation.do");
        on(r -> {
            // Lists the other drugs that share the given drug's ingredient or its full treeCode.
            // An unknown detailId gives an empty list, because self is null and the test fails for
            // every drug.
            JsonObject self = drug(r.p("detailId"));
            return success(obj("items", drugNets(drugs(x -> self != null && !s(x, "detailId").equals(s(self, "detailId"))
                    && (s(x, "ingredientId").equals(s(self, "ingredientId")) || s(x, "treeCode").equals(s(self, "treeCode")))))));
        }, "drugRecommendByDetailId.do", "v2/drugRecommend/drugRecommendByDetailId");
        // the Chinese-medicine list (language "Z") reads detailList, the others items
        on(r -> success(obj(r.p("language").contains("Z") ? "detailList" : "items", page(drugItems(drugs(x -> s(x, "generalId").equals(r.p("generalId")))),
                Math.max(1, r.i("page", 1)), Math.max(1, r.i("limit", 20))))), "v2/search/allDrugDetailByGeneralId");
        on(r -> {
            // Gives one item for the ingredient when it has any drug, otherwise an empty items
            // list. noticeTag is 1 when any notice names the ingredient.
            String id = r.p("ingredientsId");
            JsonArray details = drugItems(drugs(x -> s(x, "ingredientId").equals(id)));
            JsonArray items = new JsonArray();
            if (details.size() > 0) {
                items.add(obj("genericId", id, "genericName", ingredientName(id), "noticeTag",
                        first(LocalServer.array(data, "notices"), n -> id.equals(s(n, "ingredientId"))) == null ? 0 : 1,
                        "details", details));
            }
            return success(obj("items", items));
        }, "preparationAndDetailInfoByIngredientsId.do");

        on(r -> {
            // "H" is the root of the western tree, whose codes carry no prefix ("01", "0101").
            String code = "H".equals(r.p("treeCode").toUpperCase()) ? "" : r.p("treeCode").toUpperCase();
            JsonArray items = new JsonArray();
            for (JsonElement c : LocalServer.array(data, "categories")) {
                String tc = s(c.getAsJsonObject(), "treeCode");
                // A code's children are the categories exactly two characters longer that start
                // with it: "Z01" lists "Z0101" but not "Z010101". The sent code is uppercased
                // first, so it matches codes stored in upper case.
                if (tc.length() == code.length() + 2 && tc.startsWith(code)) {
                    items.add(obj("catagoryName", s(c.getAsJsonObject(), "name"), "treeCode", tc, "leafNode", isLeaf(tc)));
                }
            }
            return success(obj("items", items));
        }, "v2/drugTree/doListDrugCate");
        on(r -> {
            JsonArray items = new JsonArray();
            // seen keeps the first drug for each id, so a parent drug (or, under a
            // Chinese-medicine code, a preparation) is listed once however many inserts it has.
            Set<String> seen = new LinkedHashSet<>();
            // a Chinese-medicine category lists its preparations (by generalId), a western one its parent drugs
            boolean herbal = r.p("treeCode").toUpperCase().startsWith("Z");
            for (JsonElement d : inCategory(r)) {
                JsonObject o = d.getAsJsonObject();
                if (seen.add(s(o, herbal ? "generalId" : "ingredientId"))) {
                    items.add(obj("parentDrugName", ingredientName(s(o, "ingredientId")), "parentDrugId", s(o, "ingredientId"),
                            "preparationName", s(o, "genericName"), "preparationId", s(o, "generalId"), "detailId", ""));
                }
            }
            return success(obj("items", page(items, Math.max(1, r.i("page", 1)), Math.max(1, r.i("limit", 20)))));
        }, "v2/drugTree/listDrugCateLastPreparation");
        // The last level of a category: the preparations of one parent drug (treeCode = its id; in a Chinese-medicine
        // category the preparation's generalId), within the category passed as keyword.
        on(r -> {
            String kw = r.p("keyword").trim();
            String idField = kw.toUpperCase().startsWith("Z") ? "generalId" : "ingredientId";
            // Without a keyword, every drug with that id is listed. With one, a drug also needs a
            // treeCode that starts with the keyword, ignoring case, or names that match it.
            JsonArray found = drugs(x -> s(x, idField).equals(r.p("treeCode"))
                    && (kw.isEmpty() || s(x, "treeCode").toUpperCase().startsWith(kw.toUpperCase()) || matches(x, kw.toLowerCase())));
            return success(obj("items", page(drugItems(found), Math.max(1, r.i("page", 1)), Math.max(1, r.i("limit", 20)))));
        }, "v2/drugTree/listDrugCateLastParentDrug");
        // Lists every insert under the category code (see inCategory) as {name, detailId} rows.
        on(r -> {
            JsonArray items = new JsonArray();
            for (JsonElement d : inCategory(r)) {
                items.add(obj("name", s(d.getAsJsonObject(), "genericName"), "detailId", s(d.getAsJsonObject(), "detailId")));
            }
            return success(obj("items", page(items, Math.max(1, r.i("page", 1)), Math.max(1, r.i("limit", 20)))));
        }, "v2/drugTree/listDrugCateLast");
    }

    private JsonArray inCategory(Req r) {
        // Returns the drugs whose treeCode starts with the sent code, ignoring case, and, when a
        // keyword is sent, that also match it. An empty code gives nothing rather than every drug.
        String code = r.p("treeCode").toUpperCase();
        String kw = r.p("keyword").trim().toLowerCase();
        return drugs(x -> !code.isEmpty() && s(x, "treeCode").toUpperCase().startsWith(code) && (kw.isEmpty() || matches(x, kw)));
    }

    private boolean isLeaf(String treeCode) {
        // A code is a leaf when no longer category code starts with it: "01" is not a leaf while
        // "0101" exists. Each call scans every category.
        for (JsonElement c : LocalServer.array(data, "categories")) {
            String tc = s(c.getAsJsonObject(), "treeCode");
            if (tc.length() > treeCode.length() && tc.startsWith(treeCode)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Adds two properties per section; for example "notice" gives noticeNum and noticeItems.
     */
    private void section(JsonObject items, String name, JsonArray all, int limit) {
        items.addProperty(name + "Num", all.size());
        items.add(name + "Items", page(all, 1, limit));
    }

    private JsonArray instructions(String kw, String type) {
        // type null accepts every instructionsType, and an empty keyword matches nothing. kw must
        // already be lowercased (see matches).
        return drugItems(drugs(x -> !kw.isEmpty() && (type == null || type.equals(s(x, "instructionsType"))) && matches(x, kw)));
    }

    /** Chinese crude drugs (category Z01) or formulae (Z03) matching the keyword. */
    private JsonArray herbs(String kw, String tree) {
        // Keeps only "herb" inserts whose treeCode starts with the tree code; the prefix test is
        // case-sensitive.
        return drugItems(drugs(x -> !kw.isEmpty() && "herb".equals(s(x, "instructionsType")) && s(x, "treeCode").startsWith(tree) && matches(x, kw)));
    }

    private JsonArray notices(String kw) {
        // A notice matches on its generic name or on its ingredient's name, both lowercased.
        return filter(LocalServer.array(data, "notices"), n -> !kw.isEmpty() && (s(n, "genericName").toLowerCase().contains(kw)
                || ingredientName(s(n, "ingredientId")).toLowerCase().contains(kw)));
    }

    private JsonArray indicationNames(String kw) {
        // Returns each matching indication name once, in the order first met across the drugs.
        Set<String> names = new LinkedHashSet<>();
        for (JsonElement d : LocalServer.array(data, "drugs")) {
            for (String n : indicationsOf(d.getAsJsonObject())) {
                if (!kw.isEmpty() && n.toLowerCase().contains(kw)) {
                    names.add(n);
                }
            }
        }
        JsonArray a = new JsonArray();
        names.forEach(a::add);
        return a;
    }

    private JsonArray parentDrugs(String kw) {
        JsonArray a = new JsonArray();
        for (JsonElement i : LocalServer.array(data, "ingredients")) {
            JsonObject o = i.getAsJsonObject();
            // Names are lowercased before the test, but pinyin is compared as stored against the
            // already lowercased keyword.
            if (!kw.isEmpty() && (s(o, "name").toLowerCase().contains(kw) || s(o, "pinyin").contains(kw))) {
                a.add(obj("id", s(o, "id"), "genericName", s(o, "name")));
            }
        }
        return a;
    }

    private JsonArray categoryItems(String kw) {
        JsonArray a = new JsonArray();
        for (JsonElement c : LocalServer.array(data, "categories")) {
            JsonObject o = c.getAsJsonObject();
            String tc = s(o, "treeCode");
            if (!kw.isEmpty() && s(o, "name").toLowerCase().contains(kw)) {
                // The parent is the category whose code is this one minus its last two characters.
                // A two-character code has no parent and gets an empty parent name.
                JsonObject parent = first(LocalServer.array(data, "categories"),
                        p -> tc.length() > 2 && s(p, "treeCode").equals(tc.substring(0, tc.length() - 2)));
                a.add(obj("id", tc, "categoryTreeCode", tc, "categoryTreeParentName", parent == null ? "" : s(parent, "name"),
                        "genericName", s(o, "name"), "categoryTreeLeafNode", isLeaf(tc)));
            }
        }
        return a;
    }

    private JsonArray entries(String kw) {
        return filter(LocalServer.array(data, "indicationEntries"), e -> !kw.isEmpty() && s(e, "name").toLowerCase().contains(kw));
    }

    private boolean matches(JsonObject drug, String kw) {
        // kw must be lowercased by the caller. An empty kw matches every drug, since every string
        // contains "", so callers test !kw.isEmpty() first.
        return s(drug, "genericName").toLowerCase().contains(kw) || s(drug, "tradeName").toLowerCase().contains(kw)
                || s(drug, "corporationName").toLowerCase().contains(kw) || s(drug, "pinyin").contains(kw)
                || ingredientName(s(drug, "ingredientId")).toLowerCase().contains(kw);
    }

    // ---------------------------------------------------------------- drug detail and around it

    private void detail() {
        on(r -> {
            // An unknown detail id gives code 1 with null data, still encrypted like every answer
            // of this route.
            JsonObject drug = drug(r.p("detailId"));
            if (drug == null) {
                return LocalServer.encrypt(obj("code", 1, "msg", "说明书不存在", "data", JsonNull.INSTANCE).toString());
            }
            return LocalServer.encrypt(obj("code", 0, "msg", "", "data", detailOf(drug)).toString());
        }, "v2/drugDetail/drugFullDetail");
        on(r -> {
            // the detail screen sends its drug code: ingredient ids and the detail id, comma-joined
            JsonObject drug = null;
            // Keeps the first comma part that is a drug's detail id: for "12,34,D7" where only D7
            // is a detail id, drug is D7's record. If no part is a detail id, every flag below is
            // 0.
            for (String id : r.p("detailId").split(",")) {
                drug = drug == null ? drug(id) : drug;
            }
            // Uses a copy, so the data file's object is never touched.
            JsonObject pop = drug == null || !drug.has("specialPopulations") ? new JsonObject()
                    : drug.getAsJsonObject("specialPopulations").deepCopy();
            JsonObject answer = new JsonObject();
            // Covers six fixed populations. A key present in specialPopulations gives Flag 1 and a
            // URL carrying the whole detailId parameter as sent; an absent key gives Flag 0 and an
            // empty URL.
            for (String k : new String[]{"breastfeeding", "pregnancy", "liverFunction", "kidneyFunction", "child", "elderly"}) {
                boolean has = pop.has(k);
                answer.addProperty(k + "Flag", has ? 1 : 0);
                answer.addProperty(k + "Url", has ? "https://drugs.example/v2/native/notice/specialPopulations?id="
                        + r.p("detailId") + "&type=" + k : "");
            }
            return success(answer);
        }, "v2/notice/noticeSpecialPopulationsUrl");
        on(r -> {
            String kw = r.p("keyword").trim().toLowerCase();
            JsonArray items = new JsonArray();
            // kw is compared with the notice's generic name only, and a sent type must be one of
            // the notice's comma-separated types.
            for (JsonElement n : LocalServer.array(data, "notices")) {
                JsonObject o = n.getAsJsonObject();
                // type "" is the drug-notice list; other types (off-label, special populations) filter
                if ((kw.isEmpty() || s(o, "genericName").toLowerCase().contains(kw))
                        && (r.p("type").isEmpty() || contains(s(o, "types"), r.p("type")))) {
                    items.add(obj("secretChemPreparationId", s(o, "id"), "noticeName", s(o, "genericName"),
                            "initial", s(o, "initial"), "sortId", s(o, "sortId")));
                }
            }
            return LocalServer.encrypt(success(obj("items", items)).toString());
        }, "v2/notice/allNoticeList");
        on(r -> {
            // id: a notice id or a drug's detail id; the answer is the ingredient's off-label uses and its inserts
            String id = r.p("id").isEmpty() ? r.p("detailId") : r.p("id");
            // id is used over detailId when both are sent. An id that is no drug's detail id
            // leaves drug null, so only a notice with that id can match.
            JsonObject drug = drug(id);
            String ingredient = drug == null ? "" : s(drug, "ingredientId");
            // A notice matches by its own id or by the drug's ingredient, so either a notice id or
            // a detail id finds it.
            JsonObject notice = first(LocalServer.array(data, "notices"), n -> s(n, "id").equals(id) || s(n, "ingredientId").equals(ingredient));
            // No matching notice, or one without offLabel, gives an encrypted failure rather than
            // empty lists.
            if (notice == null || !notice.has("offLabel")) {
                return LocalServer.encrypt(obj("success", false, "msg", "暂无超说明书用药信息").toString());
            }
            JsonArray inserts = new JsonArray();
            // Lists every insert of the notice's ingredient. yuanYanYaoTag is the drug's
            // yuanYanTag, or JSON null when the drug has none, since obj() turns null into
            // JsonNull.
            for (JsonElement d : drugs(x -> s(x, "ingredientId").equals(s(notice, "ingredientId")))) {
                JsonObject o = d.getAsJsonObject();
                inserts.add(obj("detailId", s(o, "detailId"), "genericName", s(o, "genericName"), "corporationName", s(o, "corporationName"),
                        "specification", s(o, "specification"), "tradeName", s(o, "tradeName"), "yuanYanYaoTag", o.get("yuanYanTag")));
            }
            return LocalServer.encrypt(success(obj("detailItems", obj("count", inserts.size(), "items", inserts),
                    "offLableItems", notice.get("offLabel"))).toString());
        }, "v2/notice/offLabelDetailByAesGeneralId", "doOffLabelByAesGeneralId.do");
        // No off-label or special-population list by drug id is ever returned.
        on(r -> LocalServer.encrypt(success(obj("items", new JsonArray())).toString()), "doOffLabelDrugId.do", "doSpecialGeneralId.do");
        on(r -> {
            // items are days, newest first: {date, count, list[drug]} (app.helper.ItemListParser)
            Map<String, JsonArray> days = new java.util.TreeMap<>(Collections.reverseOrder());
            // Only drugs with a modifyTime appear. Days are ISO date strings, whose text order
            // matches their date order, so the reversed TreeMap puts the newest day first.
            for (JsonElement d : LocalServer.array(data, "drugs")) {
                JsonObject o = d.getAsJsonObject();
                if (o.has("modifyTime")) {
                    // The day is taken at UTC+8, so a modifyTime at 20:00 UTC counts as 04:00 of
                    // the next day.
                    String day = java.time.Instant.ofEpochMilli(o.get("modifyTime").getAsLong())
                            .atZone(java.time.ZoneOffset.ofHours(8)).toLocalDate().toString();
                    days.computeIfAbsent(day, k -> new JsonArray()).add(obj("detailId", s(o, "detailId"), "genericName",
                            s(o, "genericName"), "tradeName", s(o, "tradeName"), "corporationName", s(o, "corporationName"),
                            "indications", detailOf(o).get("indications"), "type", s(o, "instructionsType"),
                            "modifyTime", o.get("modifyTime"), "isAdd", 0));
                }
            }
            JsonArray items = new JsonArray();
            days.forEach((day, list) -> items.add(obj("date", day, "count", list.size(), "list", list)));
            // Each page holds 20 days whatever limit is sent, and each day carries all of its
            // drugs.
            return LocalServer.encrypt(success(obj("items", page(items, Math.max(1, r.i("page", 1)), 20))).toString());
        }, "v2/search/getUpdatedDrugsInRecentLimitNum");
        on(r -> {
            // Visits are recorded only for a signed-in user. Each goes to the front of that user's
            // list, so lists read newest first.
            String uid = userOf(r);
            if (uid != null) {
                visits.computeIfAbsent(uid, k -> Collections.synchronizedList(new ArrayList<JsonObject>())).add(0, obj(
                        "user_id", uid, "biz_type", r.i("type", 0), "biz_id", r.p("id"), "title", r.p("title"), "url", r.p("url"),
                        "company", r.p("company"), "add1", r.p("add1"), "create_time", System.currentTimeMillis()));
            }
            // Without a user the answer is success false with 未登录 (not signed in), encrypted like
            // the success answer.
            return LocalServer.encrypt(obj("success", uid != null, "msg", uid == null ? "未登录" : "").toString());
        }, "v2/visitLog/add");
        on(r -> {
            String uid = userOf(r);
            if (uid == null) {
                return failure("请先登录");
            }
            JsonArray list = new JsonArray();
            // type 0 (or none) lists every visit; any other type keeps only visits whose biz_type
            // equals it. The result is paged by page and limit.
            for (JsonObject v : visits.getOrDefault(uid, Collections.<JsonObject>emptyList())) {
                if (r.i("type", 0) == 0 || v.get("biz_type").getAsInt() == r.i("type", 0)) {
                    list.add(v);
                }
            }
            return obj("err_msg", "", "data_list", page(list, Math.max(1, r.i("page", 1)), Math.max(1, r.i("limit", 20))));
        }, "v2/user/visit_log_list.php");
        on(r -> {
            String uid = userOf(r);
            if (uid == null) {
                return failure("请先登录");
            }
            // Switches the user never set read 1 (on). Only switches named in the data file's
            // pushSwitches are listed, grouped under their switch_type in data-file order.
            Map<String, Integer> flags = switches.getOrDefault(uid, Collections.<String, Integer>emptyMap());
            JsonObject groups = new JsonObject();
            for (JsonElement e : LocalServer.array(data, "pushSwitches")) {
                JsonObject sw = e.getAsJsonObject();
                if (!groups.has(s(sw, "switch_type"))) {
                    groups.add(s(sw, "switch_type"), new JsonArray());
                }
                groups.getAsJsonArray(s(sw, "switch_type")).add(obj("switch_key", s(sw, "switch_key"),
                        "switch_name", s(sw, "switch_name"), "switch_flg", flags.getOrDefault(s(sw, "switch_key"), 1)));
            }
            return obj("err_msg", "", "data", obj("initial", "0"), "data_list", groups);
        }, "v2/user/switch/get_list.php");
        on(r -> {
            String uid = userOf(r);
            if (uid == null) {
                return failure("请先登录");
            }
            // Only keys from the data file can be set. A missing or non-numeric switch_flg stores
            // 0, which turns the switch off.
            if (filter(LocalServer.array(data, "pushSwitches"), sw -> s(sw, "switch_key").equals(r.p("switch_key"))).size() == 0) {
                return failure("开关不存在");
            }
            switches.computeIfAbsent(uid, k -> new ConcurrentHashMap<>()).put(r.p("switch_key"), r.i("switch_flg", 0));
            return obj("err_msg", "", "result_code", "00000");
        }, "v2/user/switch/open.php");
        on(r -> {
            // the detail screens send the drug code as keyword; the guide search sends the typed words (URL-encoded once more)
            String keyword = r.p("keyword").matches("[0-9,]*") ? "" : java.net.URLDecoder.decode(r.p("keyword"), java.nio.charset.StandardCharsets.UTF_8);
            // without a kos id the legacy guide screen sends its ingredient ids as the keyword; words without one search every guide
            List<String> kos = java.util.Arrays.asList((r.p("kos_id").isEmpty() ? r.p("keyword") : r.p("kos_id")).split(","));
            // A keyword made only of digits and commas is a drug code: it applies no title filter,
            // and without kos_id its ids limit the guides. So "123,456" keeps guides with kosId
            // 123 or 456 and any title, while typed words (decoded again) keep every guide whose
            // title contains them.
            boolean anyKos = r.p("kos_id").isEmpty() && !keyword.isEmpty();
            JsonArray list = filter(LocalServer.array(data, "guidelines"),
                    g -> (anyKos || kos.contains(s(g, "kosId"))) && s(g, "title").contains(keyword));
            return obj("err_msg", "", "success_msg", "", "result_code", "0", "total_row", list.size(), "data_list",
                    page(list, Math.max(1, r.i("page", 1)), Math.max(1, r.i("page_size", 20))));
        }, "guideline/drug_relate_guide.php");
        // Lists cases whose kosId equals the sent kos_id exactly, paged by page and page_size.
        on(r -> obj("data", obj("list", page(filter(LocalServer.array(data, "cases"), c -> s(c, "kosId").equals(r.p("kos_id"))),
                Math.max(1, r.i("page", 1)), Math.max(1, r.i("page_size", 20))))), "case/drug_case_list");
        on(r -> {
            // the warning tab sends its keyword URL-encoded once more
            String tag = r.p("tag").isEmpty() ? java.net.URLDecoder.decode(r.p("keyword"), java.nio.charset.StandardCharsets.UTF_8) : r.p("tag");
            String cat = r.p("cat");
            // the detail screens send the drug code (ingredient ids and the detail id, comma-joined)
            List<String> names = new ArrayList<>();
            // Each comma part of tag (a keyword fallback is decoded a second time) becomes a name
            // to look for: a detail id gives its drug's ingredient name, an ingredient id gives
            // that ingredient's name, and anything else stays as sent. An empty part stays "",
            // which mentions() accepts, so an empty tag lists every article of the category.
            for (String part : tag.split(",")) {
                JsonObject drug = drug(part);
                String name = ingredientName(drug == null ? part : s(drug, "ingredientId"));
                names.add(name.isEmpty() ? part : name);
            }
            JsonArray list = new JsonArray();
            for (JsonElement n : news(n -> (cat.isEmpty() || cat.equals(s(n, "cat"))) && names.stream().anyMatch(t -> mentions(n, t)))) {
                list.add(n);
            }
            // Paged by start and limit rather than by page.
            int start = Math.max(0, r.i("start", 0));
            return obj("err_msg", "", "success_msg", "", "data_list", slice(list, start, Math.max(1, r.i("limit", 20))));
        }, "cms/untoward_effect.php");
        // Lists MR articles whose drugId equals the sent drug_id exactly, paged by page and
        // page_size.
        on(r -> obj("success", true, "data", obj("list", page(filter(LocalServer.array(data, "mrArticles"),
                a -> s(a, "drugId").equals(r.p("drug_id"))), Math.max(1, r.i("page", 1)), Math.max(1, r.i("page_size", 20))))),
                "drug/message-drug-tag");
        // the MR service's product messages for a signed-in user (the news channel shows them first)
        on(r -> {
            if (userOf(r) == null) {
                return obj("success", false, "msg", "登录信息已失效，请重新登录");
            }
            JsonArray list = new JsonArray();
            for (JsonElement e : LocalServer.array(data, "mrArticles")) {
                JsonObject a = e.getAsJsonObject();
                // Lists every MR article, whatever its drug or rep. emr_name is the generic name
                // of the article's drugId when that id names a drug.
                JsonObject product = drug(s(a, "drugId"));
                list.add(obj("id", a.get("id"), "title", s(a, "title"), "thumb", "", "from", "医学信使",
                        "emr_name", product == null ? "" : s(product, "genericName"), "emr_pharma_product", s(a, "drugId"), "url", s(a, "app_url")));
            }
            return obj("success", true, "msg", "", "datalist", list);
        }, "drug/product-list");
        on(r -> {
            JsonArray list = new JsonArray();
            // Copies each price row of the drug, so the added drugid and sort (1, 2, 3… in
            // data-file order) stay out of the data file.
            for (JsonElement e : filter(LocalServer.array(data, "prices"), x -> s(x, "drugId").equals(r.p("drugid")))) {
                JsonObject o = e.getAsJsonObject().deepCopy();
                o.addProperty("drugid", s(o, "drugId"));
                o.addProperty("sort", list.size() + 1);
                list.add(o);
            }
            return obj("success", true, "msg", "", "data", list);
        }, "drug/drugPriceAvgService.do");
        on(r -> {
            // Averages gyjg per specification (guige), keeping first-seen order: rows of 10 and
            // 11.5 for one guige give "10.75". A gyjg that is not a number throws, and the request
            // gets a 500.
            Map<String, double[]> sums = new LinkedHashMap<>();
            for (JsonElement e : filter(LocalServer.array(data, "prices"), x -> s(x, "drugId").equals(r.p("drugid")))) {
                double[] sum = sums.computeIfAbsent(s(e.getAsJsonObject(), "guige"), k -> new double[2]);
                sum[0] += Double.parseDouble(s(e.getAsJsonObject(), "gyjg"));
                sum[1]++;
            }
            JsonArray list = new JsonArray();
            for (Map.Entry<String, double[]> e : sums.entrySet()) {
                list.add(obj("guige", e.getKey(), "avgPrice", String.format("%.2f", e.getValue()[0] / e.getValue()[1])));
            }
            return obj("success", true, "msg", "", "data", list);
        }, "drug/priceAvgService.do");
        on(r -> {
            // a drug's photos, or without drug_id the photos of user_id (all photos when neither is sent); limit 0 is all
            JsonArray all = filter(toArray(images), x -> r.p("drug_id").isEmpty() ? r.p("user_id").isEmpty() || s(x, "user_id").equals(r.p("user_id"))
                    : s(x, "drugId").equals(r.p("drug_id")));
            // user_number counts, among the selected photos, those whose user_id equals the sent
            // one.
            JsonArray mine = filter(all, x -> s(x, "user_id").equals(r.p("user_id")));
            // A limit of 0 or below returns every photo from start on, so five photos with start 2
            // and no limit give three.
            return obj("success", true, "number", all.size(), "user_number", mine.size(), "info",
                    slice(all, Math.max(0, r.i("start", 0)), r.i("limit", 0) > 0 ? r.i("limit", 0) : all.size()));
        }, "drug_image/list.do");
        on(r -> {
            // A photo is removed only when both its id and its user_id match; otherwise the answer
            // is 图片不存在 (no such picture).
            JsonObject image = first(toArray(images), x -> s(x, "id").equals(r.p("id")) && s(x, "user_id").equals(r.p("user_id")));
            return image != null && images.remove(image) ? obj("success", true, "message", "") : obj("success", false, "message", "图片不存在");
        }, "drug_image/delete.do");
        // page counts from 0 here, so page 1 with limit 20 gives records 20 to 39.
        on(r -> obj("success", true, "message", "", "data", slice(LocalServer.array(data, "adverseReactions"),
                Math.max(0, r.i("page", 0)) * Math.max(1, r.i("limit", 20)), Math.max(1, r.i("limit", 20)))), "adverse_reaction/list.do");
        on(r -> {
            JsonObject item = first(LocalServer.array(data, "adverseReactions"), a -> s(a, "id").equals(r.p("id")));
            return item == null ? obj("success", false, "message", "内容不存在") : obj("success", true, "message", "", "data", item);
        }, "adverse_reaction/detail.do");
        on(r -> {
            // Lists each department once, in the order first met among the indication entries.
            JsonArray depts = new JsonArray();
            Set<String> seen = new LinkedHashSet<>();
            for (JsonElement e : LocalServer.array(data, "indicationEntries")) {
                if (seen.add(s(e.getAsJsonObject(), "department"))) {
                    depts.add(s(e.getAsJsonObject(), "department"));
                }
            }
            return LocalServer.encrypt(success(depts).toString());
        }, "v2/deptDisease/getDeptNameList");
        on(r -> {
            JsonArray list = new JsonArray();
            // With a keyword, lists the entries whose name contains it, ignoring case; without
            // one, lists the entries of the sent department. Each becomes {mddDisease,
            // mddDiseasePhoneticAlphabet} from its name and initial.
            for (JsonElement e : entries(r.p("keyword").isEmpty() ? "" : r.p("keyword").toLowerCase())) {
                list.add(e);
            }
            if (r.p("keyword").isEmpty()) {
                list = filter(LocalServer.array(data, "indicationEntries"), e -> s(e, "department").equals(r.p("dept")));
            }
            JsonArray out = new JsonArray();
            for (JsonElement e : list) {
                out.add(obj("mddDisease", s(e.getAsJsonObject(), "name"), "mddDiseasePhoneticAlphabet", s(e.getAsJsonObject(), "initial")));
            }
            return LocalServer.encrypt(success(out).toString());
        }, "v2/deptDisease/getDiseaseNameList");
        on(r -> {
            // one row per generic drug ({drugId: its generalId, drugName}); the row opens that drug's inserts
            JsonArray list = new JsonArray();
            Set<String> seen = new LinkedHashSet<>();
            // The disease must equal an indication name exactly. seen keeps one row per generalId,
            // taken from its first insert.
            for (JsonElement d : drugs(x -> indicationsOf(x).contains(r.p("disease")))) {
                JsonObject o = d.getAsJsonObject();
                if (seen.add(s(o, "generalId"))) {
                    list.add(obj("drugId", s(o, "generalId"), "drugName", s(o, "genericName")));
                }
            }
            return LocalServer.encrypt(success(list).toString());
        }, "v2/deptDisease/getDrugListInDisease");
    }

    /**
     * Starts from a copy of the drug's detail object (or an empty one), so the data file stays
     * unchanged. The identifying fields are always overwritten from the drug record; type,
     * priceRange and route come from detail when present and get defaults only when missing.
     */
    private JsonObject detailOf(JsonObject drug) {
        JsonObject d = drug.has("detail") ? drug.getAsJsonObject("detail").deepCopy() : new JsonObject();
        d.addProperty("id", s(drug, "detailId"));
        d.addProperty("detailId", s(drug, "detailId"));
        d.addProperty("genericName", s(drug, "genericName"));
        d.addProperty("trademarkFormat", s(drug, "tradeName"));
        d.addProperty("corporationName", s(drug, "corporationName"));
        d.addProperty("specification", s(drug, "specification"));
        d.addProperty("instructionsType", s(drug, "instructionsType"));
        if (!d.has("type")) {
            // 化药 (chemical) unless the data file names another kind (中成药, 生物制品)
            d.addProperty("type", drug.has("drugType") ? s(drug, "drugType") : "化药");
        }
        if (!d.has("priceRange")) {
            d.addProperty("priceRange", "");
        }
        if (!d.has("route")) {
            d.add("route", drug.has("routes") ? drug.get("routes").deepCopy() : new JsonArray());
        }
        d.addProperty("kosId", s(drug, "ingredientId"));
        // kosIdForDrugSubstance is the ingredient id as a number, so "1203" gives 1203. It is
        // skipped for a drug without an ingredientId; a non-numeric id throws and the request gets
        // a 500.
        if (!s(drug, "ingredientId").isEmpty()) {
            d.addProperty("kosIdForDrugSubstance", Long.parseLong(s(drug, "ingredientId")));
        }
        // Builds one-element lists holding the drug's single ingredient id and name.
        JsonArray parentIds = new JsonArray();
        parentIds.add(s(drug, "ingredientId"));
        JsonArray parentNames = new JsonArray();
        parentNames.add(ingredientName(s(drug, "ingredientId")));
        d.add("chemParentDrugIdList", parentIds);
        d.add("chemParentNameList", parentNames);
        return d;
    }

    // ---------------------------------------------------------------- interactions, compatibility, food

    private void interactions() {
        on(r -> {
            JsonObject lists = obj("seriousList", new JsonArray(), "cautiousList", new JsonArray(), "attentionList", new JsonArray(),
                    "contraindicationsList", new JsonArray());
            // The drug name becomes an ingredient id by substring match (ingredientOfName); a name
            // that matches no ingredient gives four empty lists.
            String ingredient = ingredientOfName(r.p("drugName"));
            for (JsonElement i : LocalServer.array(data, "interactions")) {
                JsonObject o = i.getAsJsonObject();
                // other is the ingredient's partner in this record, whichever side it is on, or
                // null when the record does not involve the ingredient.
                String other = ingredient == null ? null : ingredient.equals(s(o, "one")) ? s(o, "two")
                        : ingredient.equals(s(o, "two")) ? s(o, "one") : null;
                if (other != null) {
                    // Grades 严重 (serious), 谨慎 (cautious) and 禁忌 (contraindicated) have their own
                    // lists; any other grade goes to attentionList.
                    String list = "严重".equals(s(o, "grade")) ? "seriousList" : "谨慎".equals(s(o, "grade")) ? "cautiousList"
                            : "禁忌".equals(s(o, "grade")) ? "contraindicationsList" : "attentionList";
                    lists.getAsJsonArray(list).add(obj("type", 0, "drugCheckId", ingredient, "drugId", other,
                            "drugCheckName", r.p("drugName"), "drugName", ingredientName(other), "drugFoodTabooId", "",
                            "drugFoodTabooName", "", "drugFoodTabooParentDrugName", ""));
                }
            }
            return success(lists);
        }, "v2/drugCheck/singleDrugNameCheck");
        on(r -> {
            List<String> ingredients = new ArrayList<>();
            JsonArray items = new JsonArray();
            // Each id is a detail id or an ingredient id (see ingredientOf). An ingredient met a
            // second time adds a same-ingredient row first, so ids "D1,D2" of one ingredient give
            // one such row named after it.
            for (String id : r.p("ids").split(",")) {
                String ingredient = ingredientOf(id);
                if (ingredients.contains(ingredient)) {
                    items.add(obj("base", obj("ingredientsName", ingredientName(ingredient), "type", 0), "refs", new JsonArray()));
                }
                ingredients.add(ingredient);
            }
            for (JsonElement i : LocalServer.array(data, "interactions")) {
                JsonObject o = i.getAsJsonObject();
                // A record is listed when both of its ingredients were sent, in either order; each
                // record gives one row.
                if (ingredients.contains(s(o, "one")) && ingredients.contains(s(o, "two"))) {
                    items.add(obj("base", obj("dgCheckId", o.get("id"), "dgDrugOneName", ingredientName(s(o, "one")),
                            "dgDrugTwoName", ingredientName(s(o, "two")), "dgGrade", s(o, "grade"), "type", 0,
                            "dgNotes", s(o, "notes"), "dgRemark", s(o, "remark"), "dgDataOrigin", s(o, "origin"),
                            "dgClinicalGuide", s(o, "clinicalGuide"), "ingredientsName", ""), "refs", new JsonArray()));
                }
            }
            return success(obj("items", items));
        }, "v2/drugCheck/drugNameCheck");
        compatibilityAndFood();
        // Placeholders only: antibacterial() runs later in the constructor and registers these
        // paths again, so its handlers replace these.
        on(r -> success(new JsonArray()), "v2/antibacterialSpectrum/drugNameList", "v2/antibacterialSpectrum/bacteriaList",
                "v2/antibacterialSpectrum/drugTypeList", "v2/antibacterialSpectrum/getAntibacterialSpectrumByDrugName",
                "v2/antibacterialSpectrum/getAntibacterialSpectrumByBacteriaName",
                "v2/antibacterialSpectrum/searchDrugNameOrBacteriaName");
        on(r -> success(obj("antibacterialList", new JsonArray(), "drugNameList", new JsonArray())),
                "v2/antibacterialSpectrum/getAntibacterialSpectrumByDrugType");
        // Returns the data file's branches, unfiltered.
        on(r -> obj("err_msg", "", "data_list", LocalServer.array(data, "branches")), "v2/clinicalWay/branchList");
        // Keeps pathways whose branch_id equals the sent branchId and whose title contains the
        // keyword; an empty keyword keeps all.
        on(r -> obj("err_msg", "", "data_list", slice(filter(LocalServer.array(data, "clinicalPathways"),
                c -> s(c, "branch_id").equals(r.p("branchId")) && s(c, "title").contains(r.p("keyword"))),
                Math.max(0, r.i("page", 0)), Math.max(1, r.i("pageSize", 20)))), "v2/clinicalWay/getList"); // page is the count already shown
        on(r -> {
            // An unknown id gives the E1 failure 临床路径不存在 (no such pathway).
            JsonObject item = first(LocalServer.array(data, "clinicalPathways"), c -> s(c, "id").equals(r.p("id")));
            return item == null ? failure("临床路径不存在") : obj("err_msg", "", "data", item);
        }, "v2/clinicalWay/getDetail");
        // 中华中医药学会 pathways: pages of limit counted from page 0, then one by id
        on(r -> obj("success", true, "data", obj("items", slice(LocalServer.array(data, "societyPathways"),
                Math.max(0, r.i("page", 0)) * Math.max(1, r.i("limit", 20)), Math.max(1, r.i("limit", 20))))), "v2/branchPharmaceuticalSociety/getList");
        on(r -> {
            JsonObject item = first(LocalServer.array(data, "societyPathways"), c -> s(c, "id").equals(r.p("id")));
            // An unknown id gives success false with JSON null as data.
            return item == null ? obj("success", false, "data", null) : obj("success", true, "data", obj("detail", item));
        }, "v2/branchPharmaceuticalSociety/getDetail");
    }

    /** Incompatibility (records of data "incompatibilities": two drugs, or a drug and a solvent) and food taboos. */
    private void compatibilityAndFood() {
        // The records are read once here; the routes below share this array and never change it.
        JsonArray records = LocalServer.array(data, "incompatibilities");
        on(r -> {
            // The detail id becomes its drug's ingredient; an id that is no drug's detail id is
            // used as it stands.
            String ingredient = ingredientOf(r.p("detailId"));
            JsonObject items = new JsonObject();
            int count = 0;
            for (JsonElement e : records) {
                JsonObject o = e.getAsJsonObject();
                // other is the partner of the ingredient, on either side. A drug–solvent record
                // has an empty two, so other is "" and the row is shown under the solvent's name.
                String other = ingredient.equals(s(o, "one")) ? s(o, "two") : ingredient.equals(s(o, "two")) ? s(o, "one") : null;
                if (other != null) {
                    JsonObject row = patibilityRow(o);
                    row.addProperty("showName", other.isEmpty() ? s(o, "solvent") : ingredientName(other));
                    // Rows are nested by injectType, then by patibility; count is the number of
                    // rows across all groups.
                    if (!items.has(s(o, "injectType"))) {
                        items.add(s(o, "injectType"), new JsonObject());
                    }
                    JsonObject groups = items.getAsJsonObject(s(o, "injectType"));
                    if (!groups.has(s(o, "patibility"))) {
                        groups.add(s(o, "patibility"), new JsonArray());
                    }
                    groups.getAsJsonArray(s(o, "patibility")).add(row);
                    count++;
                }
            }
            return success(obj("count", count, "items", items));
        }, "v2/patibility/singleDrugNameCheck");
        on(r -> {
            List<String> ingredients = new ArrayList<>();
            // same ends as the name of the last ingredient sent twice, or "" when none repeats;
            // sameIngredient is 1 when it is set.
            String same = "";
            for (String id : r.p("ids").split(",")) {
                String ingredient = ingredientOf(id);
                same = ingredients.contains(ingredient) ? ingredientName(ingredient) : same;
                ingredients.add(ingredient);
            }
            List<String> solvents = java.util.Arrays.asList(r.p("solventNames").split(","));
            Map<String, JsonObject> pairs = new LinkedHashMap<>();
            for (JsonElement e : records) {
                JsonObject o = e.getAsJsonObject();
                String one = s(o, "one"), two = s(o, "two");
                // The record's first side must be among the sent ingredients. A drug–drug record
                // also needs its second side among them; a drug–solvent record needs its solvent
                // among solventNames.
                if (ingredients.contains(one) && (two.isEmpty() ? solvents.contains(s(o, "solvent")) : ingredients.contains(two))) {
                    // Keeps one pair per combination of drugs and solvent. Its type comes from the
                    // first record met, and its items group every record of the pair by type.
                    JsonObject pair = pairs.computeIfAbsent(one + "|" + two + "|" + (two.isEmpty() ? s(o, "solvent") : ""), k -> obj(
                            "drugOneId", one, "drugTwoId", two, "drugOneName", ingredientName(one), "drugTwoName", ingredientName(two),
                            "solvent", two.isEmpty() ? s(o, "solvent") : "", "type", s(o, "type"), "items", new JsonObject()));
                    JsonObject groups = pair.getAsJsonObject("items");
                    if (!groups.has(s(o, "type"))) {
                        groups.add(s(o, "type"), new JsonArray());
                    }
                    groups.getAsJsonArray(s(o, "type")).add(patibilityRow(o));
                }
            }
            return success(obj("sameIngredient", same.isEmpty() ? 0 : 1, "sameIngredientName", same,
                    "items", toArray(new ArrayList<>(pairs.values()))));
        }, "v2/patibility/drugNameCheck");
        on(r -> {
            JsonObject o = first(records, x -> s(x, "id").equals(r.p("id")));
            // An unknown id gives success false with 无配伍信息 (no compatibility information).
            return o == null ? obj("success", false, "msg", "无配伍信息") : success(obj("detail", patibilityRow(o)));
        }, "v2/patibility/detail");
        on(r -> {
            JsonObject o = first(records, x -> s(x, "id").equals(r.p("patibilityId")));
            if (o == null) {
                return obj("success", false, "msg", "无配伍信息");
            }
            JsonArray rows = new JsonArray();
            // Rows are every record with the same two sides and, for a drug–solvent record, the
            // same solvent; the looked-up record itself is included.
            for (JsonElement e : filter(records, x -> s(x, "one").equals(s(o, "one")) && s(x, "two").equals(s(o, "two"))
                    && (!s(o, "two").isEmpty() || s(x, "solvent").equals(s(o, "solvent"))))) {
                rows.add(patibilityRow(e.getAsJsonObject()));
            }
            JsonObject answer = patibilityRow(o);
            answer.add("detailList", rows);
            return success(answer);
        }, "v2/patibility/detailList");

        // Reads the food taboo records once, like the incompatibility records.
        JsonArray taboos = LocalServer.array(data, "foodTaboos");
        on(r -> {
            JsonArray foods = new JsonArray();
            // Lists each food once, in first-seen order; JsonArray.contains compares by value.
            for (JsonElement e : taboos) {
                JsonPrimitive food = new JsonPrimitive(s(e.getAsJsonObject(), "food"));
                if (!foods.contains(food)) {
                    foods.add(food);
                }
            }
            return success(foods);
        }, "v2/drugFoodTaboo/foodList");
        on(r -> {
            String kw = r.p("keyword").trim();
            JsonArray list = new JsonArray();
            // The food must match exactly, and the keyword must appear in the ingredient's name;
            // an empty keyword keeps every drug for that food.
            for (JsonElement e : filter(taboos, x -> s(x, "food").equals(r.p("food")) && ingredientName(s(x, "ingredient")).contains(kw))) {
                list.add(tabooRow(e.getAsJsonObject()));
            }
            return success(obj("drugFoodTabooList", list));
        }, "v2/drugFoodTaboo/drugFoodSearch");
        on(r -> {
            // The generalId parameter is matched against each drug's detailId or generalId. The
            // first drug in data-file order that fits supplies the ingredient; if none fits, the
            // list is empty.
            JsonObject drug = first(LocalServer.array(data, "drugs"), d -> s(d, "detailId").equals(r.p("generalId"))
                    || s(d, "generalId").equals(r.p("generalId")));
            JsonArray list = new JsonArray();
            for (JsonElement e : filter(taboos, x -> drug != null && s(x, "ingredient").equals(s(drug, "ingredientId")))) {
                list.add(tabooRow(e.getAsJsonObject()));
            }
            return success(list);
        }, "v2/drugFoodTaboo/getDrugFoodListForGeneralId");
        on(r -> {
            JsonObject o = first(taboos, x -> s(x, "id").equals(r.p("id")));
            if (o == null) {
                return obj("success", false, "msg", "无食物相互作用信息");
            }
            // Returns the list row plus the four detail fields.
            JsonObject detail = tabooRow(o);
            detail.addProperty("dftClinical", s(o, "clinical"));
            detail.addProperty("dftExplain", s(o, "explain"));
            detail.addProperty("dftEvidenceResource", s(o, "evidence"));
            detail.addProperty("dftSeverityLevel", s(o, "severity"));
            return success(detail);
        }, "v2/drugFoodTaboo/drugFoodDetail");
    }

    /** A drug's ingredient id by its detail id; any other id (an ingredient id, a solvent) stands for itself. */
    private String ingredientOf(String id) {
        JsonObject drug = drug(id);
        return drug != null ? s(drug, "ingredientId") : id;
    }

    /** The Incompatibility form of an incompatibility record. */
    private JsonObject patibilityRow(JsonObject o) {
        // detailId repeats the record's id. Drug names come from the ingredient table and are ""
        // for an empty or unknown side.
        return obj("patibilityId", s(o, "id"), "detailId", s(o, "id"), "type", s(o, "type"), "patibility", s(o, "patibility"),
                "drugOneId", s(o, "one"), "drugTwoId", s(o, "two"), "drugOneName", ingredientName(s(o, "one")),
                "drugTwoName", ingredientName(s(o, "two")), "drugOneSolution", s(o, "oneSolution"),
                "drugTwoSolution", s(o, "twoSolution"), "solvent", s(o, "solvent"), "physicalCompatibility", s(o, "physical"),
                "chemicalStability", s(o, "chemical"), "testEnvironment", s(o, "environment"), "testContainer", s(o, "container"),
                "testTime", s(o, "time"), "testMethod", s(o, "method"), "ref", s(o, "ref"));
    }

    private JsonObject tabooRow(JsonObject o) {
        // The short row used by the taboo lists; the detail route adds fields to it.
        return obj("drugFoodTabooId", s(o, "id"), "dftFood", s(o, "food"), "chemParentDrugName", ingredientName(s(o, "ingredient")));
    }

    // ---------------------------------------------------------------- accounts

    private void account() {
        on(r -> {
            // username may be a mobile, an email or a user id (see byLogin); the password is
            // compared as plain text.
            JsonObject user = byLogin(r.p("username"));
            if (user == null || !s(user, "password").equals(r.p("password"))) {
                return failure("用户名或密码错误");
            }
            return login(user, r);
        }, "auth/auth");
        on(r -> {
            JsonObject user = byLogin(r.p("mobile"));
            // The code must equal the user's stored sms_code; the server itself never generates or
            // sends a code.
            if (user == null || !s(user, "sms_code").equals(r.p("code"))) {
                return failure("验证码错误");
            }
            return login(user, r);
        }, "user/user_open_mobile_check.php");
        // A mobile passes when it is 1 followed by ten digits. Nothing is sent or stored, so later
        // checks use the data file's sms_code (or registerCode for new accounts).
        on(r -> r.p("mobile").matches("1\\d{10}") ? obj("err_msg", "", "result_code", "0", "success_msg", "验证码已发送")
                : failure("手机号格式不正确"), "v2/user/slide_code/user_open_mobile_code.php", "user/user_open_mobile_code_v3.php",
                "auth/user_reg_send_sms", "user/get_reg_mobile_code.php", "user/get_reg_mobile_code_v2.php");
        // An unregistered mobile is refused; any other gets the same acknowledgement.
        on(r -> byLogin(r.p("mobile")) == null ? failure("该手机号未注册")
                : obj("err_msg", "", "result_code", "0", "success_msg", "验证码已发送"), "user/get_reset_pwd_code.php");
        on(r -> {
            JsonObject user = byLogin(r.p("mobile"));
            if (user == null || !s(user, "sms_code").equals(r.p("code"))) {
                return failure("验证码错误");
            }
            // Passwords shorter than six characters are refused, after the code check.
            if (r.p("password").length() < 6) {
                return failure("密码至少6位");
            }
            // The user object is the one held in users, so the new password holds for later logins
            // until the server stops.
            user.addProperty("password", r.p("password"));
            return obj("err_msg", "", "success_msg", "密码已重置");
        }, "user/pwd/edit_by_mobile.php");
        on(r -> {
            // String.valueOf turns a null user id into "null", which no account has, so an
            // unsigned request gets 请先登录 (sign in first).
            JsonObject user = users.get(String.valueOf(userOf(r)));
            if (user == null) {
                return failure("请先登录");
            }
            if (!s(user, "password").equals(r.p("old_password"))) {
                return failure("原密码错误");
            }
            user.addProperty("password", r.p("password"));
            return obj("err_msg", "", "success_msg", "密码已修改");
        }, "user/pwd/edit_by_pwd.php");
        on(r -> byLogin(r.p("mobile")) != null ? failure("该手机号已注册") : obj("err_msg", ""), "user/user_reg_check.php");
        on(r -> {
            if (byLogin(r.p("mobile")) != null) {
                return failure("该手机号已注册");
            }
            // The code must equal the data file's registerCode.
            if (!s(data, "registerCode").equals(r.p("code"))) {
                return failure("验证码错误");
            }
            // The new id comes from the shared counter, so it never clashes with ids this server
            // handed out earlier. The nick is 用户 (user) plus the id, and sms_code is set to
            // registerCode so SMS login works for the new account.
            String id = String.valueOf(ids.incrementAndGet());
            JsonObject user = obj("user_id", id, "nick", "用户" + id, "mobile", r.p("mobile"), "password", r.p("password"),
                    "sms_code", s(data, "registerCode"));
            users.put(id, user);
            return login(user, r);
        }, "auth/user_reg_mobile");
        on(r -> {
            // A device is known only after a login that sent device_id; otherwise result_code is
            // 20001. This route reuses an existing token (tokenFor), while the login route below
            // makes a new one.
            String uid = deviceUsers.get(r.p("device_id"));
            return uid == null || !users.containsKey(uid) ? obj("err_msg", "", "result_code", "20001")
                    : obj("err_msg", "", "result_code", "0", "data", userJson(users.get(uid), tokenFor(uid)));
        }, "v2/user/login/joint/get.php");
        on(r -> {
            String uid = deviceUsers.get(r.p("device_id"));
            return uid == null || !users.containsKey(uid) ? obj("err_msg", "", "result_code", "20001")
                    : login(users.get(uid), r);
        }, "v2/user/login/joint/login.php");
        on(r -> failure("一键登录不可用，请使用验证码或密码登录"), "auth/one_click_login");
        on(r -> failure("第三方登录不可用，请使用验证码或密码登录"), "auth/third_login", "auth/third_bind");
        on(r -> {
            // user_id is used over token; with neither matching an account, the answer is the
            // 20002 failure.
            String uid = r.p("user_id").isEmpty() ? tokens.get(r.p("token")) : r.p("user_id");
            JsonObject user = uid == null ? null : users.get(uid);
            if (user == null) {
                return obj("err_msg", "登录信息已失效，请重新登录", "result_code", "20002");
            }
            // Works on a copy, so removing password and sms_code leaves the account intact.
            JsonObject profile = user.deepCopy();
            profile.remove("password");
            profile.remove("sms_code");
            profile.addProperty("thumb", s(user, "avatar"));
            profile.addProperty("certify_flg", "");
            profile.addProperty("is_certifing", "N");
            // ismobilebind is 1 when a mobile is stored.
            profile.addProperty("ismobilebind", s(user, "mobile").isEmpty() ? 0 : 1);
            return obj("err_msg", "", "result_code", "0", "data", profile);
        }, "user/get_user_info.php");
        on(r -> {
            // Every other parameter is written onto the account as text, so the profile keeps
            // whatever fields the editor sends.
            JsonObject user = users.get(String.valueOf(userOf(r)));
            if (user == null) {
                return obj("err_msg", "登录信息已失效，请重新登录", "result_code", "20002");
            }
            for (Map.Entry<String, String> e : r.params.entrySet()) {
                // String.matches needs the whole name to match, so exactly these keys are skipped
                // and can never be changed by an edit.
                if (!e.getKey().matches("token|user_id|password|sms_code|certify_flg|is_certify|is_certifing|activation_code")) {
                    user.addProperty(e.getKey(), e.getValue());
                }
            }
            // The editors send gender as 0/1 and the title as title/title2; the profile reads labels and carclass/carclass2.
            if (r.params.containsKey("gender")) {
                // 0 becomes 男 (male) and any other value 女 (female).
                user.addProperty("gender", "0".equals(r.p("gender")) ? "男" : "女");
            }
            if (r.params.containsKey("title")) {
                user.addProperty("carclass", r.p("title"));
                user.addProperty("carclass2", r.p("title2"));
            }
            // The hospital, school and profession editors send the picked rows' ids (a name typed under 其他（手动填写） as company_other /
            // school_other); the profile reads company_name, school_name and profession {id: name}.
            JsonObject options = data.getAsJsonObject("profileOptions");
            // An unknown id gives an empty name, since first() returns null and s() reads null as
            // "".
            if (r.params.containsKey("company4")) {
                user.addProperty("company_name", s(first(LocalServer.array(options, "hospital"), o -> s(o, "id").equals(r.p("company4"))), "name"));
            }
            if (r.params.containsKey("school2")) {
                user.addProperty("school_name", s(first(LocalServer.array(options, "school"), o -> s(o, "id").equals(r.p("school2"))), "name"));
            }
            // Runs after the picked rows, so a typed name wins when both are sent.
            if (r.params.containsKey("company_other")) {
                user.addProperty("company_name", r.p("company_other"));
            }
            if (r.params.containsKey("school_other")) {
                user.addProperty("school_name", r.p("school_other"));
            }
            if (r.params.containsKey("profession")) {
                JsonObject profession = new JsonObject();
                // Handles up to three levels. Each sent code that is a profession option is stored
                // as code → name; unknown codes are left out.
                for (String level : new String[] {"profession", "profession2", "profession3"}) {
                    JsonObject o = first(LocalServer.array(options, "profession"), p -> s(p, "code").equals(r.p(level)));
                    if (o != null) {
                        profession.addProperty(s(o, "code"), s(o, "name"));
                    }
                }
                user.add("profession", profession);
            }
            return obj("err_msg", "", "success_msg", "保存成功");
        }, "user/user_edit.php");
        on(r -> {
            String uid = userOf(r);
            if (uid == null) {
                return failure("请先登录");
            }
            // the big form "…/<uid>_<n>_big", which the app turns into its _middle and _small forms
            String url = "http://img.example/avatar/" + uid + "_" + ids.incrementAndGet() + "_big";
            // The avatar is stored on the account, so get_user_info and later logins return it;
            // the counter gives each upload a new name.
            users.get(uid).addProperty("avatar", url);
            return obj("err_msg", "", "data", obj("avatar_url", url));
        }, "user/user_avatar_edit.php");
        on(r -> failure("认证服务暂不可用"), "user/user_certify.php");
        // the MR service's check before following: a signed-in user who is not certified is sent to certification
        on(r -> {
            // Certified means is_certify "1" on the account. user_edit never writes is_certify, so
            // only the data file can set it.
            String uid = userOf(r);
            if (uid == null) {
                return obj("success", false, "msg", "登录信息已失效，请重新登录");
            }
            return "1".equals(s(users.get(uid), "is_certify")) ? obj("success", true, "msg", "")
                    : obj("success", false, "msg", "gocertify");
        }, "user/certify-check");
        // profile option lists {id, code, name, parent_id}: the children of the row whose id (or code) is sent, the top level without one
        for (String list : new String[] {"hospital", "school", "profession", "carclass"}) {
            // list is a fresh variable on each iteration, so each of the four routes reads its own
            // option list. An empty code asks for the top level, parent_id "0".
            on(r -> obj("err_msg", "", "data_list", filter(LocalServer.array(data.getAsJsonObject("profileOptions"), list),
                    o -> s(o, "parent_id").equals(r.p("code").isEmpty() ? "0" : r.p("code")))), "user/get_ext_" + list + ".php");
        }
        on(r -> {
            String uid = userOf(r);
            if (uid == null) {
                return failure("请先登录");
            }
            // the users of the data file (or registered since) whose inviter is this user
            JsonArray invited = new JsonArray();
            // Scans every account, from the data file or registered since, for invited_by equal to
            // this user.
            for (JsonObject u : users.values()) {
                if (uid.equals(s(u, "invited_by"))) {
                    invited.add(obj("user_id", s(u, "user_id"), "nick", s(u, "nick")));
                }
            }
            JsonObject me = users.get(uid);
            // drug_be_invited_cnt is 1 when this user has an inviter; the dic counters and the
            // dates are always 0.
            return obj("err_msg", "", "data", obj("user_id", uid, "drug_invite_cnt", invited.size(), "dic_invite_cnt", 0,
                    "drug_be_invited_cnt", me != null && !s(me, "invited_by").isEmpty() ? 1 : 0, "dic_be_invited_cnt", 0,
                    "drug_max_date", 0, "dic_max_date", 0), "data_list", invited);
        }, "v2/user/invite/get_info.php");
        // Activation codes: none is ever valid here.
        on(r -> obj("err_msg", "激活码无效", "err_code", 20005, "success_msg", ""), "activate/activate", "activate/verify");
        on(r -> obj("err_msg", "未找到该激活码", "err_code", 20005, "success_msg", ""), "activate/cancel");
        // hospital formularies changed after the app's last sync time (version, ms); each is then fetched as a SQLite file
        on(r -> {
            // version must be all digits, otherwise it is 0, which lists every formulary with
            // update_time above 0.
            long version = r.p("version").matches("\\d+") ? Long.parseLong(r.p("version")) : 0L;
            return obj("success", true, "data", filter(LocalServer.array(data, "formularies"), f -> f.get("update_time").getAsLong() > version));
        }, "mobile/hospitalDataList.do");
        // Registers one download route per formulary at start. The file is read on each request,
        // and a missing file throws, giving a 500.
        for (JsonElement f : LocalServer.array(data, "formularies")) {
            String file = s(f.getAsJsonObject(), "file");
            on(r -> LocalServer.dataFile(file), "download/" + s(f.getAsJsonObject(), "server_path"));
        }
    }

    // ---------------------------------------------------------------- drug photos, grades, text messages, invite share

    private void userUploads() {
        // a drug photo (its file part is not kept): signed with key = md5(time), for a drug of the data file
        on(r -> {
            // key must be the lowercase hex MD5 of the time parameter as sent.
            if (!md5(r.p("time")).equals(r.p("key"))) {
                return obj("success", false, "message", "签名错误");
            }
            if (drug(r.p("drugId")) == null) {
                return obj("success", false, "message", "药品不存在");
            }
            // The photo record joins images, so drug_image/list.do shows it; only a path name is
            // made up, and no picture is stored.
            long id = ids.incrementAndGet();
            JsonObject image = obj("id", id, "drugId", r.p("drugId"), "user_id", r.p("userid"),
                    "server_path", "photo/" + r.p("drugId") + "_" + id + ".jpg", "uploadtime", System.currentTimeMillis() / 1000);
            return keep(images, image, obj("success", true, "message", "", "data", image));
        }, "photograph/", "photograph");
        // pregnancy / lactation grades sent from a drug's notice: one of the three choices of a known kind
        on(r -> {
            // gradeType must be exactly pregnancy or suckle, and selected exactly 0, 1 or 2. The
            // choice is kept as grade:selected.
            if (!r.p("gradeType").matches("pregnancy|suckle")) {
                return obj("success", false, "msg", "分级类型无效");
            }
            if (!r.p("selected").matches("[012]")) {
                return obj("success", false, "msg", "请选择分级信息");
            }
            return keep(reports, obj("type", r.p("gradeType"), "user_id", r.p("userId"), "content", r.p("grade") + ":" + r.p("selected")),
                    obj("success", true, "msg", ""));
        }, "mobile/addGradeInfo.do");
        // a text message to a mobile number (the app URL-encodes the fields once more)
        on(r -> {
            // The fields are decoded a second time, so a + left after LocalServer's decoding turns
            // into a space here.
            String mobile = java.net.URLDecoder.decode(r.p("mobile"), java.nio.charset.StandardCharsets.UTF_8);
            String content = java.net.URLDecoder.decode(r.p("content"), java.nio.charset.StandardCharsets.UTF_8).trim();
            if (!mobile.matches("1\\d{10}")) {
                return failure("手机号格式不正确");
            }
            if (content.isEmpty()) {
                return failure("短信内容不能为空");
            }
            // The reply masks the mobile to its first three and last four digits.
            return keep(reports, obj("type", "sms", "mobile", mobile, "content", content),
                    obj("err_msg", "", "success_msg", "短信已发送至" + mobile.substring(0, 3) + "****" + mobile.substring(7)));
        }, "mobile/sendSms.do");
        // the invite share: a known user, signed md5(md5(userid+share_channel+resource+app_name) + salt); the link to share
        on(r -> {
            // userid must be an account id; only the id is checked, not a token.
            if (!users.containsKey(r.p("userid"))) {
                return failure("请先登录");
            }
            // The four values are joined with a literal +, then hashed twice with the salt; the
            // sign must match in lowercase hex.
            String joined = r.p("userid") + "+" + r.p("share_channel") + "+" + r.p("resource") + "+" + r.p("app_name");
            if (!md5(md5(joined) + "YOUR_SIGN_SALT").equals(r.p("sign"))) {
                return failure("签名错误");
            }
            return obj("err_msg", "", "success_msg", "", "data", obj("share_log", "http://m.example/invite/share.html?uid=" + r.p("userid")
                    + "&channel=" + r.p("share_channel") + "&log=" + ids.incrementAndGet()));
        }, "drug/freepurchase_share_add.php");
    }

    private static String md5(String text) {
        // %032x writes the digest as lowercase hex padded with leading zeros to 32 characters,
        // which BigInteger's own text would drop.
        try {
            return String.format("%032x", new java.math.BigInteger(1, java.security.MessageDigest.getInstance("MD5")
                    .digest(text.getBytes(java.nio.charset.StandardCharsets.UTF_8))));
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private JsonObject byLogin(String login) {
        // An empty login matches nothing. The first account whose mobile, email or user id equals
        // the login wins, and ConcurrentHashMap iteration order decides between duplicates.
        for (JsonObject u : users.values()) {
            if (!login.isEmpty() && (login.equals(s(u, "mobile")) || login.equals(s(u, "email")) || login.equals(s(u, "user_id")))) {
                return u;
            }
        }
        return null;
    }

    private Object login(JsonObject user, Req r) {
        String uid = s(user, "user_id");
        // Makes a new token on every login; the user's older tokens stay in tokens and keep
        // working.
        String token = "tk" + UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, uid);
        // When sent, device_id now points at this user for the joint-login routes.
        if (!r.p("device_id").isEmpty()) {
            deviceUsers.put(r.p("device_id"), uid);
        }
        return obj("err_msg", "", "result_code", "0", "success_msg", "登录成功", "data", userJson(user, token));
    }

    private String tokenFor(String uid) {
        // Reuses an existing token of the user (if there are several, the map's order picks one)
        // and makes a new one only when the user has none.
        for (Map.Entry<String, String> e : tokens.entrySet()) {
            if (e.getValue().equals(uid)) {
                return e.getKey();
            }
        }
        String token = "tk" + UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, uid);
        return token;
    }

    /** The login user: never certified, no activation code. */
    private JsonObject userJson(JsonObject user, String token) {
        // The same avatar is sent as both avatar and thumb; is_email_bind is 1 when an email is
        // stored.
        return obj("userid", s(user, "user_id"), "user_id", s(user, "user_id"), "nick", s(user, "nick"), "avatar", s(user, "avatar"), "thumb", s(user, "avatar"),
                "email", s(user, "email"), "mobile", s(user, "mobile"), "token", token, "token_secret", "",
                "is_certify", "0", "activation_code", "", "is_email_bind", s(user, "email").isEmpty() ? 0 : 1, "is_app_self", 1);
    }

    /** The user a request speaks for: its token (form, query or the "token" header is not read), else user_id / userId. */
    private String userOf(Req r) {
        // Reads only the token parameter, then user_token; user_id is not consulted. An unknown
        // token gives null.
        String uid = tokens.get(r.p("token"));
        if (uid == null) {
            uid = tokens.get(r.p("user_token"));
        }
        return uid;
    }

    // ---------------------------------------------------------------- favourites, news, comments

    private void favouritesAndNews() {
        on(r -> {
            String uid = userOf(r);
            if (uid == null) {
                return failure("请先登录");
            }
            // Favourites are keyed by resource_id, so saving one again replaces the record but
            // keeps its first position in the LinkedHashMap. Main and sub types default to 12 and
            // 1.
            String key = r.p("resource_id");
            JsonObject fav = obj("id", ids.incrementAndGet(), "resource_id", key, "date_active", System.currentTimeMillis() / 1000,
                    "resource_main_type", r.i("resource_main_type", 12), "resource_sub_type", r.i("resource_sub_type", 1),
                    "info", obj("title", r.p("title"), "trade_name", r.p("trade_name"), "company", r.p("company")));
            favourites.computeIfAbsent(uid, k -> Collections.synchronizedMap(new LinkedHashMap<String, JsonObject>())).put(key, fav);
            return obj("err_msg", "", "success_msg", "收藏成功");
        }, "collect/add_collect.php");
        on(r -> {
            String uid = userOf(r);
            if (uid == null) {
                return failure("请先登录");
            }
            Map<String, JsonObject> mine = favourites.get(uid);
            // Removing a resource that was never saved gives 未收藏 (not saved).
            return mine != null && mine.remove(r.p("resource_id")) != null ? obj("err_msg", "", "success_msg", "已取消收藏")
                    : failure("未收藏");
        }, "collect/del_collect.php");
        on(r -> {
            String uid = userOf(r);
            if (uid == null) {
                return failure("请先登录");
            }
            Map<String, JsonObject> mine = favourites.get(uid);
            return obj("err_msg", "", "data", mine != null && mine.containsKey(r.p("resource_id")) ? "Y" : "N");
        }, "collect/get_collect_info.php");
        on(r -> {
            String uid = userOf(r);
            if (uid == null) {
                return failure("请先登录");
            }
            JsonArray list = new JsonArray();
            // Reverses insertion order, so the first-saved favourite comes last.
            List<JsonObject> mine = new ArrayList<>(favourites.getOrDefault(uid, Collections.<String, JsonObject>emptyMap()).values());
            Collections.reverse(mine);
            String type = r.p("type");
            for (JsonObject f : mine) {
                // type may be the numeric sub type or its name, so "4" and "news" select the same
                // favourites.
                if (type.isEmpty() || type.equals(f.get("resource_sub_type").getAsString()) || type.equals(subTypeName(f))) {
                    list.add(f);
                }
            }
            // Paged by start and limit.
            return obj("err_msg", "", "data_list", slice(list, Math.max(0, r.i("start", 0)), Math.max(1, r.i("limit", 20))));
        }, "collect/get_collect_list.php");
        on(r -> {
            String uid = userOf(r);
            if (uid == null) {
                return obj("success", false, "msg", "请先登录");
            }
            // Drug details are stored under "0_" + itemId. The category gives main type 1 for news
            // and 12 otherwise, and sub type 2 for drugNotice, 4 for news and 1 otherwise; the
            // info texts are empty.
            String key = "drugDetail".equals(r.p("category")) ? "0_" + r.p("itemId") : r.p("itemId");
            favourites.computeIfAbsent(uid, k -> Collections.synchronizedMap(new LinkedHashMap<String, JsonObject>())).put(key,
                    obj("id", ids.incrementAndGet(), "resource_id", key, "date_active", System.currentTimeMillis() / 1000,
                            "resource_main_type", "news".equals(r.p("category")) ? 1 : 12,
                            "resource_sub_type", "drugNotice".equals(r.p("category")) ? 2 : "news".equals(r.p("category")) ? 4 : 1,
                            "info", obj("title", "", "trade_name", "", "company", "")));
            return obj("success", true, "msg", "");
        }, "batchCollect4DrugApp.do");

        on(r -> {
            String cat = r.p("cat");
            String kw = r.p("keyword");
            JsonArray list = news(n -> (cat.isEmpty() || cat.equals(s(n, "cat"))) && (kw.isEmpty() || mentions(n, kw)));
            // search_v3 pages by page/pagesize (from 1), the cms lists by start/limit
            int size = Math.max(1, r.p("pagesize").isEmpty() ? r.i("limit", 20) : r.i("pagesize", 20));
            // page counts from 1, so page 3 with pagesize 10 starts at row 20.
            int start = r.p("page").isEmpty() ? r.i("start", 0) : (r.i("page", 1) - 1) * size;
            return obj("err_msg", "", "data_list", slice(list, Math.max(0, start), size));
        }, "cms/get_list_info.php", "cms/get_list_info_drug.php", "search/search_v3.php");
        on(r -> {
            // Only data-file articles are found; an unknown contentid gives the E1 failure.
            JsonObject n = first(LocalServer.array(data, "news"), x -> s(x, "contentid").equals(r.p("contentid")));
            return n == null ? failure("资讯不存在") : obj("err_msg", "", "data", n);
        }, "cms/get_detail_info.php");
        on(r -> {
            JsonArray list = new JsonArray();
            // Iterating a synchronizedList needs its lock; walking from the end lists the newest
            // comment first.
            synchronized (comments) {
                for (int i = comments.size() - 1; i >= 0; i--) {
                    JsonObject c = comments.get(i);
                    if (s(c, "contentid").equals(r.p("contentid"))) {
                        JsonObject out = c.deepCopy();
                        JsonObject author = users.get(s(c, "user_id"));
                        // username is the author's current nick, or "" for an unknown author.
                        out.addProperty("username", author == null ? "" : s(author, "nick"));
                        out.addProperty("userid", s(c, "user_id"));
                        list.add(out);
                    }
                }
            }
            return obj("err_msg", "", "data_list", slice(list, Math.max(0, r.i("start", 0)), Math.max(1, r.i("limit", 20))));
        }, "cms/get_comment.php");
        on(r -> {
            String uid = userOf(r);
            if (uid == null) {
                // This route answers success as the strings "false" and "true", not as booleans.
                return obj("success", "false", "msg", "请先登录");
            }
            if (r.p("content").trim().isEmpty()) {
                return obj("success", "false", "msg", "评论内容不能为空");
            }
            long id = ids.incrementAndGet();
            // The comment goes into comments, so get_comment shows it at once.
            comments.add(obj("commentid", id, "contentid", r.p("contentid"), "user_id", uid, "content", r.p("content"),
                    "addtime", System.currentTimeMillis() / 1000, "zan_count", 0, "is_zan", 0));
            return obj("success", "true", "msg", "评论成功", "data", obj("commentid", id));
        }, "cms/add_comment.php");
        on(r -> {
            String uid = userOf(r);
            JsonObject c = comment(r.p("commentid"));
            if (uid == null || c == null) {
                return failure(uid == null ? "请先登录" : "评论不存在");
            }
            // Any signed-in user may like; act "del" takes one away, never below 0. Likes are not
            // tied to users, so one user can add many.
            int zan = c.has("zan_count") ? c.get("zan_count").getAsInt() : 0;
            c.addProperty("zan_count", Math.max(0, zan + ("del".equals(r.p("act")) ? -1 : 1)));
            return obj("err_msg", "", "success_msg", "");
        }, "cms/like_comment.php");
        on(r -> {
            String uid = userOf(r);
            JsonObject c = comment(r.p("commentid"));
            // Only the comment's author may delete it.
            if (uid == null || c == null || !uid.equals(s(c, "user_id"))) {
                return failure(uid == null ? "请先登录" : "无法删除该评论");
            }
            comments.remove(c);
            return obj("err_msg", "", "success_msg", "删除成功");
        }, "cms/delete_comment.php");
    }

    private void questions() {
        on(r -> {
            JsonArray list = new JsonArray();
            // Pages the data-file questions by start and limit; each copy gets is_answered for the
            // userid parameter.
            for (JsonElement q : slice(LocalServer.array(data, "questions"), Math.max(0, r.i("start", 0)), Math.max(1, r.i("limit", 20)))) {
                list.add(withAnswered(q.getAsJsonObject(), r.p("userid")));
            }
            return obj("err_msg", "", "success_msg", "", "data_list", list);
        }, "drug/get_drug_question_list.php");
        on(r -> {
            // A user's question collection lives in favourites under "q" + user_id, in the order
            // collected.
            Map<String, JsonObject> mine = favourites.getOrDefault("q" + r.p("user_id"), Collections.<String, JsonObject>emptyMap());
            return obj("err_msg", "", "success_msg", "", "data_list", toArray(new ArrayList<>(mine.values())));
        }, "drug/get_drug_question_collection_list.php");
        on(r -> {
            JsonObject q = first(LocalServer.array(data, "questions"), x -> s(x, "id").equals(r.p("id")));
            return q == null ? obj("err_msg", "问题不存在", "success_msg", "") : obj("err_msg", "", "success_msg", "", "data", withAnswered(q, r.p("userid")));
        }, "drug/get_drug_question_info.php");
        on(r -> {
            // The answer's only key is the userid value itself, holding Y or N.
            boolean collected = favourites.getOrDefault("q" + r.p("userid"), Collections.<String, JsonObject>emptyMap()).containsKey(r.p("id"));
            return obj("err_msg", "", "data", obj(r.p("userid"), collected ? "Y" : "N"));
        }, "drug/get_drug_question_collection_userid.php");
        on(r -> {
            JsonObject q = first(LocalServer.array(data, "questions"), x -> s(x, "id").equals(r.p("question_id")));
            // The user comes from user_id, not from a token; an unknown question is reported
            // before a missing user.
            if (q == null || r.p("user_id").isEmpty()) {
                return failure(q == null ? "问题不存在" : "请先登录");
            }
            Map<String, JsonObject> mine = favourites.computeIfAbsent("q" + r.p("user_id"),
                    k -> Collections.synchronizedMap(new LinkedHashMap<String, JsonObject>()));
            // act "del" removes the question; any other act stores the data-file question object
            // under its id.
            if ("del".equals(r.p("act"))) {
                mine.remove(r.p("question_id"));
            } else {
                mine.put(r.p("question_id"), q);
            }
            return obj("err_msg", "", "success_msg", "");
        }, "drug/add_drug_question_collection.php");
        on(r -> {
            if (first(LocalServer.array(data, "questions"), x -> s(x, "id").equals(r.p("question_id"))) == null) {
                return failure("问题不存在");
            }
            // Records the answer for user_id as sent, which withAnswered later reads.
            answered.computeIfAbsent(r.p("user_id"), k -> ConcurrentHashMap.newKeySet()).add(r.p("question_id"));
            return obj("err_msg", "", "success_msg", "");
        }, "drug/add_drug_question_log.php");
    }

    private JsonObject withAnswered(JsonObject question, String userId) {
        // Works on a copy, so is_answered never reaches the shared data-file question.
        JsonObject q = question.deepCopy();
        q.addProperty("is_answered", answered.getOrDefault(userId, Collections.<String>emptySet()).contains(s(q, "id")) ? "Y" : "N");
        return q;
    }

    // ---------------------------------------------------------------- antibacterial spectrum

    private void antibacterial() {
        // The antibacterial block is optional; without it every list is empty. Each levels row is
        // an array of [drug name, bacteria name, level].
        JsonObject ab = data.has("antibacterial") ? data.getAsJsonObject("antibacterial") : new JsonObject();
        JsonArray abDrugs = LocalServer.array(ab, "drugs");
        JsonArray bacteria = LocalServer.array(ab, "bacteria");
        JsonArray levels = LocalServer.array(ab, "levels");
        on(r -> {
            JsonArray list = new JsonArray();
            for (JsonElement d : abDrugs) {
                JsonObject o = d.getAsJsonObject();
                // masDrugPinyinAb is the first pinyin letter in upper case; an empty pinyin
                // throws, giving a 500.
                list.add(obj("masDrugName", s(o, "name"), "masDrugPinyin", s(o, "pinyin"),
                        "masDrugPinyinAb", s(o, "pinyin").substring(0, 1).toUpperCase(), "drugParentId", s(o, "parentId")));
            }
            return success(list);
        }, "v2/antibacterialSpectrum/drugNameList");
        // Groups the bacteria names by their type.
        on(r -> success(grouped(bacteria, "type", "bacteriaType", "bacteriaNameList", o -> new JsonPrimitive(s(o, "name")))),
                "v2/antibacterialSpectrum/bacteriaList");
        on(r -> {
            JsonArray out = new JsonArray();
            // Groups drug types by drug class, keeping each type once per class.
            for (JsonElement g : grouped(abDrugs, "class", "antibacterialType", "drugTypeList", o -> new JsonPrimitive(s(o, "type")))) {
                JsonArray types = new JsonArray();
                for (JsonElement t : g.getAsJsonObject().getAsJsonArray("drugTypeList")) {
                    if (!types.contains(t)) {
                        types.add(t);
                    }
                }
                g.getAsJsonObject().add("drugTypeList", types);
                out.add(g);
            }
            return success(out);
        }, "v2/antibacterialSpectrum/drugTypeList");
        on(r -> {
            JsonArray rows = new JsonArray();
            for (JsonElement l : levels) {
                JsonArray a = l.getAsJsonArray();
                // Builds rows for the drug, each tagged with its bacterium's type ("" when the
                // bacterium is not listed), then groups them by that type.
                if (a.get(0).getAsString().equals(r.p("drugName"))) {
                    JsonObject b = first(bacteria, x -> s(x, "name").equals(a.get(1).getAsString()));
                    rows.add(obj("bacteriaType", s(b, "type"), "masBacteriaName", a.get(1).getAsString(), "masAntibacterialLevel", a.get(2).getAsString()));
                }
            }
            return success(grouped(rows, "bacteriaType", "bacteriaType", "antibacterialSpectrumList", o -> obj("masBacteriaName",
                    s(o, "masBacteriaName"), "masAntibacterialLevel", s(o, "masAntibacterialLevel"))));
        }, "v2/antibacterialSpectrum/getAntibacterialSpectrumByDrugName");
        on(r -> {
            JsonArray rows = new JsonArray();
            for (JsonElement l : levels) {
                JsonArray a = l.getAsJsonArray();
                // Mirrors the route above: the bacterium's rows, each with the drug's type and
                // parentId.
                if (a.get(1).getAsString().equals(r.p("bacteriaName"))) {
                    JsonObject d = first(abDrugs, x -> s(x, "name").equals(a.get(0).getAsString()));
                    rows.add(obj("drugType", s(d, "type"), "masDrugName", a.get(0).getAsString(), "masAntibacterialLevel",
                            a.get(2).getAsString(), "masDrugParentId", s(d, "parentId")));
                }
            }
            return success(grouped(rows, "drugType", "drugType", "antibacterialSpectrumList", o -> obj("masDrugName", s(o, "masDrugName"),
                    "masAntibacterialLevel", s(o, "masAntibacterialLevel"), "masDrugParentId", s(o, "masDrugParentId"))));
        }, "v2/antibacterialSpectrum/getAntibacterialSpectrumByBacteriaName");
        on(r -> {
            JsonArray names = new JsonArray();
            JsonArray rows = new JsonArray();
            // For every drug of the type, its name goes to drugNameList and its level rows to the
            // grouped list.
            for (JsonElement d : filter(abDrugs, x -> s(x, "type").equals(r.p("drugType")))) {
                String name = s(d.getAsJsonObject(), "name");
                names.add(name);
                for (JsonElement l : levels) {
                    JsonArray a = l.getAsJsonArray();
                    if (a.get(0).getAsString().equals(name)) {
                        JsonObject b = first(bacteria, x -> s(x, "name").equals(a.get(1).getAsString()));
                        rows.add(obj("bacteriaType", s(b, "type"), "masDrugName", name, "masBacteriaName", a.get(1).getAsString(),
                                "masAntibacterialLevel", a.get(2).getAsString()));
                    }
                }
            }
            JsonArray list = grouped(rows, "bacteriaType", "bacteriaType", "antibacterialSpectrumList", o -> obj("masDrugName",
                    s(o, "masDrugName"), "masBacteriaName", s(o, "masBacteriaName"), "masAntibacterialLevel", s(o, "masAntibacterialLevel")));
            return success(obj("drugNameList", names, "antibacterialList", list));
        }, "v2/antibacterialSpectrum/getAntibacterialSpectrumByDrugType");
        on(r -> {
            String kw = r.p("keyword").trim().toLowerCase();
            JsonArray list = new JsonArray();
            // Names and pinyin are compared as stored against the lowercased keyword. Drugs come
            // first with type "1", bacteria after with type "2".
            for (JsonElement d : filter(abDrugs, x -> !kw.isEmpty() && (s(x, "name").contains(kw) || s(x, "pinyin").contains(kw)))) {
                list.add(obj("type", "1", "name", s(d.getAsJsonObject(), "name"), "drugParentId", s(d.getAsJsonObject(), "parentId")));
            }
            for (JsonElement b : filter(bacteria, x -> !kw.isEmpty() && s(x, "name").contains(kw))) {
                list.add(obj("type", "2", "name", s(b.getAsJsonObject(), "name"), "drugParentId", ""));
            }
            return success(list);
        }, "v2/antibacterialSpectrum/searchDrugNameOrBacteriaName");
        on(r -> {
            JsonObject drug = first(abDrugs, x -> s(x, "name").equals(r.p("drugName")));
            if (drug == null) {
                return obj("success", false, "msg", "暂无数据", "data", JsonNull.INSTANCE);
            }
            JsonArray applicable = new JsonArray();
            for (JsonElement l : levels) {
                JsonArray a = l.getAsJsonArray();
                String level = a.get(2).getAsString();
                // Only levels "+" and "++" count as applicable.
                if (a.get(0).getAsString().equals(r.p("drugName")) && ("+".equals(level) || "++".equals(level))) {
                    applicable.add(obj("name", a.get(1).getAsString(), "type",
                            s(first(bacteria, x -> s(x, "name").equals(a.get(1).getAsString())), "type")));
                }
            }
            return success(obj("applicableBacteriaList", applicable, "referencesList", LocalServer.array(drug, "references")));
        }, "v2/antibacterialSpectrum/getAntibacterialRecommendationByDrugName");
        on(r -> {
            // Takes the first recommendation for the bacterium. The first, second and other lists
            // name drugs, each given the parentId of the drug with that name ("" when there is
            // none).
            JsonObject rec = first(LocalServer.array(ab, "recommendations"), x -> s(x, "bacteria").equals(r.p("bacteriaName")));
            if (rec == null) {
                return obj("success", false, "msg", "暂无数据", "data", JsonNull.INSTANCE);
            }
            JsonObject answer = obj("explanationList", LocalServer.array(rec, "explanation"), "referencesList", LocalServer.array(rec, "references"));
            String[][] lists = {{"first", "firstSelectionList"}, {"second", "secondSelectionList"}, {"other", "otherEffectiveList"}};
            for (String[] l : lists) {
                JsonArray out = new JsonArray();
                for (JsonElement n : LocalServer.array(rec, l[0])) {
                    out.add(obj("name", n.getAsString(), "drugParentId", s(first(abDrugs, x -> s(x, "name").equals(n.getAsString())), "parentId")));
                }
                answer.add(l[1], out);
            }
            return success(answer);
        }, "v2/antibacterialSpectrum/getAntibacterialRecommendationByBacteriaName");
    }

    /** Groups rows by one field: [{groupName: value, listName: [item(row)…]}…] in first-seen order. */
    private static JsonArray grouped(JsonArray rows, String field, String groupName, String listName, Function<JsonObject, JsonElement> item) {
        // Rows typed A, B, A give [{A: [r1, r3]}, {B: [r2]}]; a row without the field is grouped
        // under "".
        Map<String, JsonArray> groups = new LinkedHashMap<>();
        for (JsonElement e : rows) {
            groups.computeIfAbsent(s(e.getAsJsonObject(), field), k -> new JsonArray()).add(item.apply(e.getAsJsonObject()));
        }
        JsonArray out = new JsonArray();
        for (Map.Entry<String, JsonArray> g : groups.entrySet()) {
            out.add(obj(groupName, g.getKey(), listName, g.getValue()));
        }
        return out;
    }

    private void knowledge() {
        on(r -> {
            JsonArray menu = new JsonArray();
            for (JsonElement d : LocalServer.array(data, "wikiDepts")) {
                JsonObject o = d.getAsJsonObject();
                // id and is_diseases are copied as stored; the icons are always empty.
                menu.add(obj("id", o.get("id"), "name", s(o, "name"), "icon", "", "icon_selected", "", "is_diseases", o.get("is_diseases")));
            }
            return obj("err_code", 0, "err_msg", "", "data", menu);
        }, "app/wiki/wiki-menu");
        on(r -> {
            // type 1 (the default) groups by initials and adds them to each row; any other type
            // groups by group_name. The TreeMap sorts the groups by key.
            boolean letters = r.i("type", 1) == 1;
            Map<String, JsonArray> groups = new java.util.TreeMap<>();
            for (JsonElement w : wikis(r.p("dept_id"), "")) {
                JsonObject o = w.getAsJsonObject();
                String key = letters ? s(o, "initials") : s(o, "group_name");
                JsonObject row = obj("id", o.get("id"), "wiki_name", s(o, "wiki_name"), "special_wiki_list", new JsonArray());
                if (letters) {
                    row.addProperty("initials", s(o, "initials"));
                }
                groups.computeIfAbsent(key, k -> new JsonArray()).add(row);
            }
            JsonArray out = new JsonArray();
            groups.forEach((k, v) -> out.add(obj(letters ? "name" : "group_name", k, "list", v)));
            return obj("err_code", 0, "err_msg", "", "data", out);
        }, "app/wikilist");
        on(r -> {
            JsonArray list = new JsonArray();
            // An empty keyword matches every entry of the department. Each hit carries its intro,
            // editor recommendation and chapter names; no hits give an empty data array.
            for (JsonElement w : wikis(r.p("dept_id"), r.p("keyword"))) {
                JsonObject o = w.getAsJsonObject();
                list.add(obj("wiki_id", o.get("id"), "match_wiki_name", s(o, "wiki_name"), "wiki_category", 1,
                        "data", obj("intro", obj("content", s(o, "intro")), "editor_recommend", obj("content", s(o, "recommend")),
                                "diagnosis", sections(o, "diagnosis"), "treatment", sections(o, "treatment")), "associate_wiki", new JsonArray()));
            }
            JsonArray out = new JsonArray();
            if (list.size() > 0) {
                out.add(obj("type", "wiki", "list", list));
            }
            return obj("err_code", 0, "err_msg", "", "data", out);
        }, "app/wiki-search");
        on(r -> {
            JsonArray out = new JsonArray();
            for (JsonElement w : wikis(r.p("dept_id"), r.p("keyword"))) {
                JsonObject o = w.getAsJsonObject();
                // dept_name is "" when the entry's dept_id is not a listed department. An empty
                // keyword returns nothing.
                JsonObject dept = first(LocalServer.array(data, "wikiDepts"), d -> s(d, "id").equals(s(o, "dept_id")));
                out.add(obj("id", o.get("id"), "wiki_name", s(o, "wiki_name"), "dept_name", dept == null ? "" : s(dept, "name")));
            }
            return obj("err_code", 0, "err_msg", "", "data", r.p("keyword").isEmpty() ? new JsonArray() : out);
        }, "app/input-search");
    }

    /** An entry's diagnosis or treatment chapters, each as {"content": name}. */
    private static JsonArray sections(JsonObject wiki, String name) {
        JsonArray out = new JsonArray();
        // Chapters are stored as plain strings.
        LocalServer.array(wiki, name).forEach(c -> out.add(obj("content", c.getAsString())));
        return out;
    }

    /** Wiki entries of a department (all when deptId is empty or 0) whose name contains the keyword. */
    private JsonArray wikis(String deptId, String keyword) {
        // The keyword is compared with a case-sensitive contains, so an empty keyword keeps every
        // entry.
        return filter(LocalServer.array(data, "wikis"), w -> (deptId.isEmpty() || "0".equals(deptId) || deptId.equals(s(w, "dept_id")))
                && s(w, "wiki_name").contains(keyword));
    }

    private static String subTypeName(JsonObject fav) {
        // Maps a numeric sub type to the name get_collect_list accepts as type; other numbers have
        // no name.
        switch (fav.get("resource_sub_type").getAsInt()) {
            case 1: return "drug";
            case 2: return "drug_notice";
            case 4: return "news";
            default: return "";
        }
    }

    private JsonObject comment(String id) {
        synchronized (comments) {
            // Searches a snapshot taken under the lock but returns the shared object, so likes
            // change the stored comment.
            return first(toArray(comments), c -> s(c, "commentid").equals(id));
        }
    }

    private JsonArray news(Predicate<JsonObject> test) {
        JsonArray out = new JsonArray();
        for (JsonElement n : LocalServer.array(data, "news")) {
            if (test.test(n.getAsJsonObject())) {
                out.add(n);
            }
        }
        return out;
    }

    private static boolean mentions(JsonObject news, String text) {
        // An empty text counts as mentioned by every article.
        return text.isEmpty() || s(news, "title").contains(text) || s(news, "tags").contains(text) || s(news, "description").contains(text);
    }

    // ---------------------------------------------------------------- membership (always in force)

    private void membership() {
        on(r -> {
            // The status is valid only when the asked-for user is the signed-in one and a test has
            // granted that user; user_id defaults to the token's user.
            String uid = r.p("user_id").isEmpty() ? userOf(r) : r.p("user_id");
            boolean member = uid != null && uid.equals(userOf(r)) && LocalServer.isVip(uid);
            return obj("code", 0, "error_msg", "", "data_list", member
                    ? obj("is_valid", 1, "end_time", "2099-12-31 23:59:59") : obj("is_valid", 0, "end_time", ""));
        }, "serv/pay/vip/status");
        on(r -> {
            JsonArray items = new JsonArray();
            for (JsonElement i : LocalServer.array(data, "vipItems")) {
                // An empty type lists every item.
                if (r.p("type").isEmpty() || r.p("type").equals(s(i.getAsJsonObject(), "type"))) {
                    items.add(i);
                }
            }
            return obj("code", 0, "error_msg", "", "success_msg", "", "data", items);
        }, "serv/pay/vip/goods");
        // no code is ever valid here: only a test makes a member (LocalServer.grantVip)
        on(r -> obj("code", 1, "error_msg", userOf(r) == null ? "请先登录" : "兑换码无效", "success_msg", ""), "serv/pay/vip/redeem");
        // Redeem and CDK always fail; the message tells whether the user is signed in.
        on(r -> obj("code", 1, "error_msg", userOf(r) == null ? "请先登录" : "兑换服务暂不可用", "data", obj("url", "")), "serv/pay/vip/cdk");
        on(r -> {
            String uid = userOf(r);
            if (uid == null) {
                return obj("code", 1, "error_msg", "请先登录", "data", JsonNull.INSTANCE);
            }
            // the user's orders, 20 from the offset the list asks for
            JsonArray page = new JsonArray();
            int offset = r.i("offset", 0);
            int seen = 0;
            for (JsonElement o : LocalServer.array(data, "orders")) {
                // Because of the && order, seen counts only this user's orders: with offset 20 the
                // page holds the user's orders 21 to 40, in data-file order.
                if (uid.equals(s(o.getAsJsonObject(), "user_id")) && seen++ >= offset && page.size() < 20) {
                    page.add(o);
                }
            }
            return obj("code", 0, "error_msg", "", "success_msg", "", "data", page);
        }, "serv/pay/orders");
        // Creating an order always fails.
        on(r -> obj("code", 1, "error_msg", userOf(r) == null ? "请先登录" : "支付服务暂不可用", "success_msg", "", "data", JsonNull.INSTANCE), "serv/pay/order/create");
        on(r -> {
            String uid = userOf(r);
            // Drug membership is always uncertified, with no days left.
            return uid == null ? obj("err_msg", "请先登录", "result_code", "20002")
                    : obj("err_msg", "", "success_msg", "", "data", obj("is_certify", "N", "certify_flg", "", "drug_expiration_time", "",
                    "certifytime", 0, "drug_user_divide_time", 0, "drug_remaining_days", 0));
        }, "serv/pay/drug/vip");
    }

    // ---------------------------------------------------------------- medical-rep (MR) messages, gold tasks

    /** Per user: messages read, statements agreed, messages supported, debates voted, visit choices. */
    private final Map<String, Set<String>> mrRead = new ConcurrentHashMap<>();
    private final Map<String, Set<String>> mrAgreed = new ConcurrentHashMap<>();
    private final Map<String, Set<String>> mrSupported = new ConcurrentHashMap<>();
    private final Map<String, Set<String>> mrVoted = new ConcurrentHashMap<>();
    /**
     * The key is user id + "/" + message id, and the value is Y or R.
     */
    private final Map<String, String> mrVisitChoice = new ConcurrentHashMap<>();
    /** Per message: supports and debate votes given here, on top of the data file's counts. */
    private final Map<String, int[]> mrCounts = new ConcurrentHashMap<>();

    private static Set<String> setOf(Map<String, Set<String>> map, String uid) {
        // Creates the user's empty concurrent set on first use, so callers can add and test
        // without null checks.
        return map.computeIfAbsent(uid, k -> ConcurrentHashMap.newKeySet());
    }

    private JsonObject mrMessage(String id) {
        // Returns the first MR article with that id, or null.
        return first(LocalServer.array(data, "mrArticles"), a -> s(a, "id").equals(id));
    }

    private JsonObject mrEmr(JsonObject message) {
        JsonObject emr = message.getAsJsonObject("emr");
        // Returns an empty object for a message without a rep, so s() and get() on it give "" and
        // null.
        return emr == null ? new JsonObject() : emr;
    }

    /** supports, vote1, vote2 of the message: the data file's counts plus those given here. */
    private int[] mrCount(JsonObject message) {
        JsonObject vote = message.getAsJsonObject("vote");
        // A message's counts are made once, from support_count (0 when absent) and
        // vote.vote1/vote2, and after that only the support and vote routes raise them. A vote
        // object must hold both numbers.
        return mrCounts.computeIfAbsent(s(message, "id"), k -> new int[] {message.has("support_count") ? message.get("support_count").getAsInt() : 0,
                vote == null ? 0 : vote.get("vote1").getAsInt(), vote == null ? 0 : vote.get("vote2").getAsInt()});
    }

    private static JsonObject mrVoteDetail(int[] count) {
        int total = count[1] + count[2];
        // The percentages always add up to 100: votes 2 and 1 give round(66.67) = 67 and 33, and
        // no votes give 50 and 50.
        int perc1 = total == 0 ? 50 : Math.round(100f * count[1] / total);
        return obj("perc1", perc1, "vote1", count[1], "perc2", 100 - perc1, "vote2", count[2]);
    }

    private static JsonObject mrFail(String msg) {
        return obj("success", false, "msg", msg);
    }

    /** A route on one MR message: refused without a signed-in user or for an unknown message. */
    private void onMr(java.util.function.BiFunction<Req, JsonObject, Object> route, String... paths) {
        on(r -> {
            // Sign-in is checked before the message, so an unsigned request for an unknown message
            // gets the sign-in failure.
            if (userOf(r) == null) {
                return mrFail("登录信息已失效，请重新登录");
            }
            JsonObject message = mrMessage(r.p("id"));
            return message == null ? mrFail("消息不存在") : route.apply(r, message);
        }, paths);
    }

    private void mr() {
        onMr((r, a) -> {
            String statement = s(a, "statement");
            // The statement shows while the message has one and the user has not agreed to it.
            boolean show = !statement.isEmpty() && !setOf(mrAgreed, userOf(r)).contains(r.p("id"));
            return obj("success", true, "msg", show ? statement : "", "show_statement_flag", show ? 1 : 0);
        }, "message/statement");
        onMr((r, a) -> {
            // Only agree "1" records agreement; other values are acknowledged without it.
            if ("1".equals(r.p("agree"))) {
                setOf(mrAgreed, userOf(r)).add(r.p("id"));
            }
            return obj("success", true, "msg", "");
        }, "message/statement-agree");
        onMr((r, a) -> {
            String uid = userOf(r);
            // A message with a statement stays closed until the user agrees to it.
            if (!s(a, "statement").isEmpty() && !setOf(mrAgreed, uid).contains(r.p("id"))) {
                return mrFail("请先阅读并同意声明");
            }
            // add is true only on the user's first read, and from here on the message counts as
            // read.
            boolean firstRead = setOf(mrRead, uid).add(r.p("id"));
            int credits = a.has("credits") ? a.get("credits").getAsInt() : 0;
            int[] count = mrCount(a);
            JsonObject emr = mrEmr(a);
            JsonArray related = new JsonArray();
            for (JsonElement e : LocalServer.array(data, "mrArticles")) {
                JsonObject o = e.getAsJsonObject();
                // Related messages are the other messages of the same rep; for a message without a
                // rep both ids are "", so the other rep-less messages are listed.
                if (!s(o, "id").equals(s(a, "id")) && s(mrEmr(o), "id").equals(s(emr, "id"))) {
                    related.add(obj("id", o.get("id"), "title", s(o, "title"), "isnew", 0, "isread", setOf(mrRead, uid).contains(s(o, "id")) ? 1 : 0,
                            "credit_type", 1, "credits", o.has("credits") ? o.get("credits") : new JsonPrimitive(0), "list_package_flag", 0, "from", r.p("from")));
                }
            }
            // statistics_id is a new counter value on every call.
            JsonObject detail = obj(
                    "message_info", obj("id", a.get("id"), "title", s(a, "title"), "video_path", s(a, "video_path"), "video_thumb", s(a, "video_thumb"),
                            "message_content", s(a, "content"), "statistics_id", ids.incrementAndGet(), "created_at", s(a, "created_at"),
                            "share_flag", 1, "ae_content", s(a, "ae_content"), "support_count", count[0],
                            "issupport", setOf(mrSupported, uid).contains(s(a, "id")) ? 1 : 0, "is_video_autoplay", s(a, "is_video_autoplay").isEmpty() ? 0 : 1,
                            "ad_thumb", "", "is_survey_choose", s(a, "survey_choose").isEmpty() ? 0 : 1),
                    "emr_user_info", obj("userid", emr.get("id"), "user_thumb", s(emr, "thumb"), "user_name", s(emr, "name"), "user_company", s(emr, "company"),
                            "custom_msg", s(emr, "custom_msg"), "is_bms_js", 0, "miaozhen_code", "", "emr_dorvebex_id", emr.get("emr_dorvebex_id")),
                    "qa_info", obj("close_qa_flag", "1".equals(s(emrRep("id", s(emr, "id")), "close_qa_flag")) ? 1 : 0, "hide_qa_flag", 0, "hide_qa_msg", ""),
                    // credit_flag: 1 the credits are given on this first read, 2 they were given before
                    "award_info", obj("credits", credits, "credit_type", 1, "credit_flag", credits == 0 ? 0 : firstRead ? 1 : 2,
                            "message_award_status", "valid", "is_survey_award", s(a, "survey").isEmpty() ? 0 : 1, "answer_credit_type", 1, "answer_credits", 0),
                    "package_info", obj("list_package_flag", 0, "is_flow_package_flag", a.has("flow_package_delay_time") ? 1 : 0, "package_flag", 0,
                            "flow_package_delay_time", a.has("flow_package_delay_time") ? a.get("flow_package_delay_time") : new JsonPrimitive(0),
                            "is_package_custom_flag", 0, "is_package_custom_msg", ""),
                    "vote_info", a.has("vote") ? obj("is_vote_flag", 1, "vote_detail", mrVoteDetail(count)) : obj("is_vote_flag", 0),
                    "related_msg", related);
            return obj("success", true, "msg", "", "detail", detail);
        }, "message/detail");
        onMr((r, a) -> {
            JsonArray all = LocalServer.array(data, "mrArticles");
            String emrId = s(mrEmr(a), "id");
            if ("previous_and_next".equals(r.p("type"))) {
                int at = 0;
                // Searches linearly for the message's index; onMr has already found the message,
                // so the loop ends within the array.
                while (!s(all.get(at).getAsJsonObject(), "id").equals(s(a, "id"))) {
                    at++;
                }
                // previous and next are JSON null at either end of the list.
                JsonElement previous = at > 0 ? obj("id", all.get(at - 1).getAsJsonObject().get("id"), "from", r.p("from")) : JsonNull.INSTANCE;
                JsonElement next = at + 1 < all.size() ? obj("id", all.get(at + 1).getAsJsonObject().get("id"), "from", r.p("from")) : JsonNull.INSTANCE;
                return obj("success", true, "msg", "", "datalist", obj("previous", previous, "next", next));
            }
            boolean visit = "recommend_visit".equals(r.p("type"));
            List<JsonObject> others = new ArrayList<>();
            for (JsonElement e : all) {
                JsonObject o = e.getAsJsonObject();
                // recommend_visit lists the other messages of the same rep; any other type lists
                // the messages of other reps.
                if (!s(o, "id").equals(s(a, "id")) && visit == s(mrEmr(o), "id").equals(emrId)) {
                    others.add(o);
                }
            }
            // Sorts by hits, most first; missing hits count as 0.
            others.sort((x, y) -> Integer.compare(y.has("hits") ? y.get("hits").getAsInt() : 0, x.has("hits") ? x.get("hits").getAsInt() : 0));
            JsonArray list = new JsonArray();
            for (JsonObject o : others) {
                JsonElement credits = o.has("credits") ? o.get("credits") : new JsonPrimitive(0);
                JsonObject emr = mrEmr(o);
                list.add(visit ? obj("message_info", obj("id", o.get("id"), "title", s(o, "title"), "thumb", s(o, "video_thumb"), "hits", o.get("hits"), "from", ""),
                        "emr_info", obj("emr_avatar", s(emr, "thumb"), "manager_name", s(emr, "name"), "name_cn", s(emr, "company")),
                        "award_info", obj("credits", credits, "credit_type", 1, "list_package_flag", 0))
                        : obj("id", o.get("id"), "title", s(o, "title"), "thumb", s(o, "video_thumb"), "hits", o.get("hits"), "from", "",
                        "credits", credits, "credit_type", 1, "is_flow_package_flag", o.has("flow_package_delay_time") ? 1 : 0));
            }
            return obj("success", true, "msg", "", "datalist", list);
        }, "message/recommend");
        onMr((r, a) -> {
            // user_choose is N while the user has not chosen.
            String choice = mrVisitChoice.get(userOf(r) + "/" + r.p("id"));
            return obj("success", true, "msg", "", "datalist", s(a, "visit_msg").isEmpty() ? obj("is_show_visit_flag", 0)
                    : obj("is_show_visit_flag", 1, "visit_msg", s(a, "visit_msg"), "user_choose", choice == null ? "N" : choice, "is_top", 0,
                    "visit_msg_detail", s(a, "visit_msg_detail")));
        }, "message/visit");
        onMr((r, a) -> {
            // putIfAbsent lets each user choose once per message; choice 1 stores Y and anything
            // else stores R.
            if (mrVisitChoice.putIfAbsent(userOf(r) + "/" + r.p("id"), "1".equals(r.p("choice")) ? "Y" : "R") != null) {
                return mrFail("您已经选择过了");
            }
            return obj("success", true, "msg", "1".equals(r.p("choice")) ? "代表将尽快与您联系" : "");
        }, "message/visit-choose");
        onMr((r, a) -> {
            // Each user can support a message once, and the count rises only then.
            if (!setOf(mrSupported, userOf(r)).add(r.p("id"))) {
                return mrFail("您已经赞过了");
            }
            mrCount(a)[0]++;
            return obj("success", true, "msg", "");
        }, "message/support");
        onMr((r, a) -> {
            int choice = r.i("choice", 0);
            // choice indexes the counts array, so only 1 and 2 are allowed, and only on a message
            // with a vote.
            if (!a.has("vote") || (choice != 1 && choice != 2)) {
                return mrFail("投票选项无效");
            }
            if (!setOf(mrVoted, userOf(r)).add(r.p("id"))) {
                return mrFail("您已经投过票了");
            }
            int[] count = mrCount(a);
            count[choice]++;
            return obj("success", true, "msg", "", "datalist", mrVoteDetail(count));
        }, "message/debate-vote");
        onMr((r, a) -> {
            // Only the masked mobile is returned; nothing is stored.
            String mobile = r.p("mobile").trim();
            return mobile.matches("1\\d{10}") ? obj("success", true, "msg", "流量包将充值到 " + mobile.substring(0, 3) + "****" + mobile.substring(7))
                    : mrFail("请输入正确的手机号码");
        }, "message/mobile-prize");
        // Acknowledged for a signed-in user only.
        on(r -> userOf(r) == null ? mrFail("登录信息已失效，请重新登录") : obj("success", true, "msg", ""),
                "statistics/online-time", "statistics/video-start");
        // the gold tasks: the messages that give credits, finished once the user has read them
        on(r -> {
            String uid = userOf(r);
            if (uid == null) {
                return mrFail("登录信息已失效，请重新登录");
            }
            JsonArray list = new JsonArray();
            // Lists messages with credits above 0; is_finish becomes 1 once the user has read the
            // message.
            for (JsonElement e : filter(LocalServer.array(data, "mrArticles"), a -> a.has("credits") && a.get("credits").getAsInt() > 0)) {
                JsonObject a = e.getAsJsonObject();
                list.add(obj("id", a.get("id"), "title", s(a, "title"), "is_finish", setOf(mrRead, uid).contains(s(a, "id")) ? 1 : 0));
            }
            return obj("success", true, "msg", "", "datalist", list);
        }, "task/gold-list");
    }

    // ---------------------------------------------------------------- extension data package

    /** The newest package of the data file, offered with its size and MD5 and downloaded from the host that was asked. */
    private void expandData() {
        JsonObject newest = null;
        for (JsonElement e : LocalServer.array(data, "expandPackages")) {
            JsonObject p = e.getAsJsonObject();
            on(r -> s(p, "content"), "download/expand/" + s(p, "file"));
            // The highest dvVersion wins; on a tie, the package first in the file stays.
            if (newest == null || p.get("dvVersion").getAsInt() > newest.get("dvVersion").getAsInt()) {
                newest = p;
            }
        }
        JsonObject latest = newest;
        on(r -> {
            // With no package, data is an empty object.
            if (latest == null) {
                return success(new JsonObject());
            }
            // Size and MD5 are taken over the content's UTF-8 bytes, the same bytes the download
            // route sends, since LocalServer encodes a String answer as UTF-8.
            byte[] bytes = s(latest, "content").getBytes(java.nio.charset.StandardCharsets.UTF_8);
            String md5;
            try {
                md5 = String.format("%032x", new java.math.BigInteger(1, java.security.MessageDigest.getInstance("MD5").digest(bytes)));
            } catch (java.security.NoSuchAlgorithmException ex) {
                throw new IllegalStateException(ex);
            }
            // dvUrl names the host the request came for, so the download goes through the same
            // mapping.
            return success(obj("dvVersion", latest.get("dvVersion"), "dvUpdateTime", latest.get("dvUpdateTime"), "dvCreateTime", latest.get("dvCreateTime"),
                    "dvFileSize", bytes.length, "dvVersionStr", s(latest, "dvVersionStr"), "dvMd5", md5, "dvRemark", s(latest, "dvRemark"),
                    "dvUrl", "http://" + r.host + "/download/expand/" + s(latest, "file")));
        }, "mobile/checkExpandData.do");
    }

    // ---------------------------------------------------------------- pictures

    /** The pictures the data file names (avatars, ads, reps' and messages' pictures) answer one plain placeholder PNG. */
    private void images() {
        // Scans the whole data file as JSON text for picture URLs; the path after the host ends at
        // a quote, a backslash or whitespace.
        java.util.regex.Matcher url = java.util.regex.Pattern.compile("http://img\\.example/([^\"\\\\\\s]+)").matcher(data.toString());
        while (url.find()) {
            // group(1) is evaluated here at registration, so each route keeps its own path; a path
            // found twice is registered twice with the same effect.
            on(r -> LocalServer.dataFile("image.png"), url.group(1));
        }
    }

    // ---------------------------------------------------------------- data helpers

    private JsonArray drugs(Predicate<JsonObject> test) {
        JsonArray out = new JsonArray();
        // Returns the data file's own drug objects, not copies.
        for (JsonElement d : LocalServer.array(data, "drugs")) {
            if (test.test(d.getAsJsonObject())) {
                out.add(d);
            }
        }
        return out;
    }

    private JsonObject drug(String detailId) {
        // Returns the first drug with that detail id, or null when there is none.
        return first(LocalServer.array(data, "drugs"), d -> s(d, "detailId").equals(detailId));
    }

    /** The search-result row of each drug. */
    private JsonArray drugItems(JsonArray drugs) {
        JsonArray out = new JsonArray();
        for (JsonElement d : drugs) {
            JsonObject o = d.getAsJsonObject();
            // Sends the same values under two names each (id and detailId, genericName and name,
            // trademarkName and tradeName); yuanYanTag defaults to 0.
            out.add(obj("id", s(o, "detailId"), "detailId", s(o, "detailId"), "genericName", s(o, "genericName"),
                    "trademarkName", s(o, "tradeName"), "tradeName", s(o, "tradeName"), "name", s(o, "genericName"),
                    "corporationName", s(o, "corporationName"), "specification", s(o, "specification"),
                    "specificationSimple", s(o, "specification"), "yuanYanTag", o.has("yuanYanTag") ? o.get("yuanYanTag").getAsInt() : 0,
                    "instructionsType", s(o, "instructionsType")));
        }
        return out;
    }

    /** The DrugNet form (id, generalId, drugName, corporation, drugType, locked, yuanyan, instructionsType). */
    private JsonArray drugNets(JsonArray drugs) {
        JsonArray out = new JsonArray();
        for (JsonElement d : drugs) {
            JsonObject o = d.getAsJsonObject();
            // The name is "trade-generic", or the generic name alone when there is no trade name.
            String name = s(o, "tradeName").isEmpty() ? s(o, "genericName") : s(o, "tradeName") + "-" + s(o, "genericName");
            out.add(obj("id", s(o, "detailId"), "generalId", s(o, "generalId"), "drugName", name, "corporation",
                    s(o, "corporationName"), "drugType", "", "locked", false, "yuanyan",
                    o.has("yuanYanTag") ? o.get("yuanYanTag").getAsInt() : 0, "page", 1, "instructionsType", s(o, "instructionsType")));
        }
        return out;
    }

    private List<String> indicationsOf(JsonObject drug) {
        List<String> out = new ArrayList<>();
        // Empty for a drug without indicationNames.
        for (JsonElement e : LocalServer.array(drug, "indicationNames")) {
            out.add(e.getAsString());
        }
        return out;
    }

    private String ingredientName(String id) {
        JsonObject i = first(LocalServer.array(data, "ingredients"), x -> s(x, "id").equals(id));
        // Returns "" for an unknown id.
        return i == null ? "" : s(i, "name");
    }

    private String ingredientOfName(String drugName) {
        for (JsonElement i : LocalServer.array(data, "ingredients")) {
            String name = s(i.getAsJsonObject(), "name");
            // Picks the first ingredient, in data-file order, whose name contains or is contained
            // in the drug name: "Aspirin tablets" finds "Aspirin". An empty drug name gives null.
            if (!drugName.isEmpty() && (drugName.contains(name) || name.contains(drugName))) {
                return s(i.getAsJsonObject(), "id");
            }
        }
        return null;
    }

    private static boolean contains(String commaList, String value) {
        for (String v : commaList.split(",")) {
            // Entries are trimmed, so "1, 2" contains "2"; an empty value never matches.
            if (!value.isEmpty() && v.trim().equals(value)) {
                return true;
            }
        }
        return false;
    }

    private static JsonArray filter(JsonArray in, Predicate<JsonObject> test) {
        JsonArray out = new JsonArray();
        for (JsonElement e : in) {
            if (test.test(e.getAsJsonObject())) {
                out.add(e);
            }
        }
        return out;
    }

    private static JsonObject first(JsonArray in, Predicate<JsonObject> test) {
        for (JsonElement e : in) {
            if (test.test(e.getAsJsonObject())) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static JsonArray toArray(List<JsonObject> list) {
        JsonArray a = new JsonArray();
        list.forEach(a::add);
        return a;
    }

    private static JsonArray page(JsonArray all, int page, int limit) {
        // page counts from 1, so page 3 with limit 20 starts at 40.
        return slice(all, (page - 1) * limit, limit);
    }

    private static JsonArray slice(JsonArray all, int start, int limit) {
        JsonArray out = new JsonArray();
        // Stops at the end of the array, so a start past it gives an empty page.
        for (int i = start; i < all.size() && i < start + limit; i++) {
            out.add(all.get(i));
        }
        return out;
    }

    static String s(JsonObject o, String name) {
        JsonElement e = o == null ? null : o.get(name);
        // Never returns null: a missing object or field and JSON null give "", a primitive gives
        // its text (12 gives "12"), and an object or array gives its JSON text.
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    /** Adds the record to the list and gives the answer. */
    private static JsonObject keep(List<JsonObject> list, JsonObject record, JsonObject answer) {
        // Stores the record and returns answer unchanged, so a route can do both in one
        // expression.
        list.add(record);
        return answer;
    }

    static JsonObject failure(String errMsg) {
        // The E1 failure shape: err_msg, an empty success_msg and result_code "1".
        return obj("err_msg", errMsg, "success_msg", "", "result_code", "1");
    }

    static JsonObject success(JsonElement data) {
        // The E2 success shape wrapped around data.
        return obj("success", true, "msg", "", "data", data);
    }

    static JsonObject obj(Object... nameValues) {
        JsonObject o = new JsonObject();
        // Reads the arguments as name, value pairs and drops a trailing name without a value, so
        // obj("a", 1, "b") gives {"a": 1}.
        for (int i = 0; i + 1 < nameValues.length; i += 2) {
            Object v = nameValues[i + 1];
            String k = String.valueOf(nameValues[i]);
            // null becomes JSON null and JsonElements are added as they are; numbers and booleans
            // become JSON primitives, and anything else becomes its toString() text.
            if (v == null) {
                o.add(k, JsonNull.INSTANCE);
            } else if (v instanceof JsonElement) {
                o.add(k, (JsonElement) v);
            } else if (v instanceof Number) {
                o.addProperty(k, (Number) v);
            } else if (v instanceof Boolean) {
                o.addProperty(k, (Boolean) v);
            } else {
                o.addProperty(k, v.toString());
            }
        }
        return o;
    }

    // ---------------------------------------------------------------- the e-messenger: reps, feeds, private Q&A (emrReps, emrFollows, emrQa)

    /** Per user: the reps followed (emrFollows' attention, then follows and unfollows made here), the Q&A thread loaded last, replies seen per thread. */
    private final Map<String, Set<String>> emrFollowed = new ConcurrentHashMap<>();
    /**
     * Maps a user id to the emr_dorvebex_id of the Q&A thread that qa/list loaded last; qa/submit
     * posts there.
     */
    private final Map<String, String> emrThread = new ConcurrentHashMap<>();
    /**
     * Keyed by user id + "/" + emr_dorvebex_id, it holds the number of rep replies when that
     * thread's first page was last loaded.
     */
    private final Map<String, Integer> emrSeen = new ConcurrentHashMap<>();
    /**
     * Holds the data file's Q&A entries (copied in emr()) plus the questions submitted since.
     */
    private final List<JsonObject> emrQa = Collections.synchronizedList(new ArrayList<JsonObject>());

    /** A route of a signed-in user (uid); others are refused. */
    private void onEmr(java.util.function.BiFunction<Req, String, Object> route, String... paths) {
        // userOf is called again inside, so the route gets the user id that the check found.
        on(r -> userOf(r) == null ? mrFail("登录信息已失效，请重新登录") : route.apply(r, userOf(r)), paths);
    }

    private void emr() {
        // Copies the entries, so submitted questions never reach the data file.
        for (JsonElement q : LocalServer.array(data, "emrQa")) {
            emrQa.add(q.getAsJsonObject().deepCopy());
        }
        // These aliases reuse handlers registered by mr(), which must run first; otherwise the map
        // would hold null for these paths and answer() would treat them as unknown.
        on(routes.get("message/statement"), "message/check");
        on(routes.get("statistics/online-time"), "message/read", "message/watch");
        // a list row's support: the message id travels as user_id
        on(r -> {
            // Puts the message id under id before delegating, so message/support's handler reads
            // it; the request's params stay changed for the rest of the request.
            r.params.put("id", r.p("user_id"));
            return routes.get("message/support").apply(r);
        }, "task/fetch");
        onEmr((r, uid) -> {
            // mr_id is the rep's id.
            JsonObject rep = emrRep("id", r.p("mr_id"));
            return rep == null ? mrFail("信使不存在") : obj("success", true, "msg", "", "datalist", emrDoctor(rep, uid));
        }, "mr/home");
        onEmr((r, uid) -> {
            JsonArray mine = new JsonArray();
            JsonArray followed = new JsonArray();
            JsonArray others = new JsonArray();
            // A rep in the user's own list goes to my_emr even when also followed; reps neither
            // owned nor followed go to not_attention.
            for (JsonElement e : LocalServer.array(data, "emrReps")) {
                JsonObject rep = e.getAsJsonObject();
                (emrMine(uid).contains(s(rep, "id")) ? mine : emrFollows(uid).contains(s(rep, "id")) ? followed : others).add(emrDoctor(rep, uid));
            }
            return obj("success", true, "msg", "", "datalist", obj("my_emr", mine, "my_attention", followed, "not_attention", others));
        }, "mr/list");
        // following needs a certified user (as user/certify-check); unfollowing (task/simple-fetch) does not
        onEmr((r, uid) -> {
            // The rep is checked before the certification.
            if (emrRep("id", r.p("mr_id")) == null) {
                return mrFail("信使不存在");
            }
            if (!"1".equals(s(users.get(uid), "is_certify"))) {
                return mrFail("gocertify");
            }
            // Followed reps live in emrFollowed, which is seeded from the data file on first use.
            emrFollows(uid).add(r.p("mr_id"));
            return obj("success", true, "msg", "");
        }, "mr/follow");
        onEmr((r, uid) -> {
            if (emrRep("id", r.p("user_id")) == null) {
                return mrFail("信使不存在");
            }
            // Here user_id is the rep's id. Reps in the user's own list (emrMine) come from the
            // data file and stay regardless.
            emrFollows(uid).remove(r.p("user_id"));
            return obj("success", true, "msg", "");
        }, "task/simple-fetch");
        // a rep's messages, unread first, for a user who follows the rep; the debates are the rep's messages with a vote
        onEmr((r, uid) -> {
            JsonObject rep = emrRep("id", r.p("mr_id"));
            if (rep == null) {
                return mrFail("信使不存在");
            }
            // A rep the user neither owns nor follows gives the rep's header with no messages.
            boolean follows = emrMine(uid).contains(s(rep, "id")) || emrFollows(uid).contains(s(rep, "id"));
            return emrDynamic(rep, uid, follows ? emrMessages(s(rep, "id"), a -> true) : new JsonArray(), Math.max(1, r.i("page", 1)), Math.max(1, r.i("page_size", 20)), true);
        }, "mr/message-list");
        onEmr((r, uid) -> {
            JsonObject rep = emrRep("id", r.p("mr_id"));
            // Debates are all of the rep's voted messages on one page; no follow is needed.
            return rep == null ? mrFail("信使不存在") : emrDynamic(rep, uid, emrMessages(s(rep, "id"), a -> a.has("vote")), 1, Integer.MAX_VALUE, false);
        }, "mr/debate-list");
        // the feed: messages of the reps the user follows; "unread" those not read, "award" the unread ones that give credits
        onEmr((r, uid) -> {
            JsonArray feed = new JsonArray();
            for (JsonElement e : emrMessages(null, a -> {
                String rep = s(mrEmr(a), "id");
                boolean unread = !setOf(mrRead, uid).contains(s(a, "id"));
                // type "unread" keeps unread messages, "award" keeps unread ones with credits
                // above 0, and any other type keeps every message of the user's reps.
                return (emrMine(uid).contains(rep) || emrFollows(uid).contains(rep)) && ("unread".equals(r.p("type")) ? unread
                        : !"award".equals(r.p("type")) || unread && a.has("credits") && a.get("credits").getAsInt() > 0);
            })) {
                JsonObject a = e.getAsJsonObject();
                JsonObject emr = mrEmr(a);
                feed.add(obj("message_info", obj("id", a.get("id"), "title", s(a, "title"), "created_at", s(a, "created_at"), "support_count", mrCount(a)[0],
                                "isnew", 0, "isread", setOf(mrRead, uid).contains(s(a, "id")) ? 1 : 0, "hits", a.get("hits"), "thumb", s(a, "video_thumb"),
                                "is_support", setOf(mrSupported, uid).contains(s(a, "id")) ? 1 : 0),
                        "emr_user_info", obj("userid", emr.get("id"), "user_thumb", s(emr, "thumb"), "user_name", s(emr, "name"), "user_company", s(emr, "company")),
                        "award_info", obj("credit_type", 1, "credits", a.has("credits") ? a.get("credits") : new JsonPrimitive(0), "list_package_flag", 0)));
            }
            // Paged by page and page_size after filtering, newest first.
            return obj("success", true, "msg", "", "datalist", obj("message_list", page(feed, Math.max(1, r.i("page", 1)), Math.max(1, r.i("page_size", 20)))));
        }, "feed/list");
        // the gold tasks still open: messages that give credits and are not read yet
        onEmr((r, uid) -> obj("success", true, "msg", "", "datalist", obj("message_count",
                emrMessages(null, a -> a.has("credits") && a.get("credits").getAsInt() > 0 && !setOf(mrRead, uid).contains(s(a, "id"))).size())), "message/count");
        onEmr((r, uid) -> {
            // The id parameter is the rep's emr_dorvebex_id; a prescription needs
            // show_prescription_flag "1".
            JsonObject rep = emrRep("emr_dorvebex_id", r.p("id"));
            return rep == null || !"1".equals(s(rep, "show_prescription_flag")) ? mrFail("处方不存在")
                    : obj("success", true, "msg", "", "datalist", rep.getAsJsonObject("prescription"));
        }, "prescription/detail");
        // the rep's box on the account home (no box_id) or on one of the rep's messages (box_id = message id)
        onEmr((r, uid) -> {
            JsonObject rep = emrRep("id", r.p("user_id"));
            if (rep == null) {
                return mrFail("信使不存在");
            }
            // Returns the first box with that box_id, or JSON null when the rep has none.
            String box = r.p("box_id").isEmpty() ? "0" : r.p("box_id");
            return obj("success", true, "msg", "", "datalist", first(LocalServer.array(rep, "box"), b -> s(b, "box_id").equals(box)));
        }, "box/ad");
        // the private Q&A thread of the user with a rep (mr_id = emr_dorvebex_id), newest page first, each page oldest first, grouped by day
        onEmr((r, uid) -> {
            JsonObject rep = emrRep("emr_dorvebex_id", r.p("mr_id"));
            if (rep == null) {
                return mrFail("信使不存在");
            }
            String did = s(rep, "emr_dorvebex_id");
            // Remembered so the next qa/submit goes to this rep.
            emrThread.put(uid, did);
            List<JsonObject> thread = emrThreadOf(uid, did);
            int size = Math.max(1, r.i("page_size", 10));
            // Pages count back from the thread's end: with 25 entries and size 10, page 1 shows
            // entries 15–24, page 2 entries 5–14, page 3 entries 0–4, and page 4 nothing, because
            // end clamps to 0. Inside a page, entries stay oldest first.
            int end = Math.max(0, thread.size() - (Math.max(1, r.i("page", 1)) - 1) * size);
            if (r.i("page", 1) <= 1) {
                // Only loading the first page marks the rep's replies as seen.
                emrSeen.put(uid + "/" + did, emrReplies(thread));
            }
            JsonObject days = new JsonObject();
            JsonObject user = users.get(uid);
            for (JsonObject q : thread.subList(Math.max(0, end - size), end)) {
                boolean mine = "user".equals(s(q, "from"));
                // The day is the first ten characters of created_at; a shorter value throws,
                // giving a 500.
                String day = s(q, "created_at").substring(0, 10);
                if (!days.has(day)) {
                    days.add(day, new JsonArray());
                }
                days.getAsJsonArray(day).add(obj("qa_content", s(q, "content"), "created_at", s(q, "created_at"), "attach_id", 0,
                        "dorvebex_id", mine ? uid : did, "nick", mine ? s(user, "nick") : s(rep, "name"), "avatar", mine ? s(user, "avatar") : s(rep, "thumb")));
            }
            return obj("success", true, "msg", "", "close_qa_flag", rep.get("close_qa_flag"), "hide_qa_flag", rep.get("hide_qa_flag"),
                    "hide_qa_msg", s(rep, "hide_qa_msg"), "datalist", days);
        }, "qa/list");
        // a question goes to the thread the user loaded last; it is refused when empty or while the rep takes no questions
        onEmr((r, uid) -> {
            // The content is checked before the thread; a user who has loaded no thread gets 信使不存在
            // (no such rep).
            JsonObject rep = emrRep("emr_dorvebex_id", emrThread.get(uid));
            if (r.p("content").trim().isEmpty()) {
                return mrFail("内容不能为空");
            }
            if (rep == null) {
                return mrFail("信使不存在");
            }
            // close_qa_flag must be "1" and hide_qa_flag must not be; otherwise the rep's
            // hide_qa_msg (or a default text) is returned.
            if (!"1".equals(s(rep, "close_qa_flag")) || "1".equals(s(rep, "hide_qa_flag"))) {
                return mrFail(s(rep, "hide_qa_msg").isEmpty() ? "休假中，暂不回复私信" : s(rep, "hide_qa_msg"));
            }
            // Times are stored as minute-precision strings, so they sort by text like the data
            // file's.
            emrQa.add(obj("user_id", uid, "emr_dorvebex_id", rep.get("emr_dorvebex_id"), "from", "user", "content", r.p("content").trim(),
                    "created_at", java.time.LocalDateTime.now().format(java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm"))));
            return obj("success", true, "msg", "");
        }, "qa/submit");
        // the user's threads, the latest first, with the replies not seen yet
        onEmr((r, uid) -> {
            List<JsonObject> last = new ArrayList<>();
            for (JsonElement e : LocalServer.array(data, "emrReps")) {
                // Takes the latest entry of each non-empty thread of the user; these are then
                // sorted by created_at text, newest first.
                List<JsonObject> thread = emrThreadOf(uid, s(e.getAsJsonObject(), "emr_dorvebex_id"));
                if (!thread.isEmpty()) {
                    last.add(thread.get(thread.size() - 1));
                }
            }
            last.sort((x, y) -> s(y, "created_at").compareTo(s(x, "created_at")));
            JsonArray sessions = new JsonArray();
            for (JsonObject q : last) {
                JsonObject rep = emrRep("emr_dorvebex_id", s(q, "emr_dorvebex_id"));
                String did = s(rep, "emr_dorvebex_id");
                // one_session_unread is the number of rep replies now minus those seen at the last
                // first-page load, so a thread never loaded counts all of its replies.
                sessions.add(obj("session_id", rep.get("emr_dorvebex_id"), "doctor_dorvebex_id", rep.get("emr_dorvebex_id"), "last_message_content", s(q, "content"),
                        "send_date", s(q, "created_at"), "one_session_unread", emrReplies(emrThreadOf(uid, did)) - emrSeen.getOrDefault(uid + "/" + did, 0),
                        "userid", rep.get("id"), "emr_avatar", s(rep, "thumb"), "manager_name", s(rep, "name"), "name_cn", s(rep, "company"),
                        "emr_dorvebex_id", rep.get("emr_dorvebex_id")));
            }
            // Paged by start and limit, 10 by default.
            return obj("success", true, "msg", "", "datalist", slice(sessions, Math.max(0, r.i("start", 0)), Math.max(1, r.i("limit", 10))));
        }, "qa/session-list");
        // the rep's 常见问题 page (qa/common/<token>?emr_dorvebex_id=): the questions users asked the rep in the data file (dt), each followed by the rep's answers (dd)
        on(r -> {
            // The path's last segment is the token; it is placed into params so userOf reads it.
            r.params.put("token", r.path.substring(r.path.lastIndexOf('/') + 1));
            JsonObject rep = emrRep("emr_dorvebex_id", r.p("emr_dorvebex_id"));
            if (userOf(r) == null) {
                return mrFail("登录信息已失效，请重新登录");
            }
            if (rep == null) {
                return mrFail("信使不存在");
            }
            StringBuilder page = new StringBuilder("<html><head><meta charset=\"utf-8\"><title>常见问题</title></head><body><h3>常见问题</h3><dl>");
            // Only the data file's Q&A for the rep appears, not questions submitted since, and the
            // text is escaped.
            for (JsonElement e : LocalServer.array(data, "emrQa")) {
                JsonObject q = e.getAsJsonObject();
                if (s(q, "emr_dorvebex_id").equals(s(rep, "emr_dorvebex_id"))) {
                    String tag = "user".equals(s(q, "from")) ? "dt" : "dd";
                    page.append('<').append(tag).append('>').append(html(s(q, "content"))).append("</").append(tag).append('>');
                }
            }
            return page.append("</dl></body></html>").toString();
        }, "qa/common/");
    }

    // ---------------------------------------------------------------- e-messenger message pages

    /** The message detail's survey page (apisurvey/survey-choose/<token>?msgid=) and the lottery page (lottery/draw/<token>?msgid=), from the message's survey / lottery. */
    private void emrPages() {
        // each answer closes the survey (ymt::close::true)
        on(r -> emrPage(r, "survey", a -> {
            // Each option becomes a link to the close command, with its text HTML-escaped.
            JsonObject survey = a.getAsJsonObject("survey");
            StringBuilder page = new StringBuilder("<p>").append(html(s(survey, "question"))).append("</p>");
            for (JsonElement o : LocalServer.array(survey, "options")) {
                page.append("<p><a href=\"ymt::close::true\">").append(html(o.getAsString())).append("</a></p>");
            }
            return page;
        }), "apisurvey/survey-choose/");
        // the draw reports success to LotteryDrawActivity (appcmd::activity_package::success::<msgid>)
        on(r -> emrPage(r, "lottery", a -> "<p>" + html(s(a, "lottery")) + "</p><p><a href=\"appcmd::activity_package::success::" + s(a, "id") + "\">抽奖</a></p>"),
                "lottery/draw/");
    }

    /** A page of the message msgid for the user whose token ends the path; refused for an unknown token or a message without the part. */
    private Object emrPage(Req r, String part, Function<JsonObject, Object> body) {
        // Takes the token from the path's last segment and sets it as the token parameter before
        // userOf runs.
        r.params.put("token", r.path.substring(r.path.lastIndexOf('/') + 1));
        JsonObject message = mrMessage(r.p("msgid"));
        if (userOf(r) == null) {
            return mrFail("登录信息已失效，请重新登录");
        }
        // part names the field the message must have (survey or lottery).
        if (message == null || !message.has(part)) {
            return mrFail("消息不存在");
        }
        // The page is a String starting with <html, so LocalServer sends it as text/html.
        return "<html><head><meta charset=\"utf-8\"><title>" + html(s(message, "title")) + "</title></head><body><h3>" + html(s(message, "title")) + "</h3>"
                + body.apply(message) + "</body></html>";
    }

    private static String html(String text) {
        // & is replaced first, so the entities added for < and > are not escaped again.
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    private JsonObject emrRep(String key, String value) {
        // A null value (no thread loaded) gives null without scanning.
        return value == null ? null : first(LocalServer.array(data, "emrReps"), x -> s(x, key).equals(value));
    }

    private Set<String> emrMine(String uid) {
        // Read fresh from the data file on every call and never changed; the data file must have
        // an emrFollows object.
        JsonObject f = data.getAsJsonObject("emrFollows").getAsJsonObject(uid);
        Set<String> mine = new LinkedHashSet<>();
        for (JsonElement e : f == null ? new JsonArray() : LocalServer.array(f, "mine")) {
            mine.add(e.getAsString());
        }
        return mine;
    }

    private Set<String> emrFollows(String uid) {
        // Made once per user from the data file's attention list; follow and unfollow then change
        // only this set.
        return emrFollowed.computeIfAbsent(uid, k -> {
            JsonObject f = data.getAsJsonObject("emrFollows").getAsJsonObject(uid);
            Set<String> followed = ConcurrentHashMap.newKeySet();
            for (JsonElement e : f == null ? new JsonArray() : LocalServer.array(f, "attention")) {
                followed.add(e.getAsString());
            }
            return followed;
        });
    }

    /** The MR messages (of one rep, or all when repId is null) that pass the test, the newest first. */
    private JsonArray emrMessages(String repId, Predicate<JsonObject> test) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : filter(LocalServer.array(data, "mrArticles"), a -> (repId == null || s(mrEmr(a), "id").equals(repId)) && test.test(a))) {
            list.add(e.getAsJsonObject());
        }
        // created_at is compared as text, so its format must sort like time, as yyyy-MM-dd HH:mm
        // does.
        list.sort((x, y) -> s(y, "created_at").compareTo(s(x, "created_at")));
        return toArray(list);
    }

    /** The Doctor form of a rep for this user: profile, switches, follow state, unread count and latest message. */
    private JsonObject emrDoctor(JsonObject rep, String uid) {
        JsonArray messages = emrMessages(s(rep, "id"), a -> true);
        // latest is the newest message; a rep without messages gets message_id 0 and an empty
        // title and date.
        JsonObject latest = messages.size() == 0 ? new JsonObject() : messages.get(0).getAsJsonObject();
        return obj("userid", rep.get("id"), "manager_name", s(rep, "name"), "name_cn", s(rep, "company"), "introduction", s(rep, "introduction"),
                "emr_background", s(rep, "background"), "emr_avatar", s(rep, "thumb"), "close_qa_flag", rep.get("close_qa_flag"),
                "hide_qa_flag", rep.get("hide_qa_flag"), "hide_qa_msg", s(rep, "hide_qa_msg"), "show_prescription_flag", rep.get("show_prescription_flag"),
                "show_question_flag", rep.get("show_question_flag"), "is_show_debate", rep.get("is_show_debate"),
                "unreadnum", filter(messages, a -> !setOf(mrRead, uid).contains(s(a, "id"))).size(), "custom_msg", s(rep, "custom_msg"),
                "is_attention_flag", emrMine(uid).contains(s(rep, "id")) || emrFollows(uid).contains(s(rep, "id")) ? 1 : 0,
                "attention_message_count", messages.size(), "message_id", latest.has("id") ? latest.get("id") : new JsonPrimitive(0),
                "message_title", s(latest, "title"), "message_date", s(latest, "created_at"), "emr_dorvebex_id", rep.get("emr_dorvebex_id"));
    }

    /** A rep's message page split into unread (aNoRead) and read (aIsRead), brief rows (message_info) or full ones. */
    private JsonObject emrDynamic(JsonObject rep, String uid, JsonArray messages, int page, int size, boolean brief) {
        // Unread messages come before read ones, the page is cut from that order, and each row
        // goes to aNoRead or aIsRead. iNoRead and iIsRead count the whole list, not just the page.
        JsonArray unread = filter(messages, a -> !setOf(mrRead, uid).contains(s(a, "id")));
        JsonArray read = filter(messages, a -> setOf(mrRead, uid).contains(s(a, "id")));
        JsonArray ordered = new JsonArray();
        ordered.addAll(unread);
        ordered.addAll(read);
        JsonArray noRead = new JsonArray();
        JsonArray isRead = new JsonArray();
        for (JsonElement e : slice(ordered, (page - 1) * size, size)) {
            JsonObject a = e.getAsJsonObject();
            boolean wasRead = setOf(mrRead, uid).contains(s(a, "id"));
            JsonElement credits = a.has("credits") ? a.get("credits") : new JsonPrimitive(0);
            JsonObject row = obj("id", a.get("id"), "title", s(a, "title"), "created_at", s(a, "created_at"), "support_count", mrCount(a)[0],
                    "is_support", setOf(mrSupported, uid).contains(s(a, "id")) ? 1 : 0, "isread", wasRead ? 1 : 0);
            if (brief) {
                row.addProperty("thumb", s(a, "video_thumb"));
                row = obj("message_info", row);
            } else {
                // Full rows add description, content and credits; credit_flag is 2 for a read
                // message and 1 otherwise.
                for (Map.Entry<String, JsonElement> f : obj("description", s(a, "description"), "message_content", s(a, "content"),
                        "message_mobile_thumb_dynamic", s(a, "video_thumb"), "credit_type", 1, "credits", credits, "credit_flag", wasRead ? 2 : 1,
                        "list_package_flag", 0, "is_flow_package_flag", a.has("flow_package_delay_time") ? 1 : 0).entrySet()) {
                    row.add(f.getKey(), f.getValue());
                }
            }
            (wasRead ? isRead : noRead).add(row);
        }
        return obj("success", true, "msg", "", "datalist", obj("userid", rep.get("id"), "emr_dorvebex_id", rep.get("emr_dorvebex_id"),
                "manager_name", s(rep, "name"), "emr_avatar", s(rep, "thumb"), "name_cn", s(rep, "company"), "introduction", s(rep, "introduction"),
                "emr_background", s(rep, "background"), "close_qa_flag", rep.get("close_qa_flag"), "hide_qa_flag", rep.get("hide_qa_flag"),
                "iNoRead", unread.size(), "iIsRead", read.size(), "aNoRead", noRead, "aIsRead", isRead));
    }

    private List<JsonObject> emrThreadOf(String uid, String did) {
        List<JsonObject> thread = new ArrayList<>();
        // Holds the list's lock while iterating. Entries keep their order: data file first, then
        // submissions.
        synchronized (emrQa) {
            for (JsonObject q : emrQa) {
                if (s(q, "user_id").equals(uid) && s(q, "emr_dorvebex_id").equals(did)) {
                    thread.add(q);
                }
            }
        }
        return thread;
    }

    private static int emrReplies(List<JsonObject> thread) {
        int n = 0;
        for (JsonObject q : thread) {
            // Counts the entries whose from is "rep".
            n += "rep".equals(s(q, "from")) ? 1 : 0;
        }
        return n;
    }
}
