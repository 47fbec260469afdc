package app.studio.grouplinkforwhatsapp.activities;

import android.content.Intent;
import android.support.v7.app.ActionBar;
import android.widget.TextView;

import app.studio.grouplinkforwhatsapp.R;
import app.studio.grouplinkforwhatsapp.ServiceTestBase;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class GroupDataActivityTest extends ServiceTestBase {

    GroupDataActivity open(String id, String name) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GroupDataActivity.class)
                .putExtra("id", id).putExtra("name", name);
        return Robolectric.buildActivity(GroupDataActivity.class, intent).setup().get();
    }

    @Test
    public void listsOnlyTheGroupsOfItsType() throws Exception {
        addGroup(16, "Cricket");
        addGroup(11, "Jokes");
        addGroup(16, "Football");
        final GroupDataActivity activity = open("16", "Sports");
        await(() -> activity.groupDataAdapter != null && activity.rvList.findViewHolderForAdapterPosition(1) != null);

        assertEquals("Sports", activity.getSupportActionBar().getTitle());
        assertTrue((activity.getSupportActionBar().getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0);
        assertEquals(2, activity.groupDataAdapter.getItemCount());
        assertEquals("Football", ((TextView) activity.rvList.findViewHolderForAdapterPosition(0).itemView
                .findViewById(R.id.tv_group_name)).getText().toString());
        assertEquals("Cricket", ((TextView) activity.rvList.findViewHolderForAdapterPosition(1).itemView
                .findViewById(R.id.tv_group_name)).getText().toString());
    }

    @Test
    public void anEmptyTypeGoesBackWithItsToast() throws Exception {
        addGroup(16, "Cricket");
        final GroupDataActivity activity = open("3", "Audios & Videos");
        await(activity::isFinishing);

        assertTrue(activity.isFinishing());
        assertTrue(ShadowToast.showedToast("Data not Available try again later"));
    }
}
