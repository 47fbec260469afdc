/*
 * Shows the latest groups as a paged vertical list with pull-to-refresh, always querying
 * getLatestWhatsAppGroup with id "1". groupDataResponse holds the paging state. While it is null,
 * a request with no offset rebuilds the list and adapter; after that, the adapter's refreshItems
 * triggers next-page requests that send the stored offset and append rows. Pull-to-refresh clears
 * that state first, so the next load starts again from the first page. Both network outcomes stop
 * the progress dialog and the refresh spinner. A handler reposts VideoAdRunnable every minute
 * between onResume and onPause.
 */
package app.studio.grouplinkforwhatsapp.fragments;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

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

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ListFragment extends BaseFragment {

    /**
     * First successful full response; later pages overwrite its pagination.offset, so it holds the
     * cursor for the next page, or null when none remains.
     */
    GroupDataResponse groupDataResponse;

    @BindView(R.id.rv_list)
    RecyclerView rvList;
    LatestGroupAdapter latestGroupAdapter;
    /**
     * Backing list for the adapter, replaced on every full load.
     */
    ArrayList<GroupData> groupDataList;
    LinearLayoutManager linearLayoutManager;
    Activity thisActivity;

    MenuItem menuCounter;
    int groupCounter;


    @BindView(R.id.swipe_to_refresh)
    SwipeRefreshLayout swipeToRefresh;

    private Handler handler = new Handler();
    /**
     * Fixed id sent with every request.
     */
    String id = "1";
    private Runnable runnable = new VideoAdRunnable();
    /**
     * Changes on each successful response: it is incremented, then reset to 0 once above 2, so
     * from 1 it runs 2, 0, 1, 2, 0, and so on.
     */
    int scrollingCounter = 1;

    /**
     * Delay between runnable posts in milliseconds: 60000 ms is one minute.
     */
    long videoAdMinutes = 60000;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_list, container, false);

        thisActivity = getActivity();

        ButterKnife.bind(this, view);

        TAG = "ListFragment";

        // Runs after thisActivity is set, since the connectivity check needs it; this post comes
        // before and in addition to the one onResume makes.
        startVideoAdThread();

        linearLayoutManager = new LinearLayoutManager(thisActivity);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvList.setLayoutManager(linearLayoutManager);
        swipeToRefresh.setOnRefreshListener(new RefreshListener());
        // First load: groupDataResponse is still null, so this always takes the full-load path.
        refreshData(false);

        return view;
    }


    class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {

        @Override
        public void onRefresh() {
            // Clearing the stored response makes refreshData take the full-load path, which
            // replaces the list instead of appending to it.
            groupDataResponse = null;
            refreshData(false);
        }
    }

    /**
     * With no stored response or pagination it does a full load. With one stored, it loads the
     * next page only when getNewOnes is true and an offset remains; otherwise it only logs and no
     * request is sent.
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
     * getNew=true reads the offset from the stored response and appends the results, so it may be
     * passed only after a full load has succeeded; false sends a null offset and rebuilds the
     * adapter.
     */
    private void getDataFromServer(final boolean getNew) {

        String offset = null;


        if (getNew) {
            offset = groupDataResponse.pagination.offset;
        }

        showProgressDialog();

        Call<GroupDataResponse> groupDataResponseCall = NetworkApiClient.getLatestWhatsAppGroup(id,
                offset);
        groupDataResponseCall.enqueue(new Callback<GroupDataResponse>() {
            @Override
            public void onResponse(Call<GroupDataResponse> call, Response<GroupDataResponse> response) {

                stopProgressDialog();
                // The spinner is stopped whatever the response holds, so a pull-to-refresh never
                // stays spinning.
                stopSwipeToRefresh();
                if (response.body() != null && response.body().getIsSuccess()) {
                    scrollingCounter++;
                    if (scrollingCounter > 2) {
                        scrollingCounter = 0;
                    }
                    LogUtils.logError(TAG, "groupDataResponseCall success ");


                    if (getNew) {

                        // Stores the returned offset for the next scroll; an invalid one becomes
                        // null, which stops further page requests.
                        if (StringUtils.isValid(response.body().pagination.offset)) {
                            groupDataResponse.pagination.offset = response.body()
                                    .pagination.offset;

                        } else {
                            groupDataResponse.pagination.offset = null;
                        }

                        if (response.body().getData().size() > 0) {

                            for (GroupData groupData : response.body().getData()) {
                                latestGroupAdapter.addItem(groupData);
                            }
                        }
                    } else {

                        // Full load: keep the response as paging state and build a new adapter
                        // over a fresh list.
                        groupDataResponse = response.body();

                        groupDataList = new ArrayList<>();
                        groupDataList.addAll(groupDataResponse.getData());

                        setAdapter();
                    }

                } else {
                    LogUtils.logError(TAG, "groupDataResponseCall is on null ");
                    // Either failure only shows a toast; the fragment and any rows already shown
                    // stay in place.
                    if (getNew) {
                        Utils.showToast(thisActivity,
                                "No more data available");
                    } else {
                        Utils.showToast(thisActivity,
                                "Data not Available try again later");
                    }
                }
            }

            @Override
            public void onFailure(Call<GroupDataResponse> call, Throwable t) {
                stopProgressDialog();
                stopSwipeToRefresh();

                LogUtils.logError(TAG, "groupDataResponseCall failure  " + t);
                Utils.showToast(thisActivity, "Something went wrong please try again later");
            }
        });
    }

    //Set Data in Adapter.
    private void setAdapter() {

        // The subclass gives the adapter the last visible row position, turns its refreshItems
        // call into a next-page load, and opens the group's join link on tap.
        latestGroupAdapter = new LatestGroupAdapter(thisActivity, groupDataList) {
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

                        Utils.openWhatsAppJoinGroup(thisActivity, url);
                    } else {
                        Utils.showToast(thisActivity, "Group not found");
                    }
                }
            }
        };
        rvList.setAdapter(latestGroupAdapter);

        // Removing earlier listeners first keeps only the newest adapter's scroll listener
        // attached, so a list rebuilt by pull-to-refresh leaves no earlier adapter listening.
        rvList.clearOnScrollListeners();
        rvList.addOnScrollListener(latestGroupAdapter.scrollListener);//Scroll listener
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

    public void stopSwipeToRefresh() {
        // The null check covers a view field that is not bound; the spinner is turned off only
        // when it is showing.
        if (swipeToRefresh != null && swipeToRefresh.isRefreshing()) {
            swipeToRefresh.setRefreshing(false);
        }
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

        // removeCallbacks drops every pending post of this runnable, including the one from
        // startVideoAdThread.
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

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
