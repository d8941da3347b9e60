package dining

/** The dining screen's binding (dining_fragment) under the name the dining observers use; one class, [DiningFragmentBinding]. */
typealias DiningBinding = DiningFragmentBinding
