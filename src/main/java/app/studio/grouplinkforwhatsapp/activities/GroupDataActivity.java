/*
 * Shows a vertical, paged list of groups for one group type, named by the launching intent's "id"
 * and "name" extras. onCreate fetches the first page. When the adapter calls refreshItems, the
 * next page is requested with the offset stored in groupDataResponse.pagination, and its rows are
 * appended. groupDataResponse is also the paging state: while it is null a load rebuilds the whole
 * list, and once it is set only offset-driven loads are sent. While the activity is resumed, a
 * handler reposts VideoAdRunnable, and onPause removes it.
 */
package app.studio.grouplinkforwhatsapp.activities;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MenuItem;

import app.studio.grouplinkforwhatsapp.R;
import app.studio.grouplinkforwhatsapp.adapters.LatestGroupAdapter;
import app.studio.grouplinkforwhatsapp.helper.Connectivity;
import app.studio.grouplinkforwhatsapp.models.GroupData;
import app.studio.grouplinkforwhatsapp.network.NetworkApiClient;
import app.studio.grouplinkforwhatsapp.responsies.GroupDataResponse;
import app.studio.grouplinkforwhatsapp.utils.LogUtils;
import app.studio.grouplinkforwhatsapp.utils.StringUtils;
import app.studio.grouplinkforwhatsapp.utils.Utils;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GroupDataActivity extends BaseActivity {

    /**
     * Copy of the counter from Utils, refreshed in onResume and lowered by one for each join link
     * opened; the tap check reads Utils directly, not this field.
     */
    int groupCounter;
    /**
     * First successful full response; each later page overwrites its pagination.offset, so it
     * holds the cursor for the next request, or null when no page remains.
     */
    GroupDataResponse groupDataResponse;


    @BindView(R.id.rv_list)
    RecyclerView rvList;
    LatestGroupAdapter groupDataAdapter;

    LinearLayoutManager linearLayoutManager;

    /**
     * Group type id read from the intent and sent with every request.
     */
    String group_type_id;
    Activity thisActivity;
    /**
     * List handed to the adapter; a new one is built on each full load.
     */
    List<GroupData> groupDataList = new ArrayList<>();

    String title;
    MenuItem menuItem;

    private Handler handler = new Handler();
    private Runnable runnable = new VideoAdRunnable();
    /**
     * Delay between runnable posts in milliseconds: 60000 ms is one minute.
     */
    long videoAdMinutes = 60000;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_data);

        ButterKnife.bind(this);
        actionBar = getSupportActionBar();

        // getExtras() returns null when the intent carries no extras, so a caller must always
        // supply the Bundle or this line throws.
        group_type_id = getIntent().getExtras().getString("id");
        title = getIntent().getExtras().getString("name");

        // Falls back to a fixed title when the "name" extra is missing or fails
        // StringUtils.isValid.
        if (!StringUtils.isValid(title)) {
            title = "Groups";
        }
        setActionBarWithBackButton(title);

        TAG = "GroupDataActivity";
        thisActivity = GroupDataActivity.this;

        linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvList.setLayoutManager(linearLayoutManager);

        refreshData(false);
    }

    /**
     * With no stored response or pagination it does a full load, whatever getNewOnes says. With
     * one stored, it loads the next page only when getNewOnes is true and an offset remains.
     * Otherwise it only logs and sends nothing, for example after the last page set the offset to
     * null.
     */
    private void refreshData(boolean getNewOnes) {
        LogUtils.logDebug(TAG,
                "***************************** refreshItems ****************************");

        if (groupDataResponse != null && groupDataResponse.pagination != null) {
            if (getNewOnes && StringUtils.isValid(groupDataResponse.pagination.offset)) {
                getDataFromServer(true);
            } else {
                LogUtils.logDebug(TAG,
                        "refreshItems error conditions : this should not have occured");
            }
        } else {
            getDataFromServer(false);
        }

    }

    /**
     * getNew=true sends the stored offset and appends the results; false sends a null offset and
     * rebuilds the adapter. Pass true only after a response with pagination is stored, since the
     * offset is read from it here.
     */
    private void getDataFromServer(final boolean getNew) {

        String offset = null;


        if (getNew) {
            offset = groupDataResponse.pagination.offset;
        }

        showProgressDialog();

        Call<GroupDataResponse> groupDataResponseCall = NetworkApiClient.getGroupData(group_type_id,
                offset);
        groupDataResponseCall.enqueue(new Callback<GroupDataResponse>() {
            @Override
            public void onResponse(Call<GroupDataResponse> call, Response<GroupDataResponse> response) {

                stopProgressDialog();
                if (response.body() != null && response.body().getIsSuccess()) {

                    LogUtils.logError(TAG, "groupDataResponseCall success ");

                    // Copies the returned offset into the stored response so the next scroll asks
                    // for the following page; an invalid offset becomes null, which makes
                    // refreshData stop requesting.
                    if (getNew) {

                        if (StringUtils.isValid(response.body().pagination.offset)) {
                            groupDataResponse.pagination.offset = response.body()
                                    .pagination.offset;

                        } else {
                            groupDataResponse.pagination.offset = null;
                        }

                        if (response.body().getData().size() > 0) {

                            for (GroupData groupData : response.body().getData()) {
                                groupDataAdapter.addItem(groupData);
                            }
                        }
                    } else {

                        // Full load: keep the whole response as paging state and build a new
                        // adapter over a fresh list.
                        groupDataResponse = response.body();

                        groupDataList = new ArrayList<>();
                        groupDataList.addAll(groupDataResponse.getData());

                        setAdapter();
                    }

                } else {
                    LogUtils.logError(TAG, "groupDataResponseCall is on null ");
                    // A failed next page only shows a toast; a failed first load also leaves the
                    // screen through onBackPressed, which sets RESULT_OK.
                    if (getNew) {
                        Utils.showToast(thisActivity,
                                "No more data available");
                    } else {
                        onBackPressed();
                        Utils.showToast(thisActivity,
                                "Data not Available try again later");
                    }
                }
            }

            @Override
            public void onFailure(Call<GroupDataResponse> call, Throwable t) {
                // On a network failure the list already shown stays as it is.
                stopProgressDialog();
                LogUtils.logError(TAG, "groupDataResponseCall failure  " + t);
                Utils.showToast(thisActivity, "Something went wrong please try again later");
            }
        });
    }


    //Set Data in Adapter.
    private void setAdapter() {

        // The subclass gives the adapter the last visible row position, turns its refreshItems
        // call into a next-page load, and opens the group's join link on tap.
        groupDataAdapter = new LatestGroupAdapter(thisActivity, groupDataList) {
            @Override
            protected int getLastVisibleItemPosition() {
                return linearLayoutManager.findLastVisibleItemPosition();
            }

            @Override
            protected void refreshItems(boolean getNewOnes, boolean getOldOnes) {
                super.refreshItems(getNewOnes, getOldOnes);
                refreshData(true);
            }

            @Override
            public void onItemClick(GroupData groupData, int position) {
                super.onItemClick(groupData, position);

                // Taps do nothing unless the counter in Utils is above zero; a missing or invalid
                // URL shows a toast instead.
                if (Utils.getGroupCounter(thisActivity) > 0) {
                    String url = groupData.getGroupUrl();
                    if (StringUtils.isValid(url)) {
                        groupCounter--;
                        Utils.openWhatsAppJoinGroup(thisActivity, url);
                    } else {
                        Utils.showToast(thisActivity, "Group not found");
                    }
                }
            }
        };
        rvList.setAdapter(groupDataAdapter);
        rvList.addOnScrollListener(groupDataAdapter.scrollListener); //scroll listener
    }

    @Override
    public void onResume() {
        super.onResume();

        // Schedules the runnable one minute ahead on every resume; onPause cancels it.
        handler.postDelayed(runnable, videoAdMinutes);

        groupCounter = Utils.getGroupCounter(thisActivity);
    }

    @Override
    public void onPause() {

        // removeCallbacks drops every pending post of this runnable, which stops the repeat while
        // the activity is paused.
        handler.removeCallbacks(runnable);

        super.onPause();
    }

    //Reschedules itself every videoAdMinutes
    class VideoAdRunnable implements Runnable {

        @Override
        public void run() {

            // Posting itself again makes it run once a minute until onPause removes it.
            handler.postDelayed(this, videoAdMinutes);

        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    //On Back Pressed.
    @Override
    public void onBackPressed() {

        setResult(RESULT_OK);
        super.onBackPressed();
        Utils.closeActivityAnimation(thisActivity);
    }


    //schedule the video ad runnable when the connection is fast
    public void startVideoAdThread() {
        // Posts only when Connectivity reports a fast connection; any exception from posting is
        // printed instead of thrown.
        if (Connectivity.isConnectedFast(thisActivity)) {
            try {
                handler.postDelayed(runnable, videoAdMinutes);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


}
