/*
 * Declares lookups over named entries: scope creation, sets of names, roots and entries, and bulk
 * or single searches keyed by a ClassesRepository.
 */
package app.registry;

import java.util.Collection;
import java.util.Set;

public interface Registry {
    app.scopes.Scope createScope(app.naming.ClassesRepository classesRepository);

    Set getAllNames();

    Collection findAll(app.naming.ClassesRepository classesRepository);

    Set getRoots();

    Set getEntries();

    app.scopes.Member lookup(app.naming.ClassesRepository classesRepository);
}
