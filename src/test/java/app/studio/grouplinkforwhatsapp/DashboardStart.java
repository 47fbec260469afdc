package app.studio.grouplinkforwhatsapp;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/**
 * The app's start on this machine, not part of the default test run: starts the launcher activity
 * under Robolectric as the launcher does, lets the group service's answers come back
 * (-Dgroup.api.url points at it) and prints what the screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class DashboardStart {

    @Test
    public void start() throws Exception {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        final AppCompatActivity activity = (AppCompatActivity) Robolectric.buildActivity(launcher, launch).setup().get();
        final List<Fragment> tabs = activity.getSupportFragmentManager().getFragments();
        ServiceTestBase.await(() -> {
            int answered = ShadowToast.shownToastCount();
            for (Fragment tab : tabs) {
                answered += ((RecyclerView) tab.getView().findViewById(R.id.rv_list)).getAdapter() != null ? 1 : 0;
            }
            return answered >= tabs.size();
        });

        System.out.println("Title: " + activity.getSupportActionBar().getTitle());
        TabLayout tabLayout = activity.findViewById(R.id.tablayout);
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            RecyclerView list = tabs.get(i).getView().findViewById(R.id.rv_list);
            System.out.println((tabLayout.getSelectedTabPosition() == i ? "[open] " : "Tab: ") + tabLayout.getTabAt(i).getText()
                    + " (" + (list.getAdapter() == null ? 0 : list.getAdapter().getItemCount()) + " rows)");
            for (int row = 0; row < list.getChildCount(); row++) {
                System.out.println("  " + texts(list.getChildAt(row)));
            }
        }
        if (ShadowToast.shownToastCount() > 0) {
            System.out.println("Toast: " + ShadowToast.getTextOfLatestToast());
        }
    }

    private static String texts(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText().toString();
        }
        StringBuilder texts = new StringBuilder();
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            String text = texts(((ViewGroup) view).getChildAt(i));
            texts.append(texts.length() > 0 && !text.isEmpty() ? " | " : "").append(text);
        }
        return texts.toString();
    }
}
