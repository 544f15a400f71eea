package app.ui.images;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import bh.p_2;

/**
 * Same steps as StopAndSetDrawable. ProfileImageLoader passes it as the last fadeOut callback, so
 * the view ends on the loaded drawable.
 */
public final class StopAndSetDrawableAfterFade extends nh.l_2 implements mh.a_2 {

    public final s1.b_2 animation;
    public final ImageView imageView;
    public final Drawable drawable;

    public StopAndSetDrawableAfterFade(s1.b_2 animatedVectorHolder, ImageView imageView, Drawable drawable) {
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
