/*
 * Chooses behaviour by method and by the kind fixed at construction. a() with kind 1 wraps the
 * given Throwable in t9.a_2 with a timeout message and throws it; other kinds encode an a0_2 value
 * through fd.a_2.b.h as UTF-8 bytes. b() with kind 3 defers to cd.a_2.b; other kinds read a JSON
 * object into n_2, with baseAddress, size and name required and uuid optional. c() gives the
 * minimum SDK version as text, e() returns 403, and g() only rejects a null exception.
 */
package app.authcode;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Build;
import android.util.Base64;
import android.util.JsonReader;

import androidx.recyclerview.widget.s_2;

import bd.a0_2;
import bd.n_2;

import by.solrivo.ui.screens.registration.phoneNumberValidation.authCode.AuthCodeFragment;

import java.io.IOException;
import java.nio.charset.Charset;
import java.util.Objects;

import lb.i_2;

import kotlin.jvm.internal.Intrinsics;

import s9.r_2;

public final class ObjectMapper implements lb.e_2, r_2.b_2, ae.f_2.a_2, cd.a_2.a_3, i9.e_2, lb.a_2 {
    /**
     * None of the constants below uses kind 1, so each of them takes the encoding branch of a();
     * only DATE_MAPPER (3) takes the delegating branch of b().
     */
    public final int kind;
    public static final ObjectMapper SIZE_MAPPER = new ObjectMapper(4);
    public static final ObjectMapper DATE_MAPPER = new ObjectMapper(3);
    public static final ObjectMapper BYTES_MAPPER = new ObjectMapper(2);
    public static final ObjectMapper NAME_MAPPER = new ObjectMapper(5);
    public static final ObjectMapper ID_MAPPER = new ObjectMapper(6);
    public static final ObjectMapper ERROR_MAPPER = new ObjectMapper(0);

    public ObjectMapper(int i) {
        this.kind = i;
    }

    @Override
    public final Object a(Object obj) {
        switch (this.kind) {
            case 1:
                Throwable th = (Throwable) obj;
                i9.b_2 transactionLog = r_2.x;
                throw new t9.a_2("Timed out while trying to open db.", th);
            default:
                a0_2 value = (a0_2) obj;
                return fd.a_2.b.h(value).getBytes(Charset.forName("UTF-8"));
        }
    }

    @Override
    public final Object b(JsonReader reader) throws IOException {
        switch (this.kind) {
            case 3:
                return cd.a_2.b(reader);
            default:
                ld.a_2 transform = cd.a_2.a;
                reader.beginObject();
                Long baseAddress = null;
                Long size = null;
                String name = null;
                String uuid = null;
                while (reader.hasNext()) {
                    String key = reader.nextName();
                    // Fields may appear in any order; unknown keys are skipped, and a repeated key
                    // overwrites the earlier value.
                    Objects.requireNonNull(key);
                    switch (key) {
                        case "name":
                            name = reader.nextString();
                            Objects.requireNonNull(name, "Null name");
                            break;
                        case "size":
                            size = reader.nextLong();
                            break;
                        case "uuid":
                            // the value is Base64 encoded without line wraps
                            byte[] decoded = Base64.decode(reader.nextString(), 2);
                            uuid = new String(decoded, a0_2.a);
                            break;
                        case "baseAddress":
                            baseAddress = reader.nextLong();
                            break;
                        default:
                            reader.skipValue();
                            break;
                    }
                }
                reader.endObject();
                // uuid is left out of this check, so a missing uuid reaches n_2 as null. The first
                // absent field sets the text directly and later ones go through s_2.a.
                String missing = "";
                if (baseAddress == null) {
                    missing = " baseAddress";
                }
                if (size == null) {
                    missing = s_2.a(missing, " size");
                }
                if (name == null) {
                    missing = s_2.a(missing, " name");
                }
                if (missing.isEmpty()) {
                    return new n_2(baseAddress, size, name, uuid, null);
                }
                throw new IllegalStateException(s_2.a("Missing required properties:", missing));
        }
    }

    @Override
    public final String c(Object obj) {
        Context context = (Context) obj;
        ApplicationInfo applicationInfo = context.getApplicationInfo();
        // minSdkVersion exists on ApplicationInfo only from API 24, so older devices and a missing
        // ApplicationInfo both give an empty string.
        return (applicationInfo == null || Build.VERSION.SDK_INT < 24) ? "" : String.valueOf(applicationInfo.minSdkVersion);
    }

    @Override
    public final Object e(i_2 countDownOwner) {
        Object value = yd.n_2.c;
        // Returns Integer 403 whatever the argument.
        return 403;
    }

    @Override
    public final void g(Exception exc) {
        int i = AuthCodeFragment.INITIAL_VALUE;
        // Throws only when the exception is null; otherwise the call has no effect.
        Intrinsics.checkNotNullParameter(exc, "e");
    }
}
