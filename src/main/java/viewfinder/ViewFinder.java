/*
 * Single-method interface for anything that can look up a view by its integer id.
 */
package viewfinder;

import android.view.View;

public interface ViewFinder {
    View findViewById(int id);
}
