/*
 * Shared constants, namely request codes for permission prompts and key names for Intent extras,
 * so senders and receivers agree on the same values.
 */
package app.studio.grouplinkforwhatsapp.models;

public interface Request {
    int REQUEST_CAMERA_PERMISSION = 3;
    int REQUEST_GPS_PERMISSION = 4;
    int REQUEST_GALLERY_PERMISSION = 5;
    int REQUEST_PHONE_STATE_PERMISSION = 6;
    int REQUEST_VIDEO_PERMISSION = 7;
    /**
     * Any value works as long as it differs from the other request codes, so responses can be told
     * apart.
     */
    int REQUEST_GET_ACCOUNTS = 22121;

    String EXTRA_PARAM_ID = "id";
    String EXTRA_PARAM_NAME = "name";
    String EXTRA_PARAM_KAHANI_DATA = "kahani_data";
    String EXTRA_PARAM_IMAGE_URL = "image_url";
}
