/*
 * Writes a long through the given Moshi adapter, boxed, then writes nextName so the following
 * value belongs to that property.
 */
package app.codec;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonWriter;

import java.io.IOException;

public final class LongFieldWriter {
    public static void writeLongField(final long value, final JsonAdapter adapter, final JsonWriter writer, final String nextName) throws IOException {
        adapter.toJson(writer, value);
        writer.name(nextName);
    }
}
