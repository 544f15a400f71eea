/*
 * Adapts a Kotlin one-argument function to StarsView.StarSelectionListener, passing the selected
 * value on as an int.
 */
package app.ui.images;

import kotlin.Unit;

import by.solrivo.ui.views.StarsView;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;

public final class StarRatingCallback extends Lambda<Unit> implements Function1<Object, Unit> {

    public final StarsView.StarSelectionListener callback;

    public StarRatingCallback(StarsView.StarSelectionListener starSelectionListener) {
        super(1);
        this.callback = starSelectionListener;
    }

    @Override
    public final Unit invoke(Object obj) {
        // The argument must be a Number or this cast throws ClassCastException. intValue
        // truncates, so 4.7 becomes 4.
        int intValue = ((Number) obj).intValue();
        callback.onStarSelected(intValue);
        return Unit.INSTANCE;
    }
}
