/*
 * Fragment base that keeps the host activity as both Activity and Context from onAttach, and
 * manages one progress dialog shared by its show and stop calls.
 */
package app.studio.grouplinkforwhatsapp.fragments;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.support.v4.app.Fragment;

import app.studio.grouplinkforwhatsapp.models.Request;
import app.studio.grouplinkforwhatsapp.utils.Utils;

public class BaseFragment extends Fragment implements Request {

    String TAG;
    Context mContext;
    Activity mActivity;
    public ProgressDialog progressDialog;

    @Override
    public void onAttach(Activity act) {
        super.onAttach(act);
        mActivity = act;
        mContext = act;
    }

    public void showProgressDialog() {
        // The dialog is built on the first show and reused after that; stopping before any show
        // does nothing.
        if (progressDialog == null) {
            progressDialog = Utils.getProgressDialog(getActivity());
        }

        progressDialog.show();
    }

    public void stopProgressDialog() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

}
