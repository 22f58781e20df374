/*
 * Classifies a drug object by whether one of its text fields contains any keyword from a fixed
 * list of Chinese administration-route phrases. The list covers oral, topical, eye, ear, nasal,
 * inhalation, rectal, vaginal and similar uses. The method returns true only when none of them
 * appear.
 */
package app.drug;

import com.ky.medical.reference.bean.BaseDrugNet;

import java.io.Serializable;

import app.reference.entry.DrugDetail;
import app.reference.entry.DrugSummary;

public class RouteUtil {

    /**
     * Chooses the text by runtime type: englishName for DrugSummary, contraindication for
     * DrugDetail, and routes for BaseDrugNet. Any other type, null included, keeps the empty
     * string, which contains no keyword, so the result is true. If the chosen field is null, the
     * first contains call throws NullPointerException.
     */
    public static boolean isRouteAllowed(Serializable drug) {
        // Matching is by substring anywhere in the text. For example, "静脉注射，外用" returns false
        // because it contains "外用", even though it also names an injection route.
        String allowCode = "";
        if (drug instanceof DrugSummary) {
            allowCode = ((DrugSummary) drug).englishName;
        }else if (drug instanceof DrugDetail) {
            allowCode = ((DrugDetail) drug).contraindication;
        }else if (drug instanceof BaseDrugNet) {
            allowCode = ((BaseDrugNet) drug).routes;
        }
        // 出现下列任一关键字则排除
        return
        !(allowCode.contains("口服") || allowCode.contains("与餐同服") || allowCode.contains("管饲喂养") ||
                allowCode.contains("咀嚼") || allowCode.contains("含漱") || allowCode.contains("嚼服") ||
                allowCode.contains("顿服") || allowCode.contains("管道喂养") ||
                allowCode.contains("口腔喷雾") || allowCode.contains("口含") || allowCode.contains("舌下给药") || allowCode.contains("舌上溶解") ||
                allowCode.contains("舌下含") || allowCode.contains("淡盐水送服") || allowCode.contains("水煎服") || allowCode.contains("泡服") ||
                allowCode.contains("含服") || allowCode.contains("吹敷") || allowCode.contains("烊化") || allowCode.contains("煎服") ||
                allowCode.contains("黄酒送服") ||

                allowCode.contains("隔水炖") || allowCode.contains("外用") || allowCode.contains("阴道给药") ||
                allowCode.contains("滴眼") || allowCode.contains("喷患处") || allowCode.contains("外用，涂于患处") ||
                allowCode.contains("保留灌肠") || allowCode.contains("置肛") ||allowCode.contains("雾化吸入") ||
                allowCode.contains("直肠") || allowCode.contains("喷鼻") || allowCode.contains("吸入") ||
                allowCode.contains("喷") || allowCode.contains("依指示方法用") || allowCode.contains("滴耳") ||
                allowCode.contains("舌下含服") || allowCode.contains("涂眼睑") || allowCode.contains("皮下植下") ||
                allowCode.contains("外敷") || allowCode.contains("阴道冲洗") || allowCode.contains("涂眼膏") ||
                allowCode.contains("坐浴") || allowCode.contains("阴道") || allowCode.contains("贴敷") ||
                allowCode.contains("灌肠") || allowCode.contains("眼浴") || allowCode.contains("口腔吸入") ||
                allowCode.contains("涂口腔") || allowCode.contains("喷雾给药") || allowCode.contains("气管内入") ||
                allowCode.contains("外洗") || allowCode.contains("局部给药") || allowCode.contains("滴鼻") ||
                allowCode.contains("局部外用") || allowCode.contains("外涂") || allowCode.contains("涂眼") ||
                allowCode.contains("腹腔灌注") || allowCode.contains("滴双鼻") || allowCode.contains("涂于眼睑内") ||
                allowCode.contains("滴双眼") || allowCode.contains("冲洗") || allowCode.contains("皮下植入") ||
                allowCode.contains("腹腔内给药") || allowCode.contains("区域使用") || allowCode.contains("直肠给药") ||
                allowCode.contains("点眼") || allowCode.contains("滴双耳") || allowCode.contains("喷口腔") ||
                allowCode.contains("原料") || allowCode.contains("穴位敷贴") || allowCode.contains("湿敷") ||
                allowCode.contains("穴位封闭") || allowCode.contains("足浴") || allowCode.contains("吹鼻") ||
                allowCode.contains("鼻饲") || allowCode.contains("制成药捻插入疮口") || allowCode.contains("创腔冲洗") ||
                allowCode.contains("贴口腔") || allowCode.contains("阴道检查") || allowCode.contains("超声雾化"));
    }
}
