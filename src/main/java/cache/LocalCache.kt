package cache

/** ActionHandler kind 23's dependency; the handler holds it and calls nothing on it. */
class LocalCache
