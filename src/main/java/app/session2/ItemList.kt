package app.session2

/** The items a list screen shows, as its adapter takes them. */
typealias ItemList = List<Any>
