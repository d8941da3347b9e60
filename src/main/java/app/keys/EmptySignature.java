package app.keys;

import cachekeys.CacheKey;

import java.security.MessageDigest;

/**
 * A {@link CacheKey} that does not contain any data.
 */
public final class EmptySignature implements CacheKey {
    public static final EmptySignature INSTANCE = new EmptySignature();

    @Override
    public void updateDigest(MessageDigest digest) {
        // Do nothing.
    }

    @Override
    public String toString() {
        return "EmptySignature";
    }
}
