/*
 * Treats an already decoded Bitmap as a Glide resource without doing any decoding. decode ignores
 * the requested size and options and wraps the bitmap as it is, and handles accepts every bitmap.
 */
package bitmap;

import android.graphics.Bitmap;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceDecoder;

import com.bumptech.glide.load.engine.Resource;

import com.bumptech.glide.util.Util;

public final class BitmapResourceDecoder
implements ResourceDecoder<Bitmap, Bitmap> {
    @Override
    public Resource<Bitmap> decode(Bitmap bitmap, int width, int height, Options options) {
        return new BitmapResource(bitmap);
    }

    @Override
    public boolean handles(Bitmap bitmap, Options options) {
        return true;
    }

    public static final class BitmapResource
    implements Resource<Bitmap> {
        public final Bitmap bitmap;

        public BitmapResource(Bitmap bitmap) {
            this.bitmap = bitmap;
        }

        @Override
        public int getSize() {
            // Reports memory use as the bitmap's byte size computed by Glide's Util, so caches
            // account for this resource at its real cost.
            return Util.getBitmapByteSize(this.bitmap);
        }

        @Override
        public Class<Bitmap> getResourceClass() {
            return Bitmap.class;
        }

        /**
         * Empty, so releasing this resource neither returns the bitmap to a pool nor recycles it.
         */
        @Override
        public void recycle() {
        }

        @Override
        public Bitmap get() {
            return this.bitmap;
        }
    }

}
