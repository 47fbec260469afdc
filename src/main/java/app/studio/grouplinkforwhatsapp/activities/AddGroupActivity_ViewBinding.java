/*
 * Looks up the button, link text field and type spinner of an AddGroupActivity and assigns them to
 * its fields, then clears them on unbind. unbind can run only once: it nulls the stored target and
 * throws on a second call.
 */
package app.studio.grouplinkforwhatsapp.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;

import app.studio.grouplinkforwhatsapp.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class AddGroupActivity_ViewBinding implements Unbinder {
  private AddGroupActivity target;

  @UiThread
  public AddGroupActivity_ViewBinding(AddGroupActivity target) {
    // Searches the whole window, so setContentView must already have run or the lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddGroupActivity_ViewBinding(AddGroupActivity target, View source) {
    this.target = target;

    // Throws if the id is missing or has the wrong view type; the quoted text names the field in
    // that error.
    target.btnAddGroup = Utils.findRequiredViewAsType(source, R.id.btn_add_group, "field 'btnAddGroup'", Button.class);
    target.etGroupLink = Utils.findRequiredViewAsType(source, R.id.et_group_link, "field 'etGroupLink'", EditText.class);
    target.spinnerType = Utils.findRequiredViewAsType(source, R.id.spinner_type, "field 'spinnerType'", Spinner.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddGroupActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnAddGroup = null;
    target.etGroupLink = null;
    target.spinnerType = null;
  }
}
