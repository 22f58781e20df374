/*
 * Joins an interaction record's clinical guidance, notes and references into one text with
 * bracketed section headings.
 */
package com.ky.medical.reference.bean;

import com.ky.medical.reference.db.bean.expand.DrugDrugCheck;
import com.ky.medical.reference.db.bean.expand.DrugDrugCheckRefs;

import java.io.Serializable;
import java.util.List;

import app.http2.StringUtils;

public class InteractionDetailBean implements Serializable {
    public DrugDrugCheck base;
    public List<DrugDrugCheckRefs> refs;

    /**
     * Each section is added only when its text is non-empty, as heading, newline, text and
     * newline. For example, guidance "G" with no notes and no references gives "【临床指导】\nG\n". base
     * is used without a null check, so it must be set first.
     */
    public String getDetail() {
        String refsStr = "";
        if (StringUtils.isNotEmpty(base.getDgClinicalGuide())) {
            refsStr += "【临床指导】\n" + base.getDgClinicalGuide() + "\n";
        }

        if (StringUtils.isNotEmpty(base.getDgNotes())) {
            refsStr += "【说 明】\n" + base.getDgNotes() + "\n";
        }

        if (StringUtils.isNotEmpty(getRefsStr())) {
            refsStr += "【资料引证】\n" + getRefsStr();
        }

        return refsStr;
    }

    /**
     * Returns "" when refs is null or empty.
     */
    public String getRefsStr() {
        String ref = "";
        if (refs == null || refs.size() == 0) {
            return ref;
        }

        // Each reference becomes title plus "。", author plus "." and then source, followed by "; "
        // even when all three parts are empty. For example, title "T" and source "S" give "T。S; ".
        for (DrugDrugCheckRefs r : refs) {
            ref += (StringUtils.isEmpty(r.ddcrTitle) ? "" : r.ddcrTitle + "。")
                    + (StringUtils.isEmpty(r.ddcrAuthor) ? "" : r.ddcrAuthor + ".")
                    + (StringUtils.isEmpty(r.ddcrSource) ? "" : r.ddcrSource) + "; ";
        }
        return ref;
    }
}
