/*
 * A Function0 that stops the optional animated wheel and then sets the loaded drawable;
 * StopAndFadeInDrawable passes it to fadeIn. The wheel is the request's placeholder, and a null
 * animation is skipped, so callers may pass the result of a failed
 * AnimatedVectorDrawableCompat.create.
 */
package app.ui.images;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat;

public final class StopAndSetDrawable extends Lambda<Unit> implements Function0<Unit> {

    public final AnimatedVectorDrawableCompat animation;
    public final ImageView imageView;
    public final Drawable drawable;

    public StopAndSetDrawable(AnimatedVectorDrawableCompat animatedVectorHolder, ImageView imageView, Drawable drawable) {
        super(0);
        this.animation = animatedVectorHolder;
        this.imageView = imageView;
        this.drawable = drawable;
    }

    @Override
    public final Unit invoke() {
        AnimatedVectorDrawableCompat animatedVectorHolder = this.animation;
        if (animatedVectorHolder != null) {
            animatedVectorHolder.stop();
        }
        imageView.setImageDrawable(drawable);
        return Unit.INSTANCE;
    }
}
