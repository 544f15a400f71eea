/*
 * One-argument Kotlin function that handles a picked InfoItem by updating the map view model and
 * then returns Unit.
 */
package by.solrivo.ui.screens.map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import info.InfoItem;

public final class MapLocationLambda extends Lambda<Unit> implements Function1<InfoItem, Unit> {
	public final MapActivity activity;

	public MapLocationLambda(final MapActivity mapActivity) {
        super(1);
        activity = mapActivity;
    }

	@Override
	public Unit invoke(final InfoItem infoItem) {
		// A null item throws here, before the view model is touched.
		kotlin.jvm.internal.Intrinsics.checkNotNullParameter(infoItem, "it");
		// The item is selected first. The menu panel (optionsExpanded) then closes after every
		// selection.
		activity.getViewModel().selectItem(infoItem);
		activity.getViewModel().optionsExpanded.setValue(Boolean.FALSE);
        return Unit.INSTANCE;
    }

}
