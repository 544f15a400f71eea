/*
 * Lets URL models load as InputStreams. Each URL is wrapped in a GlideUrl and handed, with the
 * same size and options, to the GlideUrl loader that the factory got from the
 * MultiModelLoaderFactory when it built this loader. Every URL is handled, and any load data, or
 * null, comes from that loader.
 */
package app.glide.loader;

import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;

import java.io.InputStream;
import java.net.URL;

import com.bumptech.glide.load.Options;

public class e_2 implements ModelLoader {
    public final ModelLoader<GlideUrl, InputStream> a;

    public static class a_2 implements ModelLoaderFactory<URL, InputStream> {
        @Override // f8.n_2
        public ModelLoader<URL, InputStream> build(MultiModelLoaderFactory multiFactory) {
            return new e_2(multiFactory.build(GlideUrl.class, InputStream.class));
        }

        @Override // f8.n_2
        public void teardown() {
        }
    }

    public e_2(ModelLoader<GlideUrl, InputStream> urlLoader) {
        this.a = urlLoader;
    }

    @Override // f8.m_2
    public boolean handles(Object obj) {
        // The cast throws for a non-URL model, and every URL is accepted.
        URL url = (URL) obj;
        return true;
    }

    @Override // f8.m_2
    public ModelLoader.LoadData buildLoadData(Object model, int width, int height, Options options) {
        URL url = (URL) model;
        return this.a.buildLoadData(new GlideUrl(url), width, height, options);
    }
}
