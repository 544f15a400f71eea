/*
 * A Function0 that puts back the drawable the view showed before a load. ProfileImageLoader passes
 * it to fadeOut with that earlier drawable, alongside SetNewDrawable for the new one.
 */
package app.ui.images;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

public final class SetPreviousDrawable extends Lambda<Unit> implements Function0<Unit> {

    public final ImageView imageView;
    public final Drawable drawable;

    public SetPreviousDrawable(ImageView imageView, Drawable drawable) {
        super(0);
        this.imageView = imageView;
        this.drawable = drawable;
    }

    @Override
    public final Unit invoke() {
        imageView.setImageDrawable(drawable);
        return Unit.INSTANCE;
    }
}
