/*
 * Holds a non-null Bitmap as a Glide resource that hands the bitmap back to a BitmapPool when
 * released. wrap is the null-tolerant way to build one, while the constructor rejects nulls.
 * initialize prepares the bitmap for drawing ahead of use.
 */
package bitmap;

import android.graphics.Bitmap;

import java.util.Objects;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

import com.bumptech.glide.load.engine.Initializable;
import com.bumptech.glide.load.engine.Resource;

import com.bumptech.glide.util.Util;

public class PooledBitmapResource
implements Resource<Bitmap>,
Initializable {
    public final Bitmap bitmap;
    public final BitmapPool bitmapPool;

    public PooledBitmapResource(Bitmap bitmap, BitmapPool bitmapPool) {
        this.bitmap = Objects.requireNonNull(bitmap, "Bitmap must not be null");
        this.bitmapPool = Objects.requireNonNull(bitmapPool, "BitmapPool must not be null");
    }

    /**
     * Returns null for a null bitmap instead of throwing as the constructor would; when a bitmap
     * is given, a null pool still throws.
     */
    public static PooledBitmapResource wrap(Bitmap bitmap, BitmapPool bitmapPool) {
        if (bitmap == null) return null;
        return new PooledBitmapResource(bitmap, bitmapPool);
    }

    @Override
    public void initialize() {
        // prepareToDraw builds the platform's drawing caches for the bitmap early, so the first
        // draw costs less.
        this.bitmap.prepareToDraw();
    }

    @Override
    public int getSize() {
        return Util.getBitmapByteSize(this.bitmap);
    }

    @Override
    public Class<Bitmap> getResourceClass() {
        return Bitmap.class;
    }

    @Override
    public void recycle() {
        // Puts the bitmap into the pool for reuse, so nothing may keep using it after recycle,
        // because the pool may hand it to another load.
        this.bitmapPool.put(this.bitmap);
    }

    @Override
    public Bitmap get() {
        return this.bitmap;
    }
}
