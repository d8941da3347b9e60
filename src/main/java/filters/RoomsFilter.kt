package filters

/** What a rooms fetch is narrowed by: nothing, for all of the ward's rooms. */
class RoomsFilter
