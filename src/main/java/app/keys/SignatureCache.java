package app.keys;

import java.util.concurrent.ConcurrentHashMap;

/** Holds a shared static map. */
public abstract class SignatureCache {

    public static final ConcurrentHashMap entries = new ConcurrentHashMap();

}
