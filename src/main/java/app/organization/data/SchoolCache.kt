package app.organization.data

/** The graph's name for the in-memory schools cache (SwitchingProvider2 builds one): it is [app.school.cache.SchoolsCache]. */
typealias SchoolCache = app.school.cache.SchoolsCache
