/*
 * A Kotlin one-argument function that casts its argument to a photo item, rejects null, and
 * otherwise returns Unit with no side effects.
 */
package by.solrivo.ui.screens.report.form;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import report.ReportPhotoModelItem;

/**
 * A lambda that accepts a photo item and does nothing with it.
 */
public final class FormResultLambda extends Lambda<Unit> implements kotlin.jvm.functions.Function1<Object, Unit> {
    /**
     * Shared stateless instance, so callers can reuse it instead of allocating a new one.
     */
    public static final FormResultLambda instance = new FormResultLambda();

    public FormResultLambda() {
        super(1);
    }

    @Override // kotlin.jvm.functions.Function1
    public Unit invoke(Object obj) {
        // Any other type fails here with ClassCastException; null passes the cast and is caught by
        // the next check.
        ReportPhotoModelItem reportPhotoModelItem = (ReportPhotoModelItem) obj;
        Intrinsics.checkNotNullParameter(reportPhotoModelItem, "it");
        return Unit.INSTANCE;
    }
}
