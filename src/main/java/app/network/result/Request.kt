package app.network.result

/**
 * A request sent to a network operation's channel.
 */
interface Request
