package app.glide.loader;

import f8.f_2;
import f8.m_2;
import f8.n_2;
import f8.q_2;

import java.io.InputStream;
import java.net.URL;

import transform.options.h_2;

public class e_2 implements m_2 {
    public final m_2<f_2, InputStream> a;

    public static class a_2 implements n_2<URL, InputStream> {
        @Override // f8.n_2
        public m_2<URL, InputStream> b(q_2 multiFactory) {
            // Each URL is wrapped in f_2 and handed to whatever loader the registry returns for
            // f_2 to InputStream.
            return new e_2(multiFactory.c(f_2.class, InputStream.class));
        }

        @Override // f8.n_2
        public void c() {
        }
    }

    public e_2(m_2<f_2, InputStream> urlLoader) {
        this.a = urlLoader;
    }

    @Override // f8.m_2
    public boolean a(Object obj) {
        URL url = (URL) obj;
        // Every URL is accepted; the delegate alone decides how it loads.
        return true;
    }

    @Override // f8.m_2
    public m_2.a_2 b(Object model, int width, int height, h_2 options) {
        URL url = (URL) model;
        return this.a.b(new f_2(url), width, height, options);
    }
}
