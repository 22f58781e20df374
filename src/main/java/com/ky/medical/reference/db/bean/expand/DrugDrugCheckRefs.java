package com.ky.medical.reference.db.bean.expand;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so changing fields changes the computed one.
 */
public class DrugDrugCheckRefs implements Serializable{
    public int id;//id
    public int ddcrDrugCheckId;//外键(DRUG_DRUGCHECK ID)
    public int ddcrDrugCheckRefsId;//参考资料id
    public String ddcrTitle;//参考资料标题
    public String ddcrAuthor;//参考资料作者
    public String ddcrAbstract;//参考资料内容
    public String ddcrSource;//参考资料出处/摘自
    public String ddcrOriginalDrugOneName;//原药品1(根据该字段进行对应)
    public String ddcrOriginalDrugTwoName;//原药品2(根据该字段进行对应)
    public int ddcrCiteTag;//引用标记
}
