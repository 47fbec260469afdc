package app.studio.grouplinkforwhatsapp.fragments;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import app.studio.grouplinkforwhatsapp.R;
import app.studio.grouplinkforwhatsapp.ServiceTestBase;
import app.studio.grouplinkforwhatsapp.activities.DashboardActivity;
import app.studio.grouplinkforwhatsapp.activities.GroupDataActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class GroupTypeFragmentTest extends ServiceTestBase {

    @Test
    public void listsTheTypesAndTappingOneOpensItsGroups() throws Exception {
        DashboardActivity activity = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        ((TabLayout) activity.findViewById(R.id.tablayout)).getTabAt(1).select();
        GroupTypeFragment types = null;
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof GroupTypeFragment) {
                types = (GroupTypeFragment) fragment;
            }
        }
        final GroupTypeFragment fragment = types;
        await(() -> fragment.groupTypeAdapter != null);
        assertEquals(22, fragment.groupTypeAdapter.getItemCount());

        fragment.rvList.scrollToPosition(15);
        await(() -> fragment.rvList.findViewHolderForAdapterPosition(15) != null);

        View sports = fragment.rvList.findViewHolderForAdapterPosition(15).itemView;
        assertEquals("Sports", ((TextView) sports.findViewById(R.id.tv_group_name)).getText().toString());
        sports.performClick();

        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(GroupDataActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("16", intent.getStringExtra("id"));
        assertEquals("Sports", intent.getStringExtra("name"));
    }
}
