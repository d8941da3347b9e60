/*
 * Seven shared instances stand for chat event states. There are no fields and no equals override,
 * so they differ only by identity: idleState == loadingState is false.
 */
package app.chat2;

public final class ChatEventState extends ChatEvent {
    public static final ChatEventState idleState = new ChatEventState();
    public static final ChatEventState loadingState = new ChatEventState();
    public static final ChatEventState sentState = new ChatEventState();
    public static final ChatEventState failedState = new ChatEventState();
    public static final ChatEventState retryState = new ChatEventState();
    public static final ChatEventState cancelledState = new ChatEventState();
    public static final ChatEventState doneState = new ChatEventState();
}
