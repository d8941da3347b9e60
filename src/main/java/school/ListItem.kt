package school

/** The staff screen's filter rows under the name its updater and filter callbacks import: the app's selection-list row. */
typealias ListItem = app.model.ListItem
