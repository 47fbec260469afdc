package app.studio.grouplinkforwhatsapp.utils;

public class Configuration {
	//Logs wrt to API response/ Result of onResume etc
	public static boolean IS_PRODUCTION_RELEASE=true;
	
	//SERVER CONFIGURATION
	public static final String SERVER_DATE_FORMAT = "yyyy-MM-dd HH:mm:ss";
	public static final String DISPLAY_DATE_FORMAT = "dd-MM-yyyy";
}
