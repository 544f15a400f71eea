package app.ui.images;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import app.coroutines.CircularRevealAnimator;

import b8.s_2;

import by.solrivo.domain.models.Profile;

import ua.com.bikenow.R;

public final class ProfileImageLoader {

    /**
     * Three paths. With no profile, the fallback drawable loads plainly. With an avatar URL, the
     * URL loads under a spinner. Without a URL, the fallback loads, fading from any earlier image.
     */
    public static final void loadAvatar(ImageView imageView, Drawable drawable, Profile profile) {
        nh.j_2.e(imageView, "<this>");
        com.bumptech.glide.i_2 request;
        if (profile != null) {
            String avatarUrl = profile.getAvatarUrl();
            // Started before the request so it runs while loading. The URL listener stops it on
            // success and on failure.
            s1.b_2 animation = s1.b_2.a(imageView.getContext(), R.drawable.ic_wheel_animated);
            if (animation != null) {
                animation.start();
            }
            if (avatarUrl != null) {
                i3.b_2 avatarRequest = ((i3.b_2) ((i3.b_2) d.c_2.m(imageView).l()).S(avatarUrl)).U_2(r8.g_2.F()).N(new r8.f_2() {
                    @Override
                    public boolean a(Object resource, Object model, s8.g_2 target, z7.a_2 dataSource, boolean isFirstResource) {
                        Drawable drawable2 = (Drawable) resource;
                        // Only REMOTE results fade out and back in. Any other source swaps the
                        // drawable immediately.
                        if (dataSource == z7.a_2.REMOTE) {
                            ImageView imageView2 = imageView;
                            s1.b_2 animation2 = animation;
                            long j = 300;
                            CircularRevealAnimator.fadeOut(imageView2, 0, 0, j, null,
                                    new StopAndFadeInDrawable(animation2, imageView2, drawable2), null,
                                    new StopAndSetDrawableAfterFade(animation2, imageView2, drawable2), 0.0f, 171);
                        } else {
                            s1.b_2 animation3 = animation;
                            if (animation3 != null) {
                                animation3.stop();
                            }
                            imageView.setImageDrawable(drawable2);
                        }
                        // Both branches have already set the drawable themselves.
                        return true;
                    }

                    @Override
                    public boolean b(s_2 exception, Object model, s8.g_2 target, boolean isFirstResource) {
                        s1.b_2 animation2 = animation;
                        if (animation2 != null) {
                            animation2.stop();
                        }
                        return false;
                    }
                }).s(animation);
                nh.j_2.c(drawable);
                request = avatarRequest.h(drawable);
            } else {
                // Captured before the request starts, so it holds the image shown when loadAvatar
                // was called, not the one at callback time.
                Drawable previousDrawable = imageView.getDrawable();
                request = ((i3.b_2) d.c_2.m(imageView).l().O(drawable)).U_2(r8.g_2.F()).N(new r8.f_2() {
                    @Override
                    public boolean a(Object resource, Object model, s8.g_2 target, z7.a_2 dataSource, boolean isFirstResource) {
                        Drawable drawable2 = (Drawable) resource;
                        Drawable drawable3 = previousDrawable;
                        // Sets directly when there was no earlier image, the view is empty now, or
                        // it now holds a BitmapDrawable. Otherwise it fades from the earlier
                        // drawable.
                        if (drawable3 == null || (imageView.getDrawable() == null) || (imageView.getDrawable() instanceof BitmapDrawable)) {
                            imageView.setImageDrawable(drawable2);
                        } else {
                            ImageView imageView2 = imageView;
                            CircularRevealAnimator.fadeOut(imageView2, 0, 0, 300L, null,
                                    new SetDrawableWithFade(imageView2, drawable2), new SetPreviousDrawable(imageView2, drawable3),
                                    new SetNewDrawable(imageView2, drawable2), 0.0f, 139);
                        }
                        return true;
                    }

                    @Override
                    public boolean b(s_2 exception, Object model, s8.g_2 target, boolean isFirstResource) {
                        return false;
                    }
                });
            }
        } else {
            request = ((i3.b_2) d.c_2.m(imageView).l().O(drawable)).U_2(r8.g_2.F());
        }
        request.M(imageView);
    }
}
