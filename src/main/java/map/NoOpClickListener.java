/*
 * Click listener that does nothing when a view is clicked; one shared INSTANCE serves every use.
 */
package map;

import android.view.View;

import by.solrivo.ui.screens.map.MapActivity;

public final class NoOpClickListener implements View.OnClickListener {
    public static final NoOpClickListener INSTANCE = new NoOpClickListener();

    @Override
    public final void onClick(View view) {
        int requestNone = MapActivity.REQUEST_NONE;
    }
}
