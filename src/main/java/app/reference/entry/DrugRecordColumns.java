/*
 * Column-name constants without a prefix: id, drug id, and several short abbreviated record
 * columns plus a sort column.
 */
package app.reference.entry;

public interface DrugRecordColumns {
    String idColumn = "id";
    String drugIdColumn = "drugid";
    String wenhaoColumn = "wenhao";
    String ghdwColumn = "ghdw";
    String lxdhColumn = "lxdh";
    String guigeColumn = "guige";
    String baozhuangColumn = "baozhuang";
    String sortColumn = "sort";
    String bjrqColumn = "bjrq";
    String gyjgColumn = "gyjg";
}
