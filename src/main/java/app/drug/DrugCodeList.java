/*
 * Reads a comma-separated list of code-value pairs such as "3-abc,7-def". Each method wraps the
 * list in commas so that the first and last pairs match the same ",code-" or "-value," pattern as
 * the middle ones. This also keeps code 3 from matching "13-x".
 */
package app.drug;

public class DrugCodeList {

    public static boolean containsCode(String codeList, int code) {
        String list = "," + codeList + ",";
        String value = "," + code + "-";
        return list.contains(value);
    }

    /**
     * Returns the code paired with the value key. For example, "3-abc,7-def" with key "def" gives
     * 7. It returns 0 when the key is absent or the code does not parse.
     */
    public static int getIntField(String codeList, String key) {
        String list = "," + codeList + ",";
        int index = list.indexOf("-" + key + ",");
        if (index < 0) {
            return 0;
        }
        String pre = list.substring(0, index);
        try {
            return Integer.parseInt(pre.substring(pre.lastIndexOf(",") + 1));
        } catch (Exception e) {
        }
        return 0;
    }

    public static String getField(String codeList, int code) {
        String list = "," + codeList + ",";
        String value = "," + code + "-";
        String valuePair = list.substring(list.indexOf(value) + value.length());
        return valuePair.substring(0, valuePair.indexOf(","));
    }
}
