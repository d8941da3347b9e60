/*
 * Single callback through which a MessagesThreadFragment is injected into the implementer.
 */
package app.chat2;

import com.branelor.chat.ui.MessagesThreadFragment;

public interface ChatStateObserver {
    void injectMessagesThreadFragment(MessagesThreadFragment fragment);
}
