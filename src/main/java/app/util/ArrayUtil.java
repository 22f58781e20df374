/*
 * Reports whether an int array is non-empty and holds only zeros; an empty array gives false.
 */
package app.util;

public class ArrayUtil {

    public static boolean allZero(int[] arr){
        if(arr.length < 1){
            return false;
        }
        for(int a : arr){
            if(a != 0){
                return false;
            }
        }
        return true;
    }
}
