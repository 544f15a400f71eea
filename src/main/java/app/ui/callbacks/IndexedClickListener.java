/*
 * Click listener that reports each click with a position fixed at construction, so one callback
 * can serve many items.
 */
package app.ui.callbacks;

import android.view.View;

public final class IndexedClickListener implements View.OnClickListener {
    public final ClickCallback callback;
    public final int position;

    public interface ClickCallback {
        void onItemClick(int i, View view);
    }

    /**
     * The position never changes, so an item that moves needs a new listener to report its new
     * position.
     */
    public IndexedClickListener(ClickCallback clickCallback, int pos) {
        this.callback = clickCallback;
        this.position = pos;
    }

    public void onClick(View view) {
        this.callback.onItemClick(this.position, view);
    }
}
