package app.studio.grouplinkforwhatsapp.responsies;

import java.util.List;

import app.studio.grouplinkforwhatsapp.models.GroupData;

/**
 * POJO Class for a list of groups, or of group types.
 */
public class GroupDataResponse extends BaseResponse {

	public List<GroupData> data;

	public List<GroupData> getData() {
		return data;
	}
}
