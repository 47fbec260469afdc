/*
 * Holds app-wide settings as public, non-final static fields: a shared image list, a folder and
 * app name, store, privacy and developer links, a numeric app id and a device id. Any class can
 * read or replace them at run time.
 */
package app.studio.grouplinkforwhatsapp;

import java.util.ArrayList;

public class Glob {
    public static ArrayList<String> IMAGEALLARY = new ArrayList<>();
    public static String Edit_Folder_name = "App name";

    public static String GSM_link = "http://gcm.example/service/storeGCM/sample_publisher";

    public static String app_name = "Group Link For Whatsapp";
    public static String app_link = "https://play.google.com/store/apps/details?id=sample.publisher.grplinkforwhatsapp&hl=en";
    public static String privacy_link = "http://privacy.example/";
    public static String acc_link = "https://play.google.com/store/apps/developer?id=Sample+Publisher";
    public static int appID = 321;

    /**
     * Starts empty and is never assigned here.
     */
    public static String DEVICE_ID = "";
}
