package app.keys;

import cachekeys.CacheKey;

import util.HashUtil;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

/**
 * An object to wrap that allows for using both an integer signature and a {@link CacheKey} key to
 * uniquely identify a piece of data.
 */
public final class SeededKey implements CacheKey {

    public final int seed;
    public final CacheKey key;

    public SeededKey(int seed, CacheKey key) {
        this.seed = seed;
        this.key = key;
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof SeededKey) {
            SeededKey other = (SeededKey) o;
            /** The cheap int check, followed by the more expensive recursive equality check. */
            return seed == other.seed && key.equals(other.key);
        } else {
            return false;
        }
    }

    /** Combines the seed and the wrapped key into one hash. */
    @Override
    public int hashCode() {
        return HashUtil.hash(seed, key);
    }

    @Override
    public void updateDigest(MessageDigest messageDigest) {
        key.updateDigest(messageDigest);
        messageDigest.update(ByteBuffer.allocate(4).putInt(seed).array());
    }

}
