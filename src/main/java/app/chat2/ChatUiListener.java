/*
 * Empty listener interface; it declares no callbacks for implementers.
 */
package app.chat2;

public interface ChatUiListener {
}
