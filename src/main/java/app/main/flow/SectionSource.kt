package app.main.flow

/**
 * Which side of the app a main section belongs to: the public (media) side or the classroom (rooms) side.
 */
enum class SectionSource {
    MEDIA,
    ROOMS,
}
