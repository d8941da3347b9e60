package app.ui.list

/** The staff filter selection's rows under the name its updater imports: the app's selection-list row. */
typealias ListItem = app.model.ListItem
