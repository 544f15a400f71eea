/*
 * Glide RequestManager subclass that routes builder creation through its own as method, so the
 * builders it returns are GlideRequest objects. It also turns option sets it is given into
 * AppRequestOptions. asBitmap, asDrawable and load all depend on that as override.
 */
package app.di;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.request.RequestOptions;

public class GlideRequests extends RequestManager {

    @Override
    public void setRequestOptions(RequestOptions options) {
        // Options that are already AppRequestOptions pass through unchanged. Anything else is
        // applied onto a new AppRequestOptions, so the stored options have that type.
        super.setRequestOptions(
                options instanceof AppRequestOptions
                        ? options
                        : new AppRequestOptions().apply(options)
        );
    }

    @Override
    public <ResourceType> RequestBuilder<ResourceType> as(Class<ResourceType> resourceClass) {
        // glide and context are fields inherited from RequestManager. Each call returns a new
        // builder for the requested resource class.
        return new GlideRequest<ResourceType>(glide, this, resourceClass, context);
    }

    @Override
    public RequestBuilder<Bitmap> asBitmap() {
        // The cast holds because RequestManager.asBitmap creates its builder through the
        // overridden as.
        return (GlideRequest<Bitmap>) super.asBitmap();
    }

    @Override
    public RequestBuilder<Drawable> asDrawable() {
        return (GlideRequest<Drawable>) super.asDrawable();
    }

    @Override
    public GlideRequest<Drawable> load(String string) {
        // The builder comes from asDrawable, so the string is loaded into a GlideRequest for a
        // Drawable.
        return (GlideRequest<Drawable>) asDrawable().load(string);
    }

    public GlideRequests(Glide glide, Lifecycle lifecycle, RequestManagerTreeNode treeNode, Context context) {
        super(glide, lifecycle, treeNode, context);
    }
}
