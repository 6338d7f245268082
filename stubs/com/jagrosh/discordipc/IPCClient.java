// Replacement for the Discord IPC library's client: Discord's local IPC protocol over a Unix domain socket.
package com.jagrosh.discordipc;

import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.jagrosh.discordipc.entities.Packet;
import com.jagrosh.discordipc.entities.RichPresence;
import com.jagrosh.discordipc.exceptions.NoDiscordClientException;

import java.io.IOException;
import java.net.UnixDomainSocketAddress;
import java.nio.channels.SocketChannel;
import java.nio.file.Path;
import java.util.UUID;

public class IPCClient {
    private final long clientId;
    private IPCListener listener;
    private SocketChannel channel;
    private volatile boolean closing;

    public IPCClient(long clientId) {
        this.clientId = clientId;
    }

    public void setListener(IPCListener listener) {
        this.listener = listener;
    }

    /**
     * The folder that Discord keeps its sockets in: the first of these variables that is set.
     */
    public static Path socketDir() {
        for (String name : new String[] {"XDG_RUNTIME_DIR", "TMPDIR", "TMP", "TEMP"}) {
            String dir = System.getenv(name);
            if (dir != null) return Path.of(dir);
        }
        return Path.of("/tmp");
    }

    public void connect() throws NoDiscordClientException {
        for (int i = 0; i < 10 && channel == null; i++) {
            try {
                channel = SocketChannel.open(UnixDomainSocketAddress.of(socketDir().resolve("discord-ipc-" + i)));
            } catch (IOException e) {
                // Nothing listens there; try the next socket.
            }
        }
        if (channel == null) throw new NoDiscordClientException();

        JsonObject handshake = new JsonObject();
        handshake.addProperty("v", 1);
        handshake.addProperty("client_id", Long.toString(clientId));
        send(new Packet(Packet.HANDSHAKE, handshake));

        Thread reader = new Thread(this::read, "discord-ipc-reader");
        reader.setDaemon(true);
        reader.start();
    }

    private void read() {
        try {
            while (true) {
                Packet packet = Packet.read(channel);
                listener.onPacketReceived(this, packet);
                if (packet.getOp() == Packet.PING) {
                    send(new Packet(Packet.PONG, packet.getJson()));
                } else if (packet.getOp() == Packet.CLOSE) {
                    listener.onClose(this, packet.getJson());
                } else if (packet.getOp() == Packet.FRAME && new JsonPrimitive("READY").equals(packet.getJson().get("evt"))) {
                    listener.onReady(this);
                }
            }
        } catch (IOException | RuntimeException e) {
            // A connection this client closed itself is not reported as lost.
            if (!closing) listener.onDisconnect(this, e);
        }
    }

    private synchronized void send(Packet packet) {
        try {
            packet.write(channel);
            listener.onPacketSent(this, packet);
        } catch (IOException e) {
            if (!closing) listener.onDisconnect(this, e);
        }
    }

    /**
     * The library's sendRichPresence throws IllegalStateException when the client is not connected
     * and sends a null activity for a null presence; this stub does neither.
     */
    public void sendRichPresence(RichPresence presence) {
        JsonObject args = new JsonObject();
        args.addProperty("pid", ProcessHandle.current().pid());
        args.add("activity", presence.toJson());
        JsonObject command = new JsonObject();
        command.addProperty("cmd", "SET_ACTIVITY");
        command.add("args", args);
        command.addProperty("nonce", UUID.randomUUID().toString());
        send(new Packet(Packet.FRAME, command));
    }

    public void close() {
        closing = true;
        send(new Packet(Packet.CLOSE, new JsonObject()));
        try {
            channel.close();
        } catch (IOException e) {
            // The connection is gone either way.
        }
    }
}
