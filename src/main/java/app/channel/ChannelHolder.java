/*
 * Declares a getter and setter pair for a coroutine Channel kept by the implementor.
 */
package app.channel;

import kotlinx.coroutines.channels.Channel;

public interface ChannelHolder {
   Channel getChannel();

   void setChannel(Channel channel);
}
