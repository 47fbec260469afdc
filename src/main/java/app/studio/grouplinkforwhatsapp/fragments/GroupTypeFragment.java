/*
 * Shows group types in a one-column grid, fetched once each time the view is created, and opens
 * GroupDataActivity for a tapped type. The request always uses the fixed id "1"; on success the
 * response data goes into a fresh list and a new GroupTypeAdapter. Tapping a type or the add-group
 * button starts an activity for result with ACTIVITY_RESULT_CODE, then shows an AdMob interstitial
 * if one has finished loading. The interstitial is created and loaded in onCreateView and loaded
 * again each time it is closed.
 */
package app.studio.grouplinkforwhatsapp.fragments;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import app.studio.grouplinkforwhatsapp.R;
import app.studio.grouplinkforwhatsapp.activities.AddGroupActivity;
import app.studio.grouplinkforwhatsapp.activities.GroupDataActivity;
import app.studio.grouplinkforwhatsapp.adapters.GroupTypeAdapter;
import app.studio.grouplinkforwhatsapp.models.GroupData;
import app.studio.grouplinkforwhatsapp.network.NetworkApiClient;
import app.studio.grouplinkforwhatsapp.responsies.GroupDataResponse;
import app.studio.grouplinkforwhatsapp.utils.LogUtils;
import app.studio.grouplinkforwhatsapp.utils.Utils;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GroupTypeFragment extends BaseFragment {


    /**
     * Request code used for both launched activities; onActivityResult checks only the result
     * code, not this value.
     */
    final int ACTIVITY_RESULT_CODE = 1234;

    @BindView(R.id.rv_list)
    RecyclerView rvList;
    ArrayList<GroupData> groupDataList = new ArrayList<>();
    GroupTypeAdapter groupTypeAdapter;
    GridLayoutManager gridLayoutManager;
    /**
     * Fixed id sent to getWhatsAppGroupType.
     */
    String id = "1";

    @BindView(R.id.rl_image)
    RelativeLayout rlImage;

    @BindView(R.id.btn_add_group)
    Button btnAddGroup;

    Activity thisActivity;

    //Admob ad.
    InterstitialAd mInterstitialAdMob;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);

    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_group_type, container, false);

        ButterKnife.bind(this, view);
        thisActivity = getActivity();

        //SHOW ADMOB AD
        mInterstitialAdMob = showAdmobFullAd();
        // Must follow showAdmobFullAd, which assigns mInterstitialAdMob, because loadAdmobAd calls
        // loadAd on that field.
        loadAdmobAd();

        setHasOptionsMenu(true);

        TAG = "GridFragment";
        // A GridLayoutManager with a span count of 1 lays the types out as a single column.
        rvList.setLayoutManager(new GridLayoutManager(thisActivity, 1));

        btnAddGroup.setOnClickListener(new AddGroupClickListener());


        callGetWhatsAppGroupTypeApi();

        return view;
    }

    class AddGroupClickListener implements View.OnClickListener{

        @Override
        public void onClick(View view) {

            // Opens the add-group screen first; the interstitial is shown afterwards, and only if
            // it has loaded.
            startActivityForResult(new Intent(thisActivity, AddGroupActivity.class), ACTIVITY_RESULT_CODE);
            Utils.openActivityAnimation(thisActivity);
            showGoogleInterstitial();
        }
    }

    /**
     * Shows the progress dialog; GroupTypeCallback dismisses it on success and on failure.
     */
    private void callGetWhatsAppGroupTypeApi() {

        showProgressDialog();
        Call<GroupDataResponse> groupDataResponseCall = NetworkApiClient.getWhatsAppGroupType(id);
        groupDataResponseCall.enqueue(new GroupTypeCallback());
    }

    class GroupTypeCallback implements Callback<GroupDataResponse> {

        @Override
        public void onResponse(Call<GroupDataResponse> call, Response<GroupDataResponse> response) {
            stopProgressDialog();
            // A null body or an unsuccessful flag is only logged, with no toast and no adapter
            // change.
            if (response.body() != null && response.body().getIsSuccess()) {
                LogUtils.logError(TAG, "getWhatsAppGroupTypeCall success ");
                groupDataList = new ArrayList<>();
                groupDataList.addAll(response.body().getData());
                setGridViewAdapter();
            } else {
                LogUtils.logError(TAG, "getWhatsAppGroupTypeCall is on null ");
            }
        }

        @Override
        public void onFailure(Call<GroupDataResponse> call, Throwable t) {
            stopProgressDialog();
            LogUtils.logError(TAG, "getWhatsAppGroupTypeCall failure " + t);
            Utils.showToast(thisActivity, "Something went wrong");
        }
    }

    private void setGridViewAdapter() {
        // Each tap passes the type's id and name as the "id" and "name" extras that
        // GroupDataActivity reads for its request and title.
        groupTypeAdapter = new GroupTypeAdapter(thisActivity, groupDataList) {
            @Override
            public void onItemClick(GroupData groupData, int position) {
                super.onItemClick(groupData, position);
                Intent intent = new Intent(thisActivity, GroupDataActivity.class);
                intent.putExtra("id", groupData.getId());
                intent.putExtra("name", groupData.getGroupName());
                startActivityForResult(intent, ACTIVITY_RESULT_CODE);
                showGoogleInterstitial();
                Utils.openActivityAnimation(thisActivity);
            }
        };

        rvList.setAdapter(groupTypeAdapter);

    }

    //CREATE ADMOB INTERSTITIAL
    private InterstitialAd showAdmobFullAd() {

        // Only creates and configures the interstitial with the ad unit id from resources; showing
        // it is left to showGoogleInterstitial.
        InterstitialAd interstitialAd = new InterstitialAd(thisActivity);
        // set the ad unit ID
        interstitialAd.setAdUnitId(getString(R.string.interstitial_full_screen));

// Set the AdListener.
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
            }

            @Override
            public void onAdClosed() {

                // Requests the next ad as soon as this one closes, so a later tap can show it.
                loadAdmobAd();
            }

            @Override
            public void onAdOpened() {

            }
        });


        return interstitialAd;
    }

    private void loadAdmobAd() {

        // Default request with no extra targeting.
        AdRequest adRequest = new AdRequest.Builder().build();

        mInterstitialAdMob.loadAd(adRequest);
    }

    private void showGoogleInterstitial() {
        // show() is called only once loading has finished; taps before that skip the ad.
        if (mInterstitialAdMob != null && mInterstitialAdMob.isLoaded()) {
            mInterstitialAdMob.show();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Only logs when a launched screen returns RESULT_OK; other results are ignored.
        if (resultCode == Activity.RESULT_OK) {
            LogUtils.logDebug("TAG", "The interstitial wasn't loaded yet.");
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
