/*
 * Closes this activity along with every activity below it in the current task that shares its
 * affinity, as soon as it is created.
 */
package app.studio.grouplinkforwhatsapp;

import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v7.app.AppCompatActivity;

public class CloseAllViewsDemo extends AppCompatActivity {

    /**
     * finishAffinity only exists from API 16, Jelly Bean, onward.
     */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        finishAffinity();
        finish();

    }
}
