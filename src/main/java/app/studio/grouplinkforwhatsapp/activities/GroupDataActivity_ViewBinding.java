/*
 * Finds the group list's RecyclerView in a view tree and assigns it to the activity's rvList
 * field; unbind clears the field so the view is no longer held.
 */
package app.studio.grouplinkforwhatsapp.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import app.studio.grouplinkforwhatsapp.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class GroupDataActivity_ViewBinding implements Unbinder {
  private GroupDataActivity target;

  @UiThread
  public GroupDataActivity_ViewBinding(GroupDataActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GroupDataActivity_ViewBinding(GroupDataActivity target, View source) {
    this.target = target;

    // A missing view, or one of another type, throws here instead of leaving rvList null.
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GroupDataActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
  }
}
