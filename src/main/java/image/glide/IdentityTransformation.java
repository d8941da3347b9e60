/*
 * Passes every resource back unchanged, whatever the context and size, as a Glide transformation.
 * One shared instance is kept in INSTANCE.
 */
package image.glide;

import android.content.Context;

import java.security.MessageDigest;

import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.Resource;

public final class IdentityTransformation implements Transformation<Object> {

    public static final IdentityTransformation INSTANCE = new IdentityTransformation();

    @Override
    public final Resource<Object> transform(Context context, Resource<Object> resource, int width, int height) {
        return resource;
    }

    /**
     * Writes nothing into the digest, so this transformation adds no bytes to Glide's disk cache
     * key.
     */
    @Override
    public final void updateDiskCacheKey(MessageDigest messageDigest) {
    }
}
