package app.studio.grouplinkforwhatsapp.responsies;

/**
 * POJO Class for Base Response, used when success/failure/message only.
 *
 */

public class BaseResponse {

	public String status;


	public AppVersion app_version;
	public String message;
	public Pagination pagination;

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	/**
	 * Get if the api call is success or not. Can be used when no data model present in response
	 * @return boolean status
	 */
	public boolean getIsSuccess() {
		return status.equalsIgnoreCase("Success");
	}

	/**
	 * Get if the api call is success or not. Can be used when no data model present in response
	 * @return boolean status
	 */
	public boolean getIsSuccessOne() {
		return status.equalsIgnoreCase("1");
	}

	public AppVersion getApp_version() {
		return app_version;
	}

	public void setApp_version(AppVersion app_version) {
		this.app_version = app_version;
	}

	public String getIos() {
		return app_version.ios;
	}

	public void setIos(String ios) {
		app_version.ios = ios;
	}

	public String getAndroid() {
		return app_version.android;
	}

	public void setAndroid(String android) {
		app_version.android = android;
	}

	public class AppVersion{
		public String android;
		public String ios;
	}

	public class Pagination {

		public String offset;

		public String next;

		public String previous;
		
	}
}
