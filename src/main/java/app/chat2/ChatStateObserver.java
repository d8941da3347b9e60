package app.chat2;

public interface ChatStateObserver {
}
