/*
 * Keeps a newest-first list of search strings in a SharedPreferences file, under keys built from a
 * caller-chosen childPath. childPath+"size" stores the count, and childPath+0, childPath+1 and so
 * on store the entries. Adding a term moves it to the front, removing one entry blanks its slot,
 * and reading walks the stored count and skips blank slots.
 */
package com.ky.medical.reference.common.constant;

import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.List;

public class SearchHistoryManager {
    /**
     * Upper bound on entries kept per list: setSearchHistoryArray drops the oldest entry once the
     * list grows past 30.
     */
    private static final int maxSize = 30;

    /**
     * Reads the current list, drops an existing copy of key, puts key at index 0 and rewrites
     * every slot from the list. It then commits synchronously and returns whether the write
     * succeeded. Example: stored [b, a] plus key a gives [a, b], with size 2.
     */
    public static boolean setSearchHistoryArray(
            String key, String childPath, SharedPreferences sharedPreferences) {

        SharedPreferences.Editor editor = sharedPreferences.edit();
        List<String> strings = getSearchHistoryArray(childPath,
                sharedPreferences);// 得到当前集合的数据
        for (int i = 0; i < strings.size(); i++) {
            if (strings.get(i).equals(key)) {
                editor.remove(childPath + i);
                editor.remove(strings.get(i));
                strings.remove(i);
            }
        }
        strings.add(0,key);
        editor.putInt(childPath + "size", strings.size()); // 保存偏好集的长度.
        if (strings.size() > maxSize) {
            strings.remove(strings.size() - 1);
        }
        for (int i = 0; i < strings.size(); i++) {
            editor.remove(childPath + i);
            editor.remove(strings.get(i));

            editor.putString(childPath + i, strings.get(i));

        }
        return editor.commit();
    }
    /**
     * Removes the first of the 30 slots whose value equals key and leaves the stored size
     * unchanged, so getSearchHistoryArray later skips that empty slot.
     */
    public static void clearItemHistory(String key, String childPath, SharedPreferences sharedPreferences) {
        SharedPreferences.Editor editor=sharedPreferences.edit();
        List<String> strings=getSearchHistoryArray(childPath,sharedPreferences);
        for (int i = 0; i < strings.size(); i++) {
            if(strings.get(i).equals(key)){
                for (int j=0;j<maxSize;j++){
                    if(sharedPreferences.getString(childPath+ j,"").equals(key)){
                        editor.remove(childPath+j);
                        editor.remove(key);
                        break;
                    }
                }
            }
        }
        editor.commit();
    }
    /**
     * Clears every entry in the given preferences, not only one childPath's list.
     */
    public static void clearSearchHistory(SharedPreferences sharedPreferences) {
        SharedPreferences.Editor editor=sharedPreferences.edit();
        editor.clear();
        editor.commit();
    }

    /**
     * Builds a new list on each call. Removed slots are skipped, so the result can be shorter than
     * the stored size.
     */
    public static List<String> getSearchHistoryArray(String childPath, SharedPreferences sharedPreferences) {
        List<String> strings=new ArrayList<>();
        int size=sharedPreferences.getInt(childPath+"size",0);
        for (int i = 0; i < size; i++) {
            if(sharedPreferences.getString(childPath+i,null)!=null){
                strings.add(sharedPreferences.getString(childPath+i,null));
            }
        }
        return strings;
    }


}
