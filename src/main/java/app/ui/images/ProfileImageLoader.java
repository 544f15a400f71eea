/*
 * Loads a profile avatar into an ImageView with Glide, circle-cropped on every path, and takes one
 * of three paths. With no profile it just shows the given drawable. With an avatar URL it shows an
 * animated wheel as placeholder, and on success it either fades to the image when it came from the
 * network or sets it directly; the given drawable serves as the error image. With a profile but no
 * URL it loads the given drawable and fades from whatever the view showed before, unless there is
 * nothing suitable to fade from.
 */
package app.ui.images;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import app.coroutines.CircularRevealAnimator;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;

import by.solrivo.domain.models.Profile;

import ua.com.bikenow.R;
import kotlin.jvm.internal.Intrinsics;
import androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat;

public final class ProfileImageLoader {

    public static final void loadAvatar(ImageView imageView, Drawable drawable, Profile profile) {
        Intrinsics.checkNotNullParameter(imageView, "<this>");
        RequestBuilder<Drawable> request;
        if (profile != null) {
            String avatarUrl = profile.getAvatarUrl();
            // Created even when there is no URL, but started only when there is one. create can
            // return null, so every later use checks it.
            AnimatedVectorDrawableCompat animation = AnimatedVectorDrawableCompat.create(imageView.getContext(), R.drawable.ic_wheel_animated);
            if (animation != null && avatarUrl != null) {
                animation.start();
            }
            if (avatarUrl != null) {
                // Returning true from onResourceReady tells Glide the view has been handled, so
                // Glide does not set the resource itself.
                RequestBuilder<Drawable> avatarRequest = Glide.with(imageView).asDrawable().load(avatarUrl).apply(RequestOptions.circleCropTransform()).listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        Drawable drawable2 = (Drawable) resource;
                        // Only network loads get the fade. Memory or disk cache hits stop the
                        // wheel and set the image at once.
                        if (dataSource == DataSource.REMOTE) {
                            ImageView imageView2 = imageView;
                            AnimatedVectorDrawableCompat animation2 = animation;
                            long j = 300;
                            // Both callbacks stop the wheel and set the same drawable, so
                            // whichever one fadeOut invokes leaves the view showing the avatar
                            // with the wheel halted.
                            CircularRevealAnimator.fadeOut(imageView2, 0, 0, j, null,
                                    new StopAndFadeInDrawable(animation2, imageView2, drawable2), null,
                                    new StopAndSetDrawableAfterFade(animation2, imageView2, drawable2), 0.0f, 171);
                        } else {
                            AnimatedVectorDrawableCompat animation3 = animation;
                            if (animation3 != null) {
                                animation3.stop();
                            }
                            imageView.setImageDrawable(drawable2);
                        }
                        return true;
                    }

                    @Override
                    public boolean onLoadFailed(GlideException exception, Object model, Target<Drawable> target, boolean isFirstResource) {
                        AnimatedVectorDrawableCompat animation2 = animation;
                        if (animation2 != null) {
                            animation2.stop();
                        }
                        // Returning false lets Glide go on to show the error drawable set below.
                        return false;
                    }
                }).placeholder(animation);
                // The fallback drawable is required on this path, and a null one throws here.
                Intrinsics.checkNotNull(drawable);
                request = avatarRequest.error(drawable);
            } else {
                // Captured before the request starts, so the listener can fade from what the view
                // showed until now.
                Drawable previousDrawable = imageView.getDrawable();
                request = Glide.with(imageView).asDrawable().load(drawable).apply(RequestOptions.circleCropTransform()).listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        Drawable drawable2 = (Drawable) resource;
                        Drawable drawable3 = previousDrawable;
                        // Sets the image directly when there was no earlier drawable, when the
                        // view is now empty, or when it holds a BitmapDrawable. Otherwise it fades
                        // from the old drawable to the new one.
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
                    public boolean onLoadFailed(GlideException exception, Object model, Target<Drawable> target, boolean isFirstResource) {
                        return false;
                    }
                });
            }
        } else {
            // No profile means no listener and no fade, only the fallback drawable.
            request = Glide.with(imageView).asDrawable().load(drawable).apply(RequestOptions.circleCropTransform());
        }
        // All three paths end here, so each call binds exactly one request to the view.
        request.into(imageView);
    }
}
