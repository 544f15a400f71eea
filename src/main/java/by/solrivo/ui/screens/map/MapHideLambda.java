/*
 * Zero-argument Kotlin function that makes the binding's hideableView INVISIBLE, so the view keeps
 * its space in the layout but is not drawn.
 */
package by.solrivo.ui.screens.map;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class MapHideLambda extends Lambda<Unit> implements Function0<Unit> {
	public final MapActivity activity;

	public MapHideLambda(final MapActivity mapActivity) {
        super(0);
        activity = mapActivity;
    }

	@Override
	public Unit invoke() {
		activity.getBinding().hideableView.setVisibility(View.INVISIBLE);
        return Unit.INSTANCE;
    }

}
