package app.studio.grouplinkforwhatsapp.activities;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.TextView;

import app.studio.grouplinkforwhatsapp.R;
import app.studio.grouplinkforwhatsapp.ServiceTestBase;
import app.studio.grouplinkforwhatsapp.fragments.GroupTypeFragment;
import app.studio.grouplinkforwhatsapp.models.GroupData;
import app.studio.grouplinkforwhatsapp.network.NetworkApiClient;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class AddGroupActivityTest extends ServiceTestBase {

    // opened as its user opens it: the "Add group" button of the Group Type tab
    AddGroupActivity open() {
        GroupTypeFragment types = launchTab(GroupTypeFragment.class);
        types.getView().findViewById(R.id.btn_add_group).performClick();
        Intent intent = shadowOf(types.getActivity()).getNextStartedActivity();
        return Robolectric.buildActivity(AddGroupActivity.class, intent).setup().get();
    }

    String alert(AddGroupActivity activity, String link) {
        activity.etGroupLink.setText(link);
        activity.btnAddGroup.performClick();
        return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
    }

    String text(AlertDialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    @Test
    public void anEmptyOrInvalidLinkGetsItsAlert() {
        AddGroupActivity activity = open();
        assertEquals(22, activity.spinnerType.getCount());
        assertEquals("Please enter group link", alert(activity, ""));
        assertEquals("Please enter valid group link", alert(activity, "my group"));
    }

    @Test
    public void aValidLinkIsPreviewedThenAdded() throws Exception {
        final AddGroupActivity activity = open();
        activity.spinnerType.setSelection(15);
        activity.etGroupLink.setText(link("Cricket"));
        activity.btnAddGroup.performClick();
        // the progress dialog shows first, then the preview
        await(() -> ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.tv_group_name) != null);

        AlertDialog preview = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Cricket", text(preview, R.id.tv_group_name));
        assertEquals("Join Cricket", text(preview, R.id.tv_message));
        assertEquals("Sports", text(preview, R.id.tv_group_type));

        preview.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        await(activity::isFinishing);
        assertTrue(ShadowToast.showedToast("Group added successfully"));
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());

        List<GroupData> sports = NetworkApiClient.getGroupData("16", null).execute().body().getData();
        assertEquals("Cricket", sports.get(0).getGroupName());
        assertEquals(link("Cricket"), sports.get(0).getGroupUrl());
    }

    @Test
    public void noPreviewAfterTheScreenIsLeft() throws Exception {
        AddGroupActivity activity = open();
        activity.etGroupLink.setText(link("Cricket"));
        activity.btnAddGroup.performClick();
        activity.finish();
        await(() -> ShadowToast.showedToast("Group found"));

        assertTrue(ShadowToast.showedToast("Group found"));
        assertNull(ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.tv_group_name));
    }

    @Test
    public void anUnreadableLinkToasts() throws Exception {
        AddGroupActivity activity = open();
        activity.etGroupLink.setText(link("Cricket").replace("/group/", "/missing/"));
        activity.btnAddGroup.performClick();
        await(() -> ShadowToast.showedToast("Something went wrong, please try again later"));

        assertTrue(ShadowToast.showedToast("Something went wrong, please try again later"));
        assertTrue(!activity.isFinishing());
    }
}
