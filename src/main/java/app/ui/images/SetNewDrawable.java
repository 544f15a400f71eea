package app.ui.images;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import bh.p_2;

/**
 * Sets the newly loaded drawable. It is the final fadeOut callback for the avatar path without a
 * URL.
 */
public final class SetNewDrawable extends nh.l_2 implements mh.a_2 {

    public final ImageView imageView;
    public final Drawable drawable;

    public SetNewDrawable(ImageView imageView, Drawable drawable) {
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
