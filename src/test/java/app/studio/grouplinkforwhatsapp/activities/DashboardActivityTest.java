package app.studio.grouplinkforwhatsapp.activities;

import app.studio.grouplinkforwhatsapp.CloseAllViewsDemo;
import app.studio.grouplinkforwhatsapp.ServiceTestBase;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class DashboardActivityTest extends ServiceTestBase {

    @Test
    public void launcherShowsToolbarAndTwoTabs() {
        DashboardActivity activity = Robolectric.buildActivity(DashboardActivity.class).setup().get();

        assertEquals("Group Link For Whatsapp", activity.getSupportActionBar().getTitle().toString());
        assertEquals(2, activity.tablayout.getTabCount());
        assertEquals("Latest Group", activity.tablayout.getTabAt(0).getText().toString());
        assertEquals("Group Type", activity.tablayout.getTabAt(1).getText().toString());
    }

    @Test
    public void closeAllViewsDemoFinishes() {
        assertTrue(Robolectric.buildActivity(CloseAllViewsDemo.class).create().get().isFinishing());
    }
}
