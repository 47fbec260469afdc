/*
 * Binds the list fragment's RecyclerView and pull-to-refresh layout from its inflated view, and
 * nulls both on unbind.
 */
package app.studio.grouplinkforwhatsapp.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import app.studio.grouplinkforwhatsapp.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ListFragment_ViewBinding implements Unbinder {
  private ListFragment target;

  @UiThread
  public ListFragment_ViewBinding(ListFragment target, View source) {
    this.target = target;

    // Each lookup throws if its id is absent from source, so the layout must contain both rv_list
    // and swipe_to_refresh.
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.swipeToRefresh = Utils.findRequiredViewAsType(source, R.id.swipe_to_refresh, "field 'swipeToRefresh'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
    // After this the fragment's fields are null, so code running later must not touch them.
    target.swipeToRefresh = null;
  }
}
