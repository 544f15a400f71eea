/*
 * Tracks Lottie image assets by id and lets bitmaps be attached to them. The constructor makes the
 * folder path end in a slash, then takes the context, asset map and delegate from the callback's
 * View. With a non-View callback it logs a warning and keeps an empty map, a null context and a
 * null delegate instead.
 */
package lottie;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;

import com.airbnb.lottie.ImageAssetDelegate;
import com.airbnb.lottie.LottieImageAsset;

import java.util.HashMap;
import java.util.Map;

import com.airbnb.lottie.utils.Logger;

public class LottieImageAssetManager {

    public final String imageAssetFolder;

    public final Map<String, LottieImageAsset> imageAssets;

    public ImageAssetDelegate imageAssetDelegate;

    public static final Object bitmapLock = new Object();

    public final Context context;

    public LottieImageAssetManager(
            final Drawable.Callback callback,
            final String imageAssetFolder,
            final ImageAssetDelegate imageAssetDelegate,
            final Map<String, LottieImageAsset> imageAssets
    ) {
        // Example: "images" becomes "images/", while "images/" and an empty or null folder are
        // kept as given.
        if (!TextUtils.isEmpty(imageAssetFolder) && imageAssetFolder.charAt(imageAssetFolder.length() - 1) != '/') {
            this.imageAssetFolder = imageAssetFolder + '/';
        } else {
            this.imageAssetFolder = imageAssetFolder;
        }

        if (!(callback instanceof View)) {
            Logger.warning("LottieDrawable must be inside of a view for images to work.");
            this.imageAssets = new HashMap<>();
            context = null;
            return;
        }

        context = ((View) callback).getContext();
        this.imageAssets = imageAssets;
        this.imageAssetDelegate = imageAssetDelegate;
    }

    /**
     * Holds a lock shared by all instances, so concurrent updates run one at a time. The asset is
     * found by id; an id missing from the map makes get return null and setBitmap throw. Returns
     * the bitmap that was passed in.
     */
    public final Bitmap updateBitmap(final String id, final Bitmap bitmap) {
        synchronized (bitmapLock) {
            LottieImageAsset imageAsset = imageAssets.get(id);
            imageAsset.setBitmap(bitmap);
            return bitmap;
        }
    }
}
