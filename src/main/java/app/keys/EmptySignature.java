package app.keys;

import com.bumptech.glide.load.Key;

import java.security.MessageDigest;

/**
 * A {@link Key} that does not contain any data.
 */
public final class EmptySignature implements Key {
    public static final EmptySignature INSTANCE = new EmptySignature();

    @Override
    public void updateDiskCacheKey(MessageDigest digest) {
        // Do nothing.
    }

    @Override
    public String toString() {
        return "EmptySignature";
    }
}
