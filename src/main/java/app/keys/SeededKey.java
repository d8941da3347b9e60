package app.keys;

import com.bumptech.glide.load.Key;

import com.bumptech.glide.util.Util;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

/**
 * An object to wrap that allows for using both an integer signature and a {@link Key} key to
 * uniquely identify a piece of data.
 */
public final class SeededKey implements Key {

    public final int seed;
    public final Key key;

    public SeededKey(int seed, Key key) {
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
        return Util.hashCode(key, seed);
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        key.updateDiskCacheKey(messageDigest);
        messageDigest.update(ByteBuffer.allocate(4).putInt(seed).array());
    }

}
