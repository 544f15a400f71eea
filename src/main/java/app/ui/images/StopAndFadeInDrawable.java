package app.ui.images;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import app.coroutines.CircularRevealAnimator;

import bh.p_2;

/**
 * Shows the drawable at once, then fades the view in. When the fade ends, the same drawable is set
 * again with the animation stopped.
 */
public final class StopAndFadeInDrawable extends nh.l_2 implements mh.a_2 {

    public final s1.b_2 animation;
    public final ImageView imageView;
    public final Drawable drawable;

    public StopAndFadeInDrawable(s1.b_2 animatedVectorHolder, ImageView imageView, Drawable drawable) {
        super(0);
        this.animation = animatedVectorHolder;
        this.imageView = imageView;
        this.drawable = drawable;
    }

    @Override
    public final Object n() {
        s1.b_2 animatedVectorHolder = this.animation;
        if (animatedVectorHolder != null) {
            animatedVectorHolder.stop();
        }
        this.imageView.setImageDrawable(this.drawable);
        ImageView imageView = this.imageView;
        CircularRevealAnimator.fadeIn(imageView, 0, 0, 300L, null, null, null,
                new StopAndSetDrawable(this.animation, imageView, this.drawable), 0.0f, 187);
        return p_2.a;
    }
}
