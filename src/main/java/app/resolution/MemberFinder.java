/*
 * Declares the lookups used during resolution: members of a descriptor filtered by a MemberFilter
 * and a CallableKind, inherited and nested members by name, overloads, subtypes, supertypes,
 * annotations and parameters. CallResolver extends this interface, so every call resolver must
 * answer all of these queries as well.
 */
package app.resolution;

import java.util.ArrayList;
import java.util.List;

import app.syntax.AnnouncementEvent;
import app.syntax.Owner;
import app.syntax.SubmitOtpCoroutine;

public interface MemberFinder {
    List findDeclared(Descriptor descriptor, app.filters.MemberFilter memberFilter, CallableKind callableKind);

    ArrayList collectSupertypes(app.resolution.ClassContext classContext);

    ArrayList collectAnnotations(SubmitOtpCoroutine submitOtpCoroutine, app.sources.Source source);

    List findInherited(Descriptor descriptor, app.syntax.Name name);

    List findNested(Descriptor descriptor, app.syntax.Name name);

    List findOverloads(Descriptor descriptor, app.filters.MemberFilter memberFilter, CallableKind callableKind, int i, AnnouncementEvent announcementEvent);

    List findSubtypes(app.resolution.ClassContext classContext, app.syntax.InitOrganizationUseCase initOrganizationUseCase);

    List findMembers(Descriptor descriptor, app.filters.MemberFilter memberFilter, CallableKind callableKind);

    ArrayList collectParameters(Owner owner, app.sources.Source source);
}
