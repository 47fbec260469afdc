/*
 * Binds the group-type fragment's list, image area and add-group button from the fragment's
 * inflated view; unbind drops all three references again.
 */
package app.studio.grouplinkforwhatsapp.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import app.studio.grouplinkforwhatsapp.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class GroupTypeFragment_ViewBinding implements Unbinder {
  private GroupTypeFragment target;

  @UiThread
  public GroupTypeFragment_ViewBinding(GroupTypeFragment target, View source) {
    // source is the root view the fragment inflated; the three fields are usable only after this
    // constructor returns.
    this.target = target;

    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.rlImage = Utils.findRequiredViewAsType(source, R.id.rl_image, "field 'rlImage'", RelativeLayout.class);
    target.btnAddGroup = Utils.findRequiredViewAsType(source, R.id.btn_add_group, "field 'btnAddGroup'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GroupTypeFragment target = this.target;
    // Clearing target first makes a second unbind throw rather than silently succeed.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
    target.rlImage = null;
    target.btnAddGroup = null;
  }
}
