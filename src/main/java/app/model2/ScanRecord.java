/*
 * Records one scanned message with its scan time and a Doctor built from flat keys; the doctor's
 * id comes from emr_id and its userInfo stays null.
 */
package app.model2;

import java.io.Serializable;

import org.json.JSONObject;

public class ScanRecord implements Serializable {
	public long messageId;
	public String title;
	public String scanTime;
	public Doctor doctor;

	public ScanRecord(JSONObject jsonInfo) {
		if (jsonInfo != null) {
			this.messageId = jsonInfo.optLong("message_id");
			this.title = jsonInfo.optString("title");
			this.scanTime = jsonInfo.optString("scan_time");

			this.doctor = new Doctor();
			this.doctor.userId = jsonInfo.optLong("emr_id");
			this.doctor.managerName = jsonInfo.optString("manager_name");
			this.doctor.emrAvatar = jsonInfo.optString("emr_avatar");
			this.doctor.nameCn = jsonInfo.optString("name_cn");
		}
	}

}
