/*
 * Extends MemberFinder with call and property resolution, each taking a descriptor, a name and a
 * type.
 */
package app.resolution;

public interface CallResolver extends MemberFinder {
    Object resolveCall(Descriptor descriptor, app.syntax.Name name, app.types.Type type);

    Object resolveProperty(Descriptor descriptor, app.syntax.Name name, app.types.Type type);
}
