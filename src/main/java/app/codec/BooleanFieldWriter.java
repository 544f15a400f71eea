package app.codec;

import qg.c0_2;
import qg.t_2;

public final class BooleanFieldWriter {
    /**
     * Writes value first and then nextName, so the next field's name follows it.
     */
    public static void writeBooleanField(final boolean value, final t_2 adapter, final c0_2 writer, final String nextName) {
        adapter.e(writer, value);
        writer.E(nextName);
    }
}
