/*
 * A Function0 that puts a stored drawable on a stored ImageView and returns Unit.
 * SetDrawableWithFade hands it to CircularRevealAnimator.fadeIn, so the same drawable is set again
 * from within that fade.
 */
package app.ui.images;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

public final class SetImageDrawable extends Lambda<Unit> implements Function0<Unit> {

    public final ImageView imageView;
    public final Drawable drawable;

    public SetImageDrawable(ImageView imageView, Drawable drawable) {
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
