/*
 * Screen where the user submits a group invite link under a chosen category. Each tap on the add
 * button first shows a preloaded interstitial ad if one is ready. It then checks that the link has
 * URL form and asks the server for the group's details, which appear in a preview dialog.
 * Confirming the preview sends the link and category to the server, and success closes the screen.
 * Both server calls read the link field and the spinner at the moment they run, so those two views
 * are the state the steps share.
 */
package app.studio.grouplinkforwhatsapp.activities;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.RequiresApi;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.webkit.URLUtil;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import app.studio.grouplinkforwhatsapp.R;
import app.studio.grouplinkforwhatsapp.models.GroupData;
import app.studio.grouplinkforwhatsapp.network.NetworkApiClient;
import app.studio.grouplinkforwhatsapp.responsies.BaseResponse;
import app.studio.grouplinkforwhatsapp.responsies.GroupInfoResponse;
import app.studio.grouplinkforwhatsapp.utils.CircleTransform;
import app.studio.grouplinkforwhatsapp.utils.LogUtils;
import app.studio.grouplinkforwhatsapp.utils.StringUtils;
import app.studio.grouplinkforwhatsapp.utils.Utils;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.squareup.picasso.Picasso;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AddGroupActivity extends BaseActivity {

    @BindView(R.id.spinner_type)
    Spinner spinnerType;
    /**
     * Held so the anonymous listeners and callbacks below can reach the activity, since inside
     * them plain this refers to the listener.
     */
    Activity thisActivity;
    @BindView(R.id.et_group_link)
    EditText etGroupLink;
    @BindView(R.id.btn_add_group)
    Button btnAddGroup;
    private boolean flag = false;

    /**
     * Category labels in spinner order. A label's index plus one is the group type code sent to
     * the server, e.g. index 0 gives "1" and "Other" at index 21 gives "22", so inserting or
     * reordering entries changes the codes sent. The preview dialog also reads labels back by
     * spinner position.
     */
    String[] groupList = {"Adult's", "Business & Finance", "Audios & Videos", "Buy & Sale", "Dating & Love",
            "Image & Photography", "Fitness & Health & Yoga", "Pets & Animals",
            "Art & Design", "New Friends", "Funny", "Education & School", "Entertainments", "Food & Drinks",
            "News & Politics", "Sports", "Spiritual", "Community", "Place & Travels", "Science & Tech", "Medical",
            "Other"};

    Handler handler = new Handler();
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
        }
    };

    @Override
    protected void onResume() {
        super.onResume();

        if (!flag) {
            handler.postDelayed(runnable, 4000);
        }

    }

    @SuppressLint("ResourceType")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_add_group);
        // Loading starts during creation so the ad may be ready by the first tap;
        // showFBInterstitial does nothing until loading has finished.
        loadFBInterstitial();

        // Binding has to follow setContentView, because the annotated fields are looked up in the
        // inflated layout.
        ButterKnife.bind(this);
        actionBar = getSupportActionBar();

        thisActivity = this;
        // Sets the base-class tag used by the log calls in the network callbacks.
        TAG = "AddGroupActivity";

        ArrayAdapter<String> spinnerArrayAdapter = new ArrayAdapter<String>(
                this, android.R.layout.simple_spinner_item, groupList);
        spinnerArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerType.setAdapter(spinnerArrayAdapter);

        btnAddGroup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String url = etGroupLink.getText().toString().trim();
                // The ad is offered on every tap, before validation, so it can appear even when
                // the link is then rejected.
                showFBInterstitial();

                // URLUtil.isValidUrl only checks that the text starts with a scheme Android
                // recognises; the server decides whether it is really a group link.
                if (URLUtil.isValidUrl(url)) {
                    callGroupLinkDataApi();
                }
                else {
                    // Empty text keeps this wording; text that StringUtils.isValid accepts but
                    // that failed the URL check gets the "valid link" wording instead.
                    String message = "Please enter group link";
                    if(StringUtils.isValid(url)) {
                        message = "Please enter valid group link";
                    }
                    Utils.showAlertDialog(thisActivity, null,
                            message, "Ok", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }, null, null);
                }
            }
        });
    }

    /**
     * Asks the server about the entered link before anything is added. Only a response whose body
     * reports success leads to the preview dialog; any other response, or a network failure, ends
     * with a generic toast. The progress dialog is stopped first on every callback path.
     */
    @SuppressLint("NewApi")
    private void callGroupLinkDataApi() {
        // Converts the zero-based spinner position to the one-based server code, e.g. position 2
        // becomes "3".
        String group_type = String.valueOf(spinnerType.getSelectedItemPosition() + 1);
        String link = etGroupLink.getText().toString().trim();
        showProgressDialog();
        Call<GroupInfoResponse> groupInfoResponseCall = NetworkApiClient.getGroupLinkData(group_type, link);
        groupInfoResponseCall.enqueue(new Callback<GroupInfoResponse>() {
            @Override
            public void onResponse(Call<GroupInfoResponse> call, Response<GroupInfoResponse> response) {
                stopProgressDialog();
                if (response.body() != null && response.body().getIsSuccess()) {
                    LogUtils.logError(TAG, "groupInfoResponseCall success ");
                    Utils.showToast(thisActivity, response.body().getMessage() + "");

                    // The response can arrive after the user has left, and a dialog cannot be
                    // shown on a finishing activity, so the preview is skipped then.
                    if (!thisActivity.isFinishing()) {
                        showAddGroupAlertDialog(response.body().getData());
                    }

                } else {
                    LogUtils.logError(TAG, "groupInfoResponseCall is on null ");
                    Utils.showToast(thisActivity, "Something went wrong, please try again later");
                }
            }

            @Override
            public void onFailure(Call<GroupInfoResponse> call, Throwable t) {
                stopProgressDialog();
                LogUtils.logError(TAG, "groupInfoResponseCall failure " + t);
                Utils.showToast(thisActivity, "Something went wrong, please try again later");
            }
        });
    }

    /**
     * Builds the preview from the server's group data: the icon cropped by CircleTransform, the
     * name, the invite text and the category label. Add dismisses the dialog and triggers
     * callAddGroupApi; Cancel only dismisses it and leaves the form as it was.
     */
    private void showAddGroupAlertDialog(GroupData groupData) {
        AlertDialog.Builder builder = new AlertDialog.Builder(thisActivity);
        View view = LayoutInflater.from(thisActivity).inflate(R.layout.item_latenst_group_list, null);
        TextView tvGroupName = view.findViewById(R.id.tv_group_name);
        TextView tvMessage = view.findViewById(R.id.tv_message);
        TextView tvGroupType = view.findViewById(R.id.tv_group_type);
        ImageView ivImage = view.findViewById(R.id.iv_group);

        Picasso.with(thisActivity)
                .load(groupData.getGroupIconUrl())
                .transform(new CircleTransform())
                .into(ivImage);

        tvGroupName.setText(groupData.getGroupName());
        tvMessage.setText(groupData.getInvite());
        // The category shown comes from the current spinner position, not from the response.
        tvGroupType.setText(groupList[spinnerType.getSelectedItemPosition()]);

        builder.setView(view);

        builder.setPositiveButton("Add", new DialogInterface.OnClickListener() {
            @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                callAddGroupApi();
            }
        });

        builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });

        builder.create().show();
    }

    /**
     * Sends the add request with the field and spinner values as they are when Add is pressed. On
     * success it leaves through onBackPressed, which returns RESULT_OK to the caller. On any
     * failure the screen stays open so the user can retry.
     */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    private void callAddGroupApi() {
        String group_type = String.valueOf(spinnerType.getSelectedItemPosition() + 1);
        String group_url = etGroupLink.getText().toString().trim();
        showProgressDialog();
        Call<BaseResponse> addWhatsAppGroupApiCall = NetworkApiClient.addWhatsAppGroup(group_type, group_url);
        addWhatsAppGroupApiCall.enqueue(new Callback<BaseResponse>() {
            @Override
            public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                stopProgressDialog();
                if (response.body() != null && response.body().getIsSuccess()) {
                    LogUtils.logError(TAG, "addWhatsAppGroupApiCall success ");
                    Utils.showToast(thisActivity, response.body().getMessage() + "");
                    onBackPressed();
                } else {
                    LogUtils.logError(TAG, "addWhatsAppGroupApiCall is on null ");
                    Utils.showToast(thisActivity, "Something went wrong, please try again later");
                }
            }

            @Override
            public void onFailure(Call<BaseResponse> call, Throwable t) {
                stopProgressDialog();
                LogUtils.logError(TAG, "addWhatsAppGroupApiCall failure " + t);
                Utils.showToast(thisActivity, "Something went wrong, please try again later");
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // The toolbar's up arrow is handled like the back key, so both paths set the result and
        // close the screen the same way.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // The result is set before super.onBackPressed finishes the activity. It is RESULT_OK
        // whether or not a group was added.
        setResult(Activity.RESULT_OK);
        Utils.hideSoftKeyboard(thisActivity);
        super.onBackPressed();
        Utils.closeActivityAnimation(thisActivity);
    }

    InterstitialAd interstitialAd;

    /**
     * Creates a fresh interstitial for the ad unit id in the interstitial_fb string resource and
     * starts loading it. Every listener callback is empty, so load errors are ignored and the only
     * readiness check is isAdLoaded in showFBInterstitial.
     */
    private void loadFBInterstitial() {

        // Instantiate an InterstitialAd object.
        interstitialAd = new InterstitialAd(this, getString(R.string.interstitial_fb));

        // Set listeners for the Interstitial Ad
        interstitialAd.setAdListener(new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
                // Interstitial displayed callback
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                // Interstitial dismissed callback
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                // Ad error callback
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Interstitial ad is loaded and ready to be displayed
            }

            @Override
            public void onAdClicked(Ad ad) {
                // Ad clicked callback
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Ad impression logged callback
            }
        });
        interstitialAd.loadAd();
    }

    private void showFBInterstitial() {

        if (interstitialAd != null && interstitialAd.isAdLoaded()) {
            interstitialAd.show();
            // Replaces the ad just shown with a newly loading one, so a later tap can show
            // another.
            loadFBInterstitial();
        }

    }

}
