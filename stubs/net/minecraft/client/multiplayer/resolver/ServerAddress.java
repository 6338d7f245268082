// Stand-in for Minecraft's server address parser: host or host:port.
package net.minecraft.client.multiplayer.resolver;

public class ServerAddress {
    private final String host;
    private final int port;

    private ServerAddress(String host, int port) {
        this.host = host;
        this.port = port;
    }

    public static ServerAddress parseString(String raw) {
        int colon = raw.lastIndexOf(':');
        if (colon < 0) return new ServerAddress(raw, 25565);
        // A bad port throws NumberFormatException here; Minecraft returns ServerAddress.INVALID.
        return new ServerAddress(raw.substring(0, colon), Integer.parseInt(raw.substring(colon + 1)));
    }

    public int getPort() {
        return port;
    }
}
