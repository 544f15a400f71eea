package app.ui.images;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import bh.p_2;

/**
 * Puts back the drawable captured before loading. ProfileImageLoader passes it as a fadeOut
 * callback.
 */
public final class SetPreviousDrawable extends nh.l_2 implements mh.a_2 {

    public final ImageView imageView;
    public final Drawable drawable;

    public SetPreviousDrawable(ImageView imageView, Drawable drawable) {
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
