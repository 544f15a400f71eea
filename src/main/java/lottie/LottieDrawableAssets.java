/*
 * Collects font lookup state for a Lottie drawable: a reusable family key, two typeface caches and
 * a font file extension. The asset manager comes from the callback's View context and stays null
 * when the callback is not a View.
 */
package lottie;

import android.content.res.AssetManager;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.airbnb.lottie.model.MutablePair;

import java.util.HashMap;
import java.util.Map;

import com.airbnb.lottie.utils.Logger;

public class LottieDrawableAssets {

    public final MutablePair<String> fontFamilyKey = new MutablePair<>();
    public final Map<MutablePair<String>, Typeface> typefacesByFamily = new HashMap<>();
    public final Map<String, Typeface> typefacesByName = new HashMap<>();
    /**
     * Starts as ".ttf" and is not final, so callers can change it.
     */
    public String fontExtension = ".ttf";
    public final AssetManager assets;

    public LottieDrawableAssets(final Drawable.Callback callback) {
        if (!(callback instanceof View)) {
            Logger.warning("LottieDrawable must be inside of a view for images to work.");
            assets = null;
            return;
        }

        assets = ((View) callback).getContext().getAssets();
    }

}
