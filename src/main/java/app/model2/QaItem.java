package app.model2;

import java.io.Serializable;

import org.json.JSONObject;

public class QaItem implements Serializable {
	private static final long serialVersionUID = 1L;
	
	public long id;
	public String qaContent;
	public String createdAt;
	public int attachId;

	public UserInfo author;
	public UserInfo replier;

	public QaItem() {

	}

	/**
	 * id is not read here and stays 0. replier stays null. author is always built, with its id
	 * taken from "dorvebex_id".
	 */
	public QaItem(JSONObject jsonInfo) {
		if (jsonInfo != null) {
			this.qaContent = jsonInfo.optString("qa_content");
			this.createdAt = jsonInfo.optString("created_at");
			this.attachId = jsonInfo.optInt("attach_id");

			this.author = new UserInfo();
			this.author.userId = jsonInfo.optLong("dorvebex_id");
			this.author.nick = jsonInfo.optString("nick");
			this.author.avatar = jsonInfo.optString("avatar");
		}
	}
	
}
