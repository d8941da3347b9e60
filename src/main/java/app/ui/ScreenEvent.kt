package app.ui

/** A one-off event a screen's own view model sends it besides navigation (the screen says what it does). */
abstract class ScreenEvent : ClassesContinuation()
