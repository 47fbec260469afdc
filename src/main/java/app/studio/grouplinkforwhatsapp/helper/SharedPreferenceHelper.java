/*
 * Saves and reads integer values under caller-given keys in the app's private "UserData"
 * preferences file. Reads return 15 when a key has never been stored.
 */
package app.studio.grouplinkforwhatsapp.helper;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPreferenceHelper {
    public static final String USER_DATA_PREF = "UserData";
    /**
     * The key under which the count of added links is kept.
     */
    public static final String ADDED_LINK_COUNT = "count";

    public static void saveUserData(Context context,int value, String key) {
        SharedPreferences sharedpreferences = context.getSharedPreferences(USER_DATA_PREF,
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedpreferences.edit();
        editor.putInt(key,value);
        // commit() writes synchronously and blocks the calling thread until the write is done; its
        // success result is ignored.
        editor.commit();
    }

    public static int getUserData(Context context,String key) {
        SharedPreferences sharedpreferences = context.getSharedPreferences(USER_DATA_PREF,
                Context.MODE_PRIVATE);

        // The default of 15 is returned whenever the key is absent, for example on first launch.
        return sharedpreferences.getInt(key,15);
    }
}
