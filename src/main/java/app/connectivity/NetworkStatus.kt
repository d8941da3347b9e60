package app.connectivity

/** Something that knows whether the device is online. */
interface NetworkStatus
