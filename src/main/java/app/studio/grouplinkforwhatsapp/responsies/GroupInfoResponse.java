package app.studio.grouplinkforwhatsapp.responsies;

import app.studio.grouplinkforwhatsapp.models.GroupData;

/**
 * POJO Class for the data of one group link.
 */
public class GroupInfoResponse extends BaseResponse {

	public GroupData data;

	public GroupData getData() {
		return data;
	}
}
