package app.keys;

import cachekeys.CacheKey;

import checks.Checks;

import java.security.MessageDigest;

/** A key that wraps an arbitrary object and uses its string form for the digest.
 */
public final class ObjectKey implements CacheKey {

    public final Object object;

    public ObjectKey(Object object) {
        Checks.checkNotNull(object);
        this.object = object;
    }

    @Override
    public void updateDigest(MessageDigest messageDigest) {
        messageDigest.update(object.toString().getBytes(CacheKey.CHARSET));
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof ObjectKey) {
            final ObjectKey other = (ObjectKey) o;
            return object.equals(other.object);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return object.hashCode();
    }

    @Override
    public String toString() {
        return "ObjectKey{" +
                "object=" + object +
                '}';
    }
}
