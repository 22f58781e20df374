/*
 * Callback that receives a position together with the total item count.
 */
package banner;

public interface PositionListener {
    void onValueChanged(int position, int total);
}
