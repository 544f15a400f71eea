/*
 * Stops the loading animation if there is one, shows the loaded drawable and fades the view back
 * in. ProfileImageLoader passes it as a callback to the fadeOut it starts for network-loaded
 * avatars. It passes StopAndSetDrawable into fadeIn, so the same stop-and-set work is registered
 * with the fade-in too.
 */
package app.ui.images;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import app.coroutines.CircularRevealAnimator;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat;

public final class StopAndFadeInDrawable extends Lambda<Unit> implements Function0<Unit> {

    public final AnimatedVectorDrawableCompat animation;
    public final ImageView imageView;
    public final Drawable drawable;

    public StopAndFadeInDrawable(AnimatedVectorDrawableCompat animatedVectorHolder, ImageView imageView, Drawable drawable) {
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
        // Set before fadeIn starts, so the view fades in showing the new image rather than the
        // wheel.
        this.imageView.setImageDrawable(this.drawable);
        ImageView imageView = this.imageView;
        CircularRevealAnimator.fadeIn(imageView, 0, 0, 300L, null, null, null,
                new StopAndSetDrawable(this.animation, imageView, this.drawable), 0.0f, 187);
        return Unit.INSTANCE;
    }
}
