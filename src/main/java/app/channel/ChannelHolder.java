package app.channel;

import channels.Channel;

public interface ChannelHolder {
   Channel getChannel();

   void setChannel(Channel channel);
}
