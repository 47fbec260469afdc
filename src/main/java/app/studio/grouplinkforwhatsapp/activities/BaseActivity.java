/*
 * Shared base for the app's screens, providing a lazily created progress dialog, an action bar
 * helper and runtime permission requests. Permission outcomes are funnelled into
 * onPermissionRequestStatus for subclasses to override. Subclasses set TAG and actionBar
 * themselves, as AddGroupActivity does in onCreate.
 */
package app.studio.grouplinkforwhatsapp.activities;

import android.Manifest;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.ProgressDialog;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;

import app.studio.grouplinkforwhatsapp.models.Request;
import app.studio.grouplinkforwhatsapp.utils.Utils;

public class BaseActivity extends AppCompatActivity implements Request {

    public String TAG;
    public ProgressDialog progressDialog;
    ActionBar actionBar;

    /**
     * Reuses the held dialog if there is one and otherwise builds one through
     * Utils.getProgressDialog; any exception from showing it is swallowed.
     */
    public void showProgressDialog() {
        try {
            if (!isFinishing() || !isDestroyed() || !isChangingConfigurations()) {
                if (progressDialog == null) {
                    progressDialog = Utils.getProgressDialog(this);
                }
                progressDialog.show();
            }
        } catch (Exception e) {
        }
    }


    /**
     * Clears the field even when nothing was showing, so the next showProgressDialog builds a
     * fresh dialog. Exceptions during dismiss are swallowed, and the field is still left null.
     */
    public void stopProgressDialog() {
        try {
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            progressDialog = null;
        } catch (Exception e) {
            progressDialog = null;
        }
    }

    /**
     * Turns on the up arrow and sets the title. actionBar must already be assigned, e.g. from
     * getSupportActionBar, or this throws NullPointerException.
     */
    @SuppressLint("RestrictedApi")
    public void setActionBarWithBackButton(String title) {

        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setDefaultDisplayHomeAsUpEnabled(true);
        actionBar.setHomeButtonEnabled(true);
        actionBar.setTitle(title);
    }

    /**
     * Below API 23 permissions are granted at install time, so the status callback reports granted
     * at once without asking the user.
     */
    @TargetApi(23)
    public void requestPermission(int permissionType, String[] permissionName) {

        if (Build.VERSION.SDK_INT >= 23) {
            requestPermissions(permissionName, permissionType);
        } else {
            onPermissionRequestStatus(permissionType, true);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only the first entry decides; for the three-permission camera request, only the CAMERA
        // result counts. An empty array, which a cancelled request produces, is reported as
        // denied.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            onPermissionRequestStatus(requestCode, true);
        } else {
            onPermissionRequestStatus(requestCode, false);
        }
    }

    /**
     * Empty hook that subclasses override to act on the request code and outcome.
     */
    protected void onPermissionRequestStatus(int permissionType, boolean permissionStatus) {

    }

    /**
     * These helpers call requestPermissions directly without a version check, so callers must be
     * on API 23 or higher. Results arrive through onRequestPermissionsResult with the matching
     * request code.
     */
    @TargetApi(23)
    public void requestForAccountsPermission() {
        requestPermissions(new String[]{Manifest.permission.GET_ACCOUNTS}, REQUEST_GET_ACCOUNTS);
    }

    @TargetApi(23)
    public void requestForCameraPermissions() {
        requestPermissions(new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, REQUEST_CAMERA_PERMISSION);
    }

    @TargetApi(23)
    public void requestForVideoCapturePermissions() {
        requestPermissions(new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, REQUEST_VIDEO_PERMISSION);
    }

    @TargetApi(23)
    public void requestForGalleryPermissions() {
        requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, REQUEST_GALLERY_PERMISSION);
    }

    @TargetApi(23)
    public void requestForGPSPermission() {
        requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION}, REQUEST_GPS_PERMISSION);
    }

    @TargetApi(23)
    public void requestForPhoneStatePermission() {
        requestPermissions(new String[]{Manifest.permission.READ_PHONE_STATE}, REQUEST_PHONE_STATE_PERMISSION);
    }
}
