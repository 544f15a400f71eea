package app.ui.images;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import app.coroutines.CircularRevealAnimator;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

/**
 * Sets the drawable, fades the view in, and sets the same drawable again if the fade is cut short.
 */
public final class SetDrawableWithFade extends Lambda<Unit> implements Function0<Unit> {

    public final ImageView imageView;
    public final Drawable drawable;

    public SetDrawableWithFade(ImageView imageView, Drawable drawable) {
        super(0);
        this.imageView = imageView;
        this.drawable = drawable;
    }

    @Override
    public final Unit invoke() {
        this.imageView.setImageDrawable(this.drawable);
        ImageView imageView = this.imageView;
        CircularRevealAnimator.fadeIn(imageView, 0, 0, 300L, null, null, null,
                new SetImageDrawable(imageView, this.drawable), 0.0f, 187);
        return Unit.INSTANCE;
    }
}
