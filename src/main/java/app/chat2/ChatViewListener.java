/*
 * Declares no methods; a class implementing it gains only the type.
 */
package app.chat2;

public interface ChatViewListener {
}
