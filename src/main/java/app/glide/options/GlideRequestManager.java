/*
 * RequestManager that returns GlideRequestBuilder from as, so asDrawable, asBitmap and the load
 * methods, which the base routes through as, can cast their results to that type. Default options
 * given to it are stored as GlideRequestOptions.
 */
package app.glide.options;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;

import java.io.File;

import com.bumptech.glide.request.RequestOptions;

public final class GlideRequestManager extends RequestManager {
    @Override
    public final <ResourceType> GlideRequestBuilder<ResourceType> as(Class<ResourceType> cls) {
        // Each new builder shares this manager's Glide instance and context.
        return new GlideRequestBuilder<>(this.glide, this, cls, this.context);
    }

    @Override
    public final GlideRequestBuilder<Drawable> asDrawable() {
        return (GlideRequestBuilder<Drawable>) super.asDrawable();
    }

    @Override
    public final GlideRequestBuilder<Drawable> load(File file) {
        return (GlideRequestBuilder<Drawable>) super.load(file);
    }

    @Override
    protected final void setRequestOptions(RequestOptions options) {
        // Options of another type are copied into this module's options type first.
        if (options instanceof GlideRequestOptions) {
            super.setRequestOptions(options);
        } else {
            // Copying into a fresh GlideRequestOptions with apply keeps the stored options in one
            // type and leaves the passed object unchanged.
            super.setRequestOptions(new GlideRequestOptions().apply(options));
        }
    }

    @Override
    public final GlideRequestBuilder<Bitmap> asBitmap() {
        return (GlideRequestBuilder<Bitmap>) super.asBitmap();
    }

    @Override
    public final GlideRequestBuilder<Drawable> load(String str) {
        return (GlideRequestBuilder<Drawable>) super.load(str);
    }

    public GlideRequestManager(Glide glide, Lifecycle lifecycle, RequestManagerTreeNode treeNode, Context context) {
        super(glide, lifecycle, treeNode, context);
    }
}
