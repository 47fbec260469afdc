/*
 * Server base URL, endpoint paths and form field names shared by the network client.
 */
package app.studio.grouplinkforwhatsapp.network;

public class HttpContants {

    public static final String BASE_URL_PRODUCTION = "http://group-api.example/whatsup_group/index.php/";
    /**
     * Paths have no leading slash, so Retrofit resolves them relative to the base URL's path
     * instead of replacing it.
     */
    public static final String GET_WHATSAPP_GROUP_TYPE = "GroupController/get_group_type2";
    public static final String GET_LATEST_WHATSAPP_GROUP = "GroupController/get_latest_add_groups";
    public static final String GET_GROUP_DATA = "GroupController/get_group_url";
    public static final String ADD_WHATSAPP_GROUP = "GroupController/add_whatsUp_group";
    public static final String GET_LINK_DATA = "GroupController/get_link_data";

    /**
     * Form field names; they must match what the server reads from the POST body.
     */
    public static final String ID = "id";
    public static final String GROUP_TYPE_ID = "group_type_id";
    public static final String OFFSET = "offset";
    public static final String GROUP_TYPE = "group_type";
    public static final String GROUP_URL = "group_url";
    public static final String LINK = "link";
}
