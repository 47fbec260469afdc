package app.studio.grouplinkforwhatsapp.fragments;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.TextView;

import app.studio.grouplinkforwhatsapp.R;
import app.studio.grouplinkforwhatsapp.ServiceTestBase;
import app.studio.grouplinkforwhatsapp.activities.GroupDataActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class GroupTypeFragmentTest extends ServiceTestBase {

    @Test
    public void listsTheTypesAndTappingOneOpensItsGroups() throws Exception {
        GroupTypeFragment fragment = launchTab(GroupTypeFragment.class);
        ((TabLayout) fragment.getActivity().findViewById(R.id.tablayout)).getTabAt(1).select();
        await(() -> fragment.groupTypeAdapter != null);
        assertEquals(22, fragment.groupTypeAdapter.getItemCount());

        fragment.rvList.scrollToPosition(15);
        await(() -> fragment.rvList.findViewHolderForAdapterPosition(15) != null);

        View sports = fragment.rvList.findViewHolderForAdapterPosition(15).itemView;
        assertEquals("Sports", ((TextView) sports.findViewById(R.id.tv_group_name)).getText().toString());
        sports.performClick();

        Intent intent = shadowOf(fragment.getActivity()).getNextStartedActivity();
        assertEquals(GroupDataActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("16", intent.getStringExtra("id"));
        assertEquals("Sports", intent.getStringExtra("name"));
    }
}
