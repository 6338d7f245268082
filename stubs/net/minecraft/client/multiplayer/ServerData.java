// Stand-in for Minecraft's entry of a multiplayer server.
package net.minecraft.client.multiplayer;

import net.minecraft.network.chat.Component;

public class ServerData {
    public String ip;
    public Component motd;
    public Component version;
    public int protocol;

    public ServerData(String ip, Component motd, Component version, int protocol) {
        this.ip = ip;
        this.motd = motd;
        this.version = version;
        this.protocol = protocol;
    }
}
