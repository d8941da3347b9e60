package app.di

/** A worker's assisted factory of the graph (SwitchingProvider2 cases 25, 42 and 44): [kind] names which one. */
class SwitchingFactory(val switchingProvider: SwitchingProvider2<*>, val kind: Int)
