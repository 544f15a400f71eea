/*
 * Base for Glide transformations that turn one Bitmap into another, where subclasses implement
 * only transformBitmap. transform validates the requested size, resolves Target.SIZE_ORIGINAL to
 * the bitmap's own size, gets the shared bitmap pool from Glide and calls transformBitmap. A new
 * bitmap comes back wrapped in a PooledBitmapResource tied to that pool; otherwise the input
 * resource is returned.
 */
package bitmap;

import android.content.Context;
import android.graphics.Bitmap;

import com.bumptech.glide.Glide;

import transform.options.Transformation;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

import com.bumptech.glide.load.engine.Resource;

import com.bumptech.glide.util.Util;

public abstract class BitmapTransformation
implements Transformation<Bitmap> {
    @Override
    public final Resource<Bitmap> transform(Context context, Resource<Bitmap> resource, int width, int height) {
        // Util.isValidDimensions accepts sizes above zero or Target.SIZE_ORIGINAL; anything else,
        // such as 0 or -1, throws before the bitmap is touched.
        if (!Util.isValidDimensions(width, height)) throw new IllegalArgumentException("Cannot apply transformation on width: " + width + " or height: " + height + " less than or equal to zero and not Target.SIZE_ORIGINAL");
        BitmapPool bitmapPool = Glide.get(context).getBitmapPool();
        Bitmap bitmap = resource.get();
        // Target.SIZE_ORIGINAL is Integer.MIN_VALUE, and each dimension is resolved separately. A
        // request of SIZE_ORIGINAL by 200 on a 640 by 480 bitmap becomes 640 by 200.
        if (width == Integer.MIN_VALUE) {
            width = bitmap.getWidth();
        }
        if (height == Integer.MIN_VALUE) {
            height = bitmap.getHeight();
        }
        Bitmap transformed = this.transformBitmap(bitmapPool, bitmap, width, height);
        // Returning the input resource for an unchanged bitmap keeps a second resource from owning
        // the same bitmap. A new bitmap gets a resource that puts it back into the pool on
        // recycle, and a null result becomes null through wrap.
        if (!bitmap.equals((Object)transformed)) return PooledBitmapResource.wrap(transformed, bitmapPool);
        return resource;
    }

    /**
     * Always receives resolved dimensions above zero; it may return the given bitmap unchanged.
     */
    public abstract Bitmap transformBitmap(BitmapPool bitmapPool, Bitmap bitmap, int width, int height);
}
