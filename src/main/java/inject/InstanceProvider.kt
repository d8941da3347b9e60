package inject

import dagger.internal.Provider

/** A provider of the graph's generated code: gives the instance its binding stands for on each [get]. */
typealias InstanceProvider = Provider<Any>
