/*
 * Plain data holder pairing a guige value with its average price.
 */
package com.ky.medical.reference.db.bean.system;

public class DrugAvgPrice {
    public String guige;
    public double avgPrice;
}
