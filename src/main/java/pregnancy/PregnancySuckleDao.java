package pregnancy;

import java.util.List;

/**
 * Reads the pregnancy and lactation data of a drug.
 */
public interface PregnancySuckleDao {
    List<PregnancySuckleInfo> getPregnancySuckleList(int generalId);
}
