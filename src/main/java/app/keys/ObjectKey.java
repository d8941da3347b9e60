/*
 * Wraps a non-null object as a Glide key: the disk-cache digest uses the bytes of its toString in
 * Key.CHARSET, while equals and hashCode delegate to the wrapped object.
 */
package app.keys;

import com.bumptech.glide.load.Key;

import com.bumptech.glide.util.Preconditions;

import java.security.MessageDigest;

/** A key that wraps an arbitrary object and uses its string form for the digest.
 */
public final class ObjectKey implements Key {

    public final Object object;

    public ObjectKey(Object object) {
        // Rejecting null here lets every later method dereference object without a check.
        Preconditions.checkNotNull(object);
        this.object = object;
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        // Objects with equal strings feed equal digests even when equals between them is false.
        messageDigest.update(object.toString().getBytes(Key.CHARSET));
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
