package app.ui.images;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import bh.p_2;

/**
 * Sets a fixed drawable on a view. SetDrawableWithFade uses it as the end callback of its fade-in.
 */
public final class SetImageDrawable extends nh.l_2 implements mh.a_2 {

    public final ImageView imageView;
    public final Drawable drawable;

    public SetImageDrawable(ImageView imageView, Drawable drawable) {
        super(0);
        this.imageView = imageView;
        this.drawable = drawable;
    }

    @Override
    public final Object n() {
        imageView.setImageDrawable(drawable);
        return p_2.a;
    }
}
