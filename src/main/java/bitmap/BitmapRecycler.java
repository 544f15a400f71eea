/*
 * Specializes BaseDecoder for Bitmap and gives it its own BitmapPoolAdapter as pool.
 */
package bitmap;

import android.graphics.Bitmap;

import decoder.BaseDecoder;

import pool.BitmapPool;
import pool.BitmapPoolAdapter;

public final class BitmapRecycler
extends BaseDecoder<Bitmap> {
    public final BitmapPool bitmapPool = new BitmapPoolAdapter();
}
