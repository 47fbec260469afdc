/*
 * Process-wide mutable static state for the "more apps" feature: a service host and IDs, plus app
 * lists that any code can read or replace.
 */
package app.studio.grouplinkforwhatsapp.moreapps;

import java.util.ArrayList;

public class Apis {

	public static String Host = "http://moreapps-service.example/diversity/service/app_link/";
	public static String GLOB_ID = "222";
	public static String DEVICE_ID = "";
	public static String APIKEY = "YOUR_API_KEY";
	/**
	 * These lists are shared by all callers and not synchronized, so fill and read them on one
	 * thread.
	 */
	public static ArrayList<MoreHolder> apps_list = new ArrayList<MoreHolder>();
	public static String PRIVACY_POLICY = "";
	public static String MORE_APPS = "";
	public static ArrayList<MoreHolder> apps_trend = new ArrayList<MoreHolder>();
	public static ArrayList<MoreHolder> apps_like = new ArrayList<MoreHolder>();

}
