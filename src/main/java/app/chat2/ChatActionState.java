/*
 * Empty abstract base for action states such as FetchMessagesState.
 */
package app.chat2;

public abstract class ChatActionState {
}
