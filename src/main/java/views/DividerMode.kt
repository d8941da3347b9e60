package views

/**
 * Where an OTP input shows separators: one in the middle, or between every two cells.
 */
enum class DividerMode {
    SINGLE,
    ALL,
}
