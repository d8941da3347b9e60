/*
 * Typed Glide request builder: each override calls the RequestBuilder method of the same name and
 * casts the result back to this class, so a fluent chain of options and loads keeps returning
 * GlideRequestBuilder. The casts rely on the base returning this builder, or for clone a copy with
 * the same runtime class. GlideRequestManager.as creates instances and passes in its Glide object,
 * itself and its context.
 */
package app.glide.options;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Transformation;

import java.io.File;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;

import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestListener;

public final class GlideRequestBuilder<TranscodeType> extends RequestBuilder<TranscodeType> {

    /**
     * Package-private, so builders come from code in this package, such as GlideRequestManager,
     * rather than from outside callers.
     */
    GlideRequestBuilder(Glide glide, RequestManager requestManager, Class<TranscodeType> transcodeClass, Context context) {
        super(glide, requestManager, transcodeClass, context);
    }

    @Override
    @SafeVarargs
    @SuppressWarnings("varargs")
    public final GlideRequestBuilder<TranscodeType> transform(Transformation<Bitmap>... transformations) {
        return (GlideRequestBuilder<TranscodeType>) super.transform(transformations);
    }

    @Override
    public final GlideRequestBuilder<TranscodeType> autoClone() {
        return (GlideRequestBuilder<TranscodeType>) super.autoClone();
    }

    @Override
    public final GlideRequestBuilder<TranscodeType> listener(RequestListener<TranscodeType> value) {
        return (GlideRequestBuilder<TranscodeType>) super.listener(value);
    }

    @Override
    public final GlideRequestBuilder<TranscodeType> apply(BaseRequestOptions<?> options) {
        // Values set on the given options replace the matching ones already on this builder.
        return (GlideRequestBuilder<TranscodeType>) super.apply(options);
    }

    @Override
    public final GlideRequestBuilder<TranscodeType> load(Integer value) {
        // The Integer is loaded as an Android resource id.
        return (GlideRequestBuilder<TranscodeType>) super.load(value);
    }

    @Override
    public final GlideRequestBuilder<TranscodeType> load(Uri uri) {
        return (GlideRequestBuilder<TranscodeType>) super.load(uri);
    }

    @Override
    public final GlideRequestBuilder<TranscodeType> load(Drawable value) {
        return (GlideRequestBuilder<TranscodeType>) super.load(value);
    }

    @Override
    public final GlideRequestBuilder<TranscodeType> load(File file) {
        return (GlideRequestBuilder<TranscodeType>) super.load(file);
    }

    @Override
    public final GlideRequestBuilder<TranscodeType> load(String str) {
        return (GlideRequestBuilder<TranscodeType>) super.load(str);
    }

    @Override
    public final GlideRequestBuilder<TranscodeType> fitCenter() {
        return (GlideRequestBuilder<TranscodeType>) super.fitCenter();
    }

    @Override
    public final GlideRequestBuilder<TranscodeType> clone() {
        // Gives an independent copy, so one configured builder can seed several requests; the cast
        // holds because the copy keeps this class.
        return (GlideRequestBuilder<TranscodeType>) super.clone();
    }

    @Override
    public final GlideRequestBuilder<TranscodeType> signature(Key value) {
        // The signature key is mixed into the cache key, so changing it bypasses results cached
        // under the old key.
        return (GlideRequestBuilder<TranscodeType>) super.signature(value);
    }

    @Override
    public final GlideRequestBuilder<TranscodeType> theme(Resources.Theme theme) {
        return (GlideRequestBuilder<TranscodeType>) super.theme(theme);
    }

    @Override
    public final GlideRequestBuilder<TranscodeType> decode(Class<?> cls) {
        return (GlideRequestBuilder<TranscodeType>) super.decode(cls);
    }

    @Override
    public final GlideRequestBuilder<TranscodeType> diskCacheStrategy(DiskCacheStrategy value) {
        return (GlideRequestBuilder<TranscodeType>) super.diskCacheStrategy(value);
    }

    @Override
    public final GlideRequestBuilder<TranscodeType> downsample(DownsampleStrategy value) {
        return (GlideRequestBuilder<TranscodeType>) super.downsample(value);
    }

    @Override
    public final GlideRequestBuilder<TranscodeType> error(int value) {
        return (GlideRequestBuilder<TranscodeType>) super.error(value);
    }

    @Override
    public final GlideRequestBuilder<TranscodeType> lock() {
        // Freezes these options; Glide then rejects further changes unless autoClone is on.
        return (GlideRequestBuilder<TranscodeType>) super.lock();
    }

    @Override
    public final GlideRequestBuilder<TranscodeType> dontTransform() {
        // Drops any transformations set earlier in the chain, including crops.
        return (GlideRequestBuilder<TranscodeType>) super.dontTransform();
    }

    @Override
    public final GlideRequestBuilder<TranscodeType> optionalCenterCrop() {
        return (GlideRequestBuilder<TranscodeType>) super.optionalCenterCrop();
    }

    @Override
    public final GlideRequestBuilder<TranscodeType> optionalCenterInside() {
        return (GlideRequestBuilder<TranscodeType>) super.optionalCenterInside();
    }

    @Override
    public final GlideRequestBuilder<TranscodeType> override(int width, int height) {
        // Fixes the decoded size in pixels instead of taking it from the target view.
        return (GlideRequestBuilder<TranscodeType>) super.override(width, height);
    }

    @Override
    public final GlideRequestBuilder<TranscodeType> centerCrop() {
        return (GlideRequestBuilder<TranscodeType>) super.centerCrop();
    }

    @Override
    public final GlideRequestBuilder<TranscodeType> placeholder(Drawable drawable) {
        return (GlideRequestBuilder<TranscodeType>) super.placeholder(drawable);
    }

    @Override
    public final GlideRequestBuilder<TranscodeType> circleCrop() {
        return (GlideRequestBuilder<TranscodeType>) super.circleCrop();
    }

    @Override
    public final <Y> GlideRequestBuilder<TranscodeType> set(com.bumptech.glide.load.Option<Y> option, Y value) {
        // The shared Y ties the value's type to the option's type, so a mismatched value fails to
        // compile.
        return (GlideRequestBuilder<TranscodeType>) super.set(option, value);
    }

    @Override
    public final GlideRequestBuilder<TranscodeType> dontAnimate() {
        return (GlideRequestBuilder<TranscodeType>) super.dontAnimate();
    }

    @Override
    public final GlideRequestBuilder<TranscodeType> transform(Transformation<Bitmap> transformation) {
        // The single-transformation form replaces earlier transformations rather than adding to
        // them.
        return (GlideRequestBuilder<TranscodeType>) super.transform(transformation);
    }
}
