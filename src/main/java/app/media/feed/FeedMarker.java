/*
 * Empty interface with no members, usable only as a type to implement or check against.
 */
package app.media.feed;

public interface FeedMarker {
}
