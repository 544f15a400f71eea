/*
 * Stops the wheel if there is one and sets the loaded drawable, with no animation of its own.
 * ProfileImageLoader hands it to fadeOut together with StopAndFadeInDrawable for network-loaded
 * avatars. Both callbacks stop the wheel and set the image, so either one leaves the view showing
 * the avatar.
 */
package app.ui.images;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat;

public final class StopAndSetDrawableAfterFade extends Lambda<Unit> implements Function0<Unit> {

    public final AnimatedVectorDrawableCompat animation;
    public final ImageView imageView;
    public final Drawable drawable;

    public StopAndSetDrawableAfterFade(AnimatedVectorDrawableCompat animatedVectorHolder, ImageView imageView, Drawable drawable) {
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
