/*
 * Base for program elements whose source, info and module are fixed at construction; each subclass
 * supplies the qualified name.
 */
package app.resolution;

import app.model.SubmitOtpCoroutine;

public abstract class Descriptor {
    public final app.sources.DescriptorInfo info;
    public final SubmitOtpCoroutine module;
    public final app.sources.Source source;

    public abstract app.naming.RoomsInfoRepository fqName();

    public Descriptor(app.sources.Source source, app.sources.DescriptorInfo info, SubmitOtpCoroutine module) {
        this.source = source;
        this.info = info;
        this.module = module;
    }

    /**
     * Final, so every subclass prints its simple class name, a colon, a space, then fqName().
     */
    @Override // java.lang.Object
    public final String toString() {
        return getClass().getSimpleName() + ": " + fqName();
    }
}
