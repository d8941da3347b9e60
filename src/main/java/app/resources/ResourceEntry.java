package app.resources;

import java.net.URL;

/** Holds an int code, a URL and a long value. */
public final class ResourceEntry {
    public final int index;
    public final URL url;
    public final long expiry;

    public ResourceEntry(int index, URL url, long expiry) {
        this.index = index;
        this.url = url;
        this.expiry = expiry;
    }
}
