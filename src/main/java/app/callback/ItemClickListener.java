/*
 * Callback reporting a click on the item at a position, with its View.
 */
package app.callback;

import android.view.View;

public interface ItemClickListener {

	public void onItemClick(int position, View v);
	
}
