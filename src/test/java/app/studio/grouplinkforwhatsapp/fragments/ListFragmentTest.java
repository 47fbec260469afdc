package app.studio.grouplinkforwhatsapp.fragments;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.widget.TextView;

import app.studio.grouplinkforwhatsapp.R;
import app.studio.grouplinkforwhatsapp.ServiceTestBase;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ListFragmentTest extends ServiceTestBase {

    ListFragment launch() throws InterruptedException {
        ListFragment list = launchTab(ListFragment.class);
        await(() -> list.latestGroupAdapter != null || ShadowToast.shownToastCount() > 0);
        return list;
    }

    String row(ListFragment list, int position, int id) {
        return ((TextView) list.rvList.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }

    @Test
    public void listsNewestFirstAndRefreshShowsGroupAddedSince() throws Exception {
        addGroup(16, "Cricket");
        addGroup(11, "Jokes");
        ListFragment list = launch();

        assertEquals(2, list.latestGroupAdapter.getItemCount());
        assertEquals("Jokes", row(list, 0, R.id.tv_group_name));
        assertEquals("Join Jokes", row(list, 0, R.id.tv_message));
        assertEquals("Funny", row(list, 0, R.id.tv_group_type));
        assertEquals("Cricket", row(list, 1, R.id.tv_group_name));

        addGroup(14, "Recipes");
        ((SwipeRefreshLayout.OnRefreshListener) ReflectionHelpers.getField(list.swipeToRefresh, "mListener")).onRefresh();
        await(() -> list.latestGroupAdapter.getItemCount() == 3);
        await(() -> list.rvList.findViewHolderForAdapterPosition(0) != null);
        assertEquals("Recipes", row(list, 0, R.id.tv_group_name));
    }

    @Test
    public void scrollingToTheLastRowLoadsTheNextPage() throws Exception {
        for (int i = 1; i <= 12; i++) {
            addGroup(i, "Group" + i);
        }
        final ListFragment list = launch();
        assertEquals(10, list.latestGroupAdapter.getItemCount());

        list.rvList.scrollToPosition(9);
        await(() -> list.latestGroupAdapter.getItemCount() == 12);
        assertEquals(12, list.latestGroupAdapter.getItemCount());

        list.rvList.scrollToPosition(11);
        await(() -> ShadowToast.showedToast("No more data available"));
        assertTrue(ShadowToast.showedToast("No more data available"));
        assertEquals(12, list.latestGroupAdapter.getItemCount());
    }

    @Test
    public void afterARefreshTheNextPageLoadsOnce() throws Exception {
        for (int i = 1; i <= 12; i++) {
            addGroup(i, "Group" + i);
        }
        final ListFragment list = launch();
        final Object first = list.latestGroupAdapter;
        ((SwipeRefreshLayout.OnRefreshListener) ReflectionHelpers.getField(list.swipeToRefresh, "mListener")).onRefresh();
        await(() -> list.latestGroupAdapter != first);

        list.rvList.scrollToPosition(9);
        await(() -> list.latestGroupAdapter.getItemCount() >= 12);
        list.rvList.scrollToPosition(11);
        await(() -> ShadowToast.showedToast("No more data available"));
        assertEquals(12, list.latestGroupAdapter.getItemCount());
    }

    @Test
    public void tappingARowOpensItsLink() throws Exception {
        addGroup(16, "Cricket");
        ListFragment list = launch();

        list.rvList.findViewHolderForAdapterPosition(0).itemView.performClick();

        Intent intent = shadowOf(list.getActivity()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(link("Cricket"), intent.getDataString());
    }

    @Test
    public void emptyOrDownServiceToasts() throws Exception {
        launch();
        assertTrue(ShadowToast.showedToast("Data not Available try again later"));

        service.stop(0);
        launch();
        await(() -> ShadowToast.showedToast("Something went wrong please try again later"));
        assertTrue(ShadowToast.showedToast("Something went wrong please try again later"));
    }
}
