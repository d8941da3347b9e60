/*
 * Declares one builder that turns an owner, a string and two type-argument lists into a Type.
 */
package app.resolution;

import app.syntax.Owner;

public interface DescriptorFactory {
    app.types.Type createDescriptor(Owner owner, String str, app.types.TypeArgs typeArgs, app.types.TypeArgs typeArgs2);
}
