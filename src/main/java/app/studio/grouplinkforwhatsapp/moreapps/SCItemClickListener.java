/*
 * Callback invoked with a string message when an item is clicked.
 */
package app.studio.grouplinkforwhatsapp.moreapps;

public interface SCItemClickListener {
	public void onSCItemClick(String msg);
}
