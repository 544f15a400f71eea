package transform.options;

import com.bumptech.glide.load.EncodeStrategy;
import com.bumptech.glide.load.engine.Resource;

/**
 * @param <T> The type of the data contained by the resource.
 */
public interface ResourceEncoder<T> extends Encoder<Resource<T>> {
  /**
   * Chooses how a resource is written for the given options.
   */
  EncodeStrategy getEncodeStrategy(Options options);
}
