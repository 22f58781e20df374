/*
 * Parses a server response that lists drug items grouped by date into one flat list of DrugDetail.
 * Each group's date and count are copied onto every item in that group. A second pass then marks
 * the items where a new date begins, so a list can tell where each date run starts.
 */
package app.helper;

import android.text.TextUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import app.model.DrugDetail;
import app.model.DrugGroup;

public class ItemListParser {
    
    public static ArrayList<DrugDetail> parseList(String json) throws Exception {
        // Returns null, not an empty list, for empty input, a missing data object, a missing or
        // empty items array, or any group whose list is missing or empty; a non-empty err_msg is
        // thrown as an Exception.
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        
        JSONObject result = new JSONObject(json);
        String errMsg = result.optString("err_msg");
        if (!TextUtils.isEmpty(errMsg)) {
            throw new Exception(errMsg);
        }
        
        JSONObject data = result.optJSONObject("data");
        if (data == null) {
            return null;
        }
        
        JSONArray jsonArray = data.optJSONArray("items");
        if (jsonArray == null) {
            return null;
        }
        int size = jsonArray.length();
        if (size == 0) {
            return null;
        }

        ArrayList<DrugGroup>groups=new ArrayList<>();
        ArrayList<DrugDetail> resultList = new ArrayList<>();
        for (int i = 0; i < jsonArray.length(); i++) {
            JSONArray itemArray=jsonArray.getJSONObject(i).optJSONArray("list");
            int count=jsonArray.getJSONObject(i).optInt("count");
            String date=jsonArray.getJSONObject(i).optString("date");
            if(itemArray == null || itemArray.length() == 0){
                return null;
            }
            for(int j=0;j<itemArray.length();j++) {
                DrugDetail detail = new DrugDetail(itemArray.getJSONObject(j));
                detail.modifyTime=date;
                detail.pageSize=count;
                resultList.add(detail);
            }
            DrugGroup group=new DrugGroup();
            group.setCount(count);
            group.setName(date);
            group.setDetails(resultList);
            groups.add(group);
        }
        String date="";
        // pageNo is 1 for an item whose date differs from the previous item's and 0 when it
        // repeats it; for dates A, A, B the values are 1, 0, 1.
        for(int i=0;i<resultList.size();i++){
            DrugDetail curItem=resultList.get(i);
            if(curItem.modifyTime.equals(date)){
                curItem.pageNo=0;
            }else{
                curItem.pageNo=1;
            }
            date=curItem.modifyTime;
        }
        
        return resultList;
    }
}
