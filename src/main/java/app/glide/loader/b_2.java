/*
 * Builds InputStream load data for Uri models that pass d.b_2.o and have no "video" path segment.
 * It does so only when d.b_2.p accepts the requested size. The factory hands its context to each
 * new loader.
 */
package app.glide.loader;

import android.content.Context;
import android.net.Uri;

import f8.m_2;
import f8.n_2;
import f8.q_2;

import java.io.InputStream;

import transform.options.h_2;

public class b_2 implements m_2 {
    public final Context a;

    public static class a_2 implements n_2<Uri, InputStream> {
        public final Context a;

        public a_2(Context context) {
            this.a = context;
        }

        @Override // f8.n_2
        public m_2<Uri, InputStream> b(q_2 multiFactory) {
            return new b_2(this.a);
        }

        @Override // f8.n_2
        public void c() {
        }
    }

    public b_2(Context context) {
        // Keeps the application context, not the one passed in, so the loader does not hold on to
        // an activity.
        this.a = context.getApplicationContext();
    }

    @Override // f8.m_2
    public boolean a(Object obj) {
        Uri uri = (Uri) obj;
        return d.b_2.o(uri) && !uri.getPathSegments().contains("video");
    }

    @Override // f8.m_2
    public m_2.a_2 b(Object model, int width, int height, h_2 options) {
        Uri uri = (Uri) model;
        if (d.b_2.p(width, height)) {
            return new m_2.a_2(new u8.d_2(uri), a8.a_2.c(this.a, uri, new a8.a_2.a_3(this.a.getContentResolver())));
        }
        // Null means no load data is offered for this size.
        return null;
    }
}
