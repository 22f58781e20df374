/*
 * Converts between a map of strings and comma-separated text of key-value pairs joined by '-',
 * such as "a-1,b-2".
 */
package app.drug;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class StringMapCodec {

    /**
     * Keys are sorted, so {b=2, a=1} encodes as "a-1,b-2". Values are trimmed, and a blank value
     * drops its pair but keeps its comma, so {a=1, b=" ", c=3} gives "a-1,,c-3". A null value is
     * written as "null" through String.valueOf.
     */
    public static String encode(Map<String, String> stringStringMap) {
        Set<String> keySet = stringStringMap.keySet();
        String key[] = keySet.toArray(new String[keySet.size()]);
        Arrays.sort(key);

        StringBuilder sb = new StringBuilder();
        int i = 0;
        for (i = 0; i < key.length; i++) {
            if (String.valueOf(stringStringMap.get(key[i])).trim().length() > 0) {
                sb.append(key[i])
                        .append("-")
                        .append(String.valueOf(stringStringMap.get(key[i])).trim());
            }
            if (i != key.length - 1) sb.append(",");
        }

        return sb.toString();
    }

    /**
     * A comma-separated part without '-' (such as a blank entry) is skipped. Text after a second '-'
     * is not kept. A repeated key keeps the last value.
     */
    public static Map<String, String> decode(String str) {
        String temp[] = str.split(",");
        Map<String, String> createStringMap = new HashMap<>();
        for (int i = 0; i < temp.length; i++) {
            String t[] = temp[i].split("-");
            if (t.length < 2) continue;
            createStringMap.put(t[0], t[1]);
        }

        return createStringMap;
    }
}
