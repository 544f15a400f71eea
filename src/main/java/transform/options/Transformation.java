/*
 * Turns a resource into another one sized for the given output width and height, and also serves
 * as a cache key.
 */
package transform.options;

import android.content.Context;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.engine.Resource;

public interface Transformation<T> extends Key {

  Resource<T> transform(Context context, Resource<T> resource, int outWidth, int outHeight);
}
