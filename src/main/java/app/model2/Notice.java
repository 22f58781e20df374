/*
 * Builds a notice from id, title and content; readCount is not read from JSON and starts at 0.
 */
package app.model2;

import org.json.JSONObject;

public class Notice {
	public long id;
	public String title;
	public String content;
	
	public int readCount = 0;

	public Notice(JSONObject jsonInfo) {
		if (jsonInfo != null) {
			this.id = jsonInfo.optLong("id");
			this.title = jsonInfo.optString("title");
			this.content = jsonInfo.optString("content");
		}
	}
}
