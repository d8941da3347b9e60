package datasource

/** A source of the languages the app can be shown in. */
interface LanguagesSource
