/*
 * On each emission, starts ReportActivity with its default intent, built from the map activity;
 * the emitted value is ignored.
 */
package by.solrivo.ui.screens.map;

import androidx.lifecycle.Observer;

import by.solrivo.ui.screens.report.ReportActivity;

public final class MapReportObserver<T> implements Observer {

    public final MapActivity activity;

    public MapReportObserver(MapActivity mapActivity) {
        this.activity = mapActivity;
    }

    @Override
    public void onChanged(Object obj) {
        Void ignored = (Void) obj;
        MapActivity mapActivity = this.activity;
        mapActivity.startActivity(ReportActivity.createDefaultIntent(mapActivity));
    }
}
