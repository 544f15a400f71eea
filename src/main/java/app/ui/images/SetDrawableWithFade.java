package app.ui.images;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import app.coroutines.CircularRevealAnimator;

import bh.p_2;

/**
 * Sets the drawable, fades the view in, and sets the same drawable again when the fade completes.
 */
public final class SetDrawableWithFade extends nh.l_2 implements mh.a_2 {

    public final ImageView imageView;
    public final Drawable drawable;

    public SetDrawableWithFade(ImageView imageView, Drawable drawable) {
        super(0);
        this.imageView = imageView;
        this.drawable = drawable;
    }

    @Override
    public final Object n() {
        this.imageView.setImageDrawable(this.drawable);
        ImageView imageView = this.imageView;
        CircularRevealAnimator.fadeIn(imageView, 0, 0, 300L, null, null, null,
                new SetImageDrawable(imageView, this.drawable), 0.0f, 187);
        return p_2.a;
    }
}
