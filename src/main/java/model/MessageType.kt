package model

/** A section (tab) of a class in the rooms menu; LOGIN asks for a new sign-in. */
enum class MessageType {
    STREAMS,
    CLASSWORK,
    MATERIALS,
    MESSAGES,
    BEHAVIOR,
    CLASS_INFO,
    LOGIN,
    FORMS_ROOMS
}
