/*
 * Reads a survey's id, title and finish flag from JSON; remark is not read and stays null.
 */
package app.model2;

import java.io.Serializable;

import org.json.JSONObject;

public class Survey implements Serializable {
	public long id;
	public String title;
	public String remark;
	public int isFinish;
	
	public Survey(JSONObject jsonInfo) {
		if (jsonInfo != null) {
			this.id = jsonInfo.optLong("id");
			this.title = jsonInfo.optString("title");
			this.isFinish = jsonInfo.optInt("is_finish");
		}
	}

}
