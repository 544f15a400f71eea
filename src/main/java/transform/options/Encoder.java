package transform.options;

import java.io.File;

/**
 * @param <T> The type of the data that will be encoded.
 */
public interface Encoder<T> {

    /**
     * @param data    The data to encode.
     * @param file    The file to encode the data into.
     * @param options The options to apply when encoding.
     */
    boolean encode(T data, File file, Options options);
}
