/*
 * Turns the server's answers for the profile editor's option lists into typed lists. Every public
 * parser first passes the text through items(), which unwraps the envelope and throws on a server
 * error, then wraps each element in its model class. Each call builds a new list, and no state is
 * kept between calls.
 */
package app.user;

import android.text.TextUtils;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * Reads the option lists of the profile editor (hospitals, schools, professions, titles): answers
 * {err_msg, data_list | data:[{id, code, name, parent_id}]}. A non-empty err_msg is thrown.
 */
public class CarclassParser {

    /**
     * A bare JSON array is taken as the list as it stands. Otherwise the answer must be an object,
     * and a non-empty err_msg ends the parse with that text as the exception message.
     */
    private static JSONArray items(String response) throws Exception {
        // A null answer becomes the empty string, which JSONObject then rejects with an exception
        // rather than giving an empty list.
        String body = response == null ? "" : response.trim();
        // An answer that is a top-level array has no envelope, so no err_msg check is made for it.
        if (body.startsWith("[")) {
            return new JSONArray(body);
        }
        JSONObject json = new JSONObject(body);
        String error = json.optString("err_msg");
        if (!TextUtils.isEmpty(error)) {
            throw new Exception(error);
        }
        // data_list wins when both keys are present; data is read only when data_list is missing
        // or is not an array.
        JSONArray list = json.optJSONArray("data_list");
        if (list == null) {
            list = json.optJSONArray("data");
        }
        // An object with neither key yields an empty array, so the callers return an empty list
        // instead of failing.
        return list == null ? new JSONArray() : list;
    }

    public static ArrayList<CarClass> parse(String response) throws Exception {
        JSONArray array = items(response);
        ArrayList<CarClass> list = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            list.add(new CarClass(array.optJSONObject(i)));
        }
        return list;
    }

    /**
     * Another name for parse; both give the same CarClass list.
     */
    public static ArrayList<CarClass> parseCarclassList(String response) throws Exception {
        return parse(response);
    }

    public static ArrayList<CompanyInfo> parseCompanyList(String response) throws Exception {
        JSONArray array = items(response);
        ArrayList<CompanyInfo> list = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            list.add(new CompanyInfo(array.optJSONObject(i)));
        }
        return list;
    }

    /**
     * Hospitals come back as CompanyInfo objects, by the same path as parseCompanyList.
     */
    public static ArrayList<CompanyInfo> parseHospitalList(String response) throws Exception {
        return parseCompanyList(response);
    }

    public static ArrayList<ProfessionInfo> parseProfessionList(String response) throws Exception {
        JSONArray array = items(response);
        ArrayList<ProfessionInfo> list = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            list.add(new ProfessionInfo(array.optJSONObject(i)));
        }
        return list;
    }

    public static ArrayList<SchoolInfo> parseSchoolList(String response) throws Exception {
        JSONArray array = items(response);
        ArrayList<SchoolInfo> list = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            list.add(new SchoolInfo(array.optJSONObject(i)));
        }
        return list;
    }
}
