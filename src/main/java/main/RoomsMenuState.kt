package main

/**
 * Whether the rooms (classroom) menu entry of the main screen shows.
 */
enum class RoomsMenuState {
    VISIBLE,
    HIDDEN,
}
