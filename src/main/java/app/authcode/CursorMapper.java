/*
 * Turns raw data into values in four ways, chosen by method and, for a(), by the kind fixed at
 * construction. a() reads a Cursor: kind 1 builds one object per row from columns 1 to 3, kind 2
 * advances one row and reports whether it existed, and every other kind joins the column 0 blobs
 * of all rows into one byte array. b() reads one JSON object with name, importance and frames, c()
 * gives the context's target SDK version as text, and d() ignores its argument.
 */
package app.authcode;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.database.Cursor;
import android.util.Base64;
import android.util.JsonReader;

import androidx.recyclerview.widget.s_2;

import bd.b0_2;
import bd.q_2;

import by.solrivo.ui.screens.registration.phoneNumberValidation.authCode.AuthCodeFragment;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Objects;

import metrics.j_2;

import s9.r_2;

public final class CursorMapper implements lb.f_2, r_2.b_2, ae.f_2.a_2, cd.a_2.a_3 {
    /**
     * Only a() looks at kind. Among the constants below, CURSOR_MAPPER (1) and COUNT_MAPPER (2)
     * have their own branch, and the other four fall through to blob joining.
     */
    public final int kind;
    public static final CursorMapper BLOB_MAPPER = new CursorMapper(3);
    public static final CursorMapper CURSOR_MAPPER = new CursorMapper(1);
    public static final CursorMapper FRAMES_MAPPER = new CursorMapper(0);
    public static final CursorMapper COUNT_MAPPER = new CursorMapper(2);
    public static final CursorMapper NAME_MAPPER = new CursorMapper(4);
    public static final CursorMapper IMPORTANCE_MAPPER = new CursorMapper(5);

    public CursorMapper(int i) {
        this.kind = i;
    }

    @Override
    public final Object a(Object obj) {
        switch (this.kind) {
            case 1:
                Cursor cursor = (Cursor) obj;
                i9.b_2 transactionLog = r_2.x;
                ArrayList results = new ArrayList();
                while (cursor.moveToNext()) {
                    l9.r_2.a_2 builder = l9.r_2.a();
                    builder.b(cursor.getString(1));
                    builder.c(v9.a_2.b(cursor.getInt(2)));
                    String string = cursor.getString(3);
                    // Column 3 holds Base64 text decoded with default flags; a null column leaves
                    // the byte field null rather than empty.
                    byte[] bytes = string == null ? null : Base64.decode(string, 0);
                    j_2.b_2 eventBuilder = (j_2.b_2) builder;
                    eventBuilder.b = bytes;
                    results.add(eventBuilder.a());
                }
                return results;
            case 2:
                // Moving the cursor consumes that row, so a later read starts after it.
                return Boolean.valueOf(((Cursor) obj).moveToNext());
            default:
                Cursor blobCursor = (Cursor) obj;
                i9.b_2 blobLog = r_2.x;
                ArrayList chunks = new ArrayList();
                // Works in two passes: the first collects the blobs and sums their lengths, and
                // the second copies them in order. For example, blobs of 3 and 5 bytes give an
                // 8-byte array with the second blob copied at offset 3, and a cursor with no rows
                // gives an empty array.
                int totalLength = 0;
                while (blobCursor.moveToNext()) {
                    byte[] blob = blobCursor.getBlob(0);
                    chunks.add(blob);
                    totalLength += blob.length;
                }
                // join all blobs into one array
                byte[] joined = new byte[totalLength];
                int offset = 0;
                for (int i = 0; i < chunks.size(); i++) {
                    byte[] chunk = (byte[]) chunks.get(i);
                    System.arraycopy(chunk, 0, joined, offset, chunk.length);
                    offset += chunk.length;
                }
                return joined;
        }
    }

    @Override
    public final Object b(JsonReader reader) throws IOException {
        ld.a_2 transform = cd.a_2.a;
        reader.beginObject();
        String name = null;
        Integer importance = null;
        b0_2 frames = null;
        while (reader.hasNext()) {
            String key = reader.nextName();
            Objects.requireNonNull(key);
            // Keys may come in any order; unknown keys are skipped with skipValue, and a repeated
            // key overwrites the earlier value.
            switch (key) {
                case "frames":
                    ArrayList frameList = new ArrayList();
                    reader.beginArray();
                    while (reader.hasNext()) {
                        frameList.add(cd.a_2.a(reader));
                    }
                    reader.endArray();
                    frames = new b0_2(frameList);
                    break;
                case "name":
                    name = reader.nextString();
                    Objects.requireNonNull(name, "Null name");
                    break;
                case "importance":
                    importance = reader.nextInt();
                    break;
                default:
                    reader.skipValue();
                    break;
            }
        }
        reader.endObject();
        // The first absent field sets this text directly and later ones go through s_2.a; the
        // object is built only when the text is still empty.
        String missing = "";
        if (name == null) {
            missing = " name";
        }
        if (importance == null) {
            missing = s_2.a(missing, " importance");
        }
        if (frames == null) {
            missing = s_2.a(missing, " frames");
        }
        if (missing.isEmpty()) {
            return new q_2(name, importance, frames, null);
        }
        throw new IllegalStateException(s_2.a("Missing required properties:", missing));
    }

    @Override
    public final String c(Object obj) {
        ApplicationInfo applicationInfo = ((Context) obj).getApplicationInfo();
        // Returns an empty string when the context has no ApplicationInfo.
        return applicationInfo == null ? "" : String.valueOf(applicationInfo.targetSdkVersion);
    }

    @Override
    public final void d(Object obj) {
        int i = AuthCodeFragment.INITIAL_VALUE;
    }
}
