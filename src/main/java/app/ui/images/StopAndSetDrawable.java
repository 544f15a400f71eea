package app.ui.images;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import bh.p_2;

/**
 * Stops the animation, if one was given, before setting the final drawable. A null animation only
 * skips the stop.
 */
public final class StopAndSetDrawable extends nh.l_2 implements mh.a_2 {

    public final s1.b_2 animation;
    public final ImageView imageView;
    public final Drawable drawable;

    public StopAndSetDrawable(s1.b_2 animatedVectorHolder, ImageView imageView, Drawable drawable) {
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
        imageView.setImageDrawable(drawable);
        return p_2.a;
    }
}
