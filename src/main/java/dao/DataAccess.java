/*
 * Declares the read operations on the drug reference data. Seven of the nine methods report
 * failure by throwing DrugDetailException. loadDetails returns a Flowable, and
 * searchDrugsByIngredients declares no checked exception.
 */
package dao;

import com.ky.medical.reference.bean.InteractionDetailBean;
import com.ky.medical.reference.common.constant.MedicalInsuranceCityEnum;
import com.ky.medical.reference.common.util.BaseKeyValueHolder;
import com.ky.medical.reference.common.util.DrugDetailValueHolder;
import com.ky.medical.reference.db.bean.expand.DrugCorporation;
import com.ky.medical.reference.db.bean.expand.DrugDrugCheck;
import com.ky.medical.reference.db.bean.expand.MedicalInsurance;

import java.util.List;
import java.util.Set;

import datasource.DrugDetailException;
import drug.model.DrugItem;
import io.reactivex.Flowable;
import paging.Page;

/**
 * Reference data read from the expansion tables: detail fields, interactions, corporations,
 * drug checks and medical insurance.
 */
public interface DataAccess {
    /**
     * Takes the same arguments as getDetailValues but returns a Flowable, so it declares no
     * checked exception.
     */
    Flowable<List<DrugDetailValueHolder>> loadDetails(int drugId, List<DrugDetailValueHolder> details);

    List<DrugItem> searchDrugsByIngredients(String ing1, String ing2);

    List<InteractionDetailBean> getInteractions(Set<Integer> drugIds1, Set<Integer> drugIds2, String interactionType) throws DrugDetailException;

    List<InteractionDetailBean> getInteractionsByDrug(Set<Integer> drugIds, String listName, String interactionType) throws DrugDetailException;

    Page<DrugCorporation> getCorporations(Page<DrugCorporation> page, String keyword) throws DrugDetailException;

    List<DrugDrugCheck> getDrugChecks(Set<Integer> detailIds) throws DrugDetailException;

    List<BaseKeyValueHolder> getCorporationDetails(int corporationId) throws DrugDetailException;

    List<DrugDetailValueHolder> getDetailValues(int drugId, List<DrugDetailValueHolder> details) throws DrugDetailException;

    MedicalInsurance getMedicalInsurance(int drugId, MedicalInsuranceCityEnum miCity) throws DrugDetailException;
}
