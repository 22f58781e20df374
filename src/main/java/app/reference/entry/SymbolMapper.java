/*
 * Maps table symbols to a display label and a tdColorN class name, with an empty string for any
 * symbol not listed.
 */
package app.reference.entry;

public class SymbolMapper {

    public static String toLabel(String symbol) {
        // Calls equals on symbol, so a null symbol throws NullPointerException. An unlisted symbol
        // such as "-" returns "".
        if(symbol.equals("++")) {
            return "推荐";
        }else if(symbol.equals("±")) {
            return "不确定";
        }else if(symbol.equals("0")) {
            return "不推荐";
        }else if(symbol.equals("+")) {
            return "有活性";
        }else if(symbol.equals("NA")) {
            return "无活性";
        }else if(symbol.equals("/")) {
            return "暂无资料";
        }else if(symbol.equals("?")) {
            return "数据不充分";
        }
        return "";
    }

    public static String toColorClass(String symbol) {
        String colorClass = "";
        // Both "/" and "?" map to tdColor4, so these two symbols share a color class but keep
        // different labels. Unlisted symbols get "".
        if(symbol.equals("++")) {
            colorClass = "tdColor3";
        }else if(symbol.equals("±")) {
            colorClass = "tdColor5";
        }else if(symbol.equals("0")) {
            colorClass = "tdColor1";
        }else if(symbol.equals("+")) {
            colorClass = "tdColor2";
        }else if(symbol.equals("NA")) {
            colorClass = "tdColor6";
        }else if(symbol.equals("/")) {
            colorClass = "tdColor4";
        }else if(symbol.equals("?")) {
            colorClass = "tdColor4";
        }
        return colorClass;
    }
}
