package app.inject

import dagger.internal.Provider

/** A provider of the graph's generated code (SwitchingProvider2): gives the instance its binding stands for on each [get]. */
typealias InstanceProvider<T> = Provider<T>
