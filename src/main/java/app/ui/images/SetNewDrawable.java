/*
 * A Function0 that sets the stored drawable on the stored ImageView. ProfileImageLoader passes it
 * to fadeOut with the newly loaded image, next to SetPreviousDrawable holding the old one.
 */
package app.ui.images;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

public final class SetNewDrawable extends Lambda<Unit> implements Function0<Unit> {

    public final ImageView imageView;
    public final Drawable drawable;

    public SetNewDrawable(ImageView imageView, Drawable drawable) {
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
