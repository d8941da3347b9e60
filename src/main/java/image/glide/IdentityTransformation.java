package image.glide;

import com.bumptech.glide.g_2;

import java.security.MessageDigest;

import resource.ClassesContinuation;
import transform.ResourceTransform;

public final class IdentityTransformation implements ResourceTransform {

    public static final IdentityTransformation INSTANCE = new IdentityTransformation();

    @Override
    public final ClassesContinuation transform(g_2 glide, ClassesContinuation resource, int width, int height) {
        return resource;
    }

    @Override
    public final void updateDiskCacheKey(MessageDigest messageDigest) {
    }
}
