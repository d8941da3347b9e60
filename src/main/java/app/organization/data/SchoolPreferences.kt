package app.organization.data

/** The graph's name for the schools' key-value settings: [app.data.keyvalue.KeyValueDataSource]. */
typealias SchoolPreferences = app.data.keyvalue.KeyValueDataSource
