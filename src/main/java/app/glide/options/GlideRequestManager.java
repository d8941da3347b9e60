package app.glide.options;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;

import java.io.File;

import wg.f_2;

public final class GlideRequestManager extends RequestManager {
    @Override
    public final RequestBuilder l(Class cls) {
        return new GlideRequestBuilder(this.C, this, cls, this.D);
    }

    @Override
    public final RequestBuilder n() {
        return (GlideRequestBuilder) super.n();
    }

    @Override
    public final RequestBuilder p(File file) {
        return (GlideRequestBuilder) super.p(file);
    }

    @Override
    public final void t(f_2 options) {
        // Options of another type are copied into this module's options type first.
        if (options instanceof GlideRequestOptions) {
            super.t(options);
        } else {
            super.t(new GlideRequestOptions().a(options));
        }
    }

    @Override
    public final GlideRequestBuilder m() {
        return (GlideRequestBuilder) super.m();
    }

    @Override
    public final GlideRequestBuilder q(String str) {
        return (GlideRequestBuilder) super.q(str);
    }

    protected GlideRequestManager() {
        super(null, null, null, null);
    }
}
