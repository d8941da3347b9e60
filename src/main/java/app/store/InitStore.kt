package app.store

/** Where Firebase messaging's auto-init setting is kept (the controller's second role holds it). */
class InitStore
