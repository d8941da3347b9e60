package app.forms

/** The graph's name for the forms kept in memory page after page (index 76): [app.local.FormsCache]. */
typealias FormsMemoryCache = app.local.FormsCache
