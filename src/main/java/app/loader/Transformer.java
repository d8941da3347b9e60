/*
 * Converts one Glide Resource into another, given load Options.
 */
package app.loader;

import com.bumptech.glide.load.Options;

import com.bumptech.glide.load.engine.Resource;

public interface Transformer {
    Resource transform(Resource resource, Options options);
}
