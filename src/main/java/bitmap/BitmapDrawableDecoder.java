/*
 * Adapts a Glide decoder that produces a Bitmap into one that produces a BitmapDrawable for the
 * given Resources. decode leaves all decoding to the wrapped decoder and wraps its result with
 * LazyBitmapDrawableResource. handles forwards the check unchanged, so this class accepts exactly
 * the data the wrapped decoder accepts.
 */
package bitmap;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import com.bumptech.glide.load.engine.Resource;

import java.io.IOException;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.resource.bitmap.LazyBitmapDrawableResource;

public class BitmapDrawableDecoder<DataType>
implements ResourceDecoder<DataType, BitmapDrawable> {
    public final ResourceDecoder<DataType, Bitmap> decoder;
    public final Resources resources;

    public BitmapDrawableDecoder(Resources resources, ResourceDecoder<DataType, Bitmap> decoder) {
        this.resources = resources;
        this.decoder = decoder;
    }

    @Override
    public Resource<BitmapDrawable> decode(DataType data, int width, int height, Options options) throws IOException {
        // Width, height and options go straight to the wrapped decoder, and any IOException it
        // throws passes through.
        Resource<Bitmap> bitmapResource = this.decoder.decode(data, width, height, options);
        return LazyBitmapDrawableResource.obtain(this.resources, bitmapResource);
    }

    @Override
    public boolean handles(DataType data, Options options) throws IOException {
        return this.decoder.handles(data, options);
    }
}
