package lottie;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;

import assets.ImageAsset;
import assets.ImageAssetDelegate;

import java.util.HashMap;
import java.util.Map;

import logging.Logger;

/**
 * Holds image assets by id and the normalized folder they are loaded from.
 */
public class LottieImageAssetManager {

    public final String imageAssetFolder;

    public final Map<String, ImageAsset> imageAssets;

    public ImageAssetDelegate imageAssetDelegate;

    /**
     * The lock is static, so bitmap updates are serialized across all managers, not just within
     * one.
     */
    public static final Object bitmapLock = new Object();

    public final Context context;

    public LottieImageAssetManager(
            final Drawable.Callback callback,
            final String imageAssetFolder,
            final ImageAssetDelegate imageAssetDelegate,
            final Map<String, ImageAsset> imageAssets
    ) {
        // Ensures a trailing slash: "images" becomes "images/", while "images/" stays as is. A
        // null or empty folder is kept unchanged.
        if (!TextUtils.isEmpty(imageAssetFolder) && imageAssetFolder.charAt(imageAssetFolder.length() - 1) != '/') {
            this.imageAssetFolder = imageAssetFolder + '/';
        } else {
            this.imageAssetFolder = imageAssetFolder;
        }

        // Without a View there is no Context. The map is then empty and the delegate stays null.
        if (!(callback instanceof View)) {
            Logger.warn("LottieDrawable must be inside of a view for images to work.");
            this.imageAssets = new HashMap<>();
            context = null;
            return;
        }

        context = ((View) callback).getContext();
        this.imageAssets = imageAssets;
        this.imageAssetDelegate = imageAssetDelegate;
    }

    /**
     * The id must already be a key in imageAssets. An unknown id makes the get return null, and
     * setting the bitmap then throws.
     */
    public final Bitmap updateBitmap(final String id, final Bitmap bitmap) {
        synchronized (bitmapLock) {
            ImageAsset imageAsset = imageAssets.get(id);
            imageAsset.bitmap = bitmap;
            return bitmap;
        }
    }
}
