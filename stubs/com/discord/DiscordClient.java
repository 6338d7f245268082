// Stand-in for the Discord desktop client: serves discord-ipc-0 and prints each presence it is sent.
package com.discord;

import com.google.gson.JsonObject;
import com.jagrosh.discordipc.IPCClient;
import com.jagrosh.discordipc.entities.Packet;

import java.io.Closeable;
import java.io.IOException;
import java.net.StandardProtocolFamily;
import java.net.UnixDomainSocketAddress;
import java.nio.channels.ServerSocketChannel;
import java.nio.channels.SocketChannel;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.function.Consumer;

public class DiscordClient implements Closeable {
    private final Path socket = IPCClient.socketDir().resolve("discord-ipc-0");
    private final ServerSocketChannel server = ServerSocketChannel.open(StandardProtocolFamily.UNIX);
    private final Consumer<String> out;

    public DiscordClient(Consumer<String> out) throws IOException {
        this.out = out;
        // A socket file left by an earlier run would block the bind.
        Files.deleteIfExists(socket);
        server.bind(UnixDomainSocketAddress.of(socket));
        daemon(this::accept);
    }

    public static void main(String[] args) throws Exception {
        DiscordClient discord = new DiscordClient(System.out::println);
        System.out.println("Discord stand-in listening on " + discord.socket);
        Thread.currentThread().join();
    }

    private static void daemon(Runnable task) {
        Thread thread = new Thread(task, "discord-stand-in");
        thread.setDaemon(true);
        thread.start();
    }

    private void accept() {
        try {
            while (true) {
                SocketChannel connection = server.accept();
                daemon(() -> serve(connection));
            }
        } catch (IOException e) {
            // The stand-in was closed.
        }
    }

    private void serve(SocketChannel connection) {
        try (connection) {
            while (true) {
                Packet packet = Packet.read(connection);
                JsonObject json = packet.getJson();
                JsonObject reply = new JsonObject();
                if (packet.getOp() == Packet.CLOSE) {
                    out.accept("closed by the client");
                    return;
                } else if (packet.getOp() == Packet.PING) {
                    new Packet(Packet.PONG, json).write(connection);
                    continue;
                } else if (packet.getOp() == Packet.HANDSHAKE) {
                    reply.addProperty("cmd", "DISPATCH");
                    reply.addProperty("evt", "READY");
                    // Discord's READY event carries data such as the protocol version, config and
                    // user; this stub sends an empty data object.
                    reply.add("data", new JsonObject());
                } else {
                    // Every frame other than handshake, ping or close is read as SET_ACTIVITY
                    // here, while Discord answers many other commands.
                    JsonObject activity = json.getAsJsonObject("args").getAsJsonObject("activity");
                    reply.add("cmd", json.get("cmd"));
                    reply.add("data", activity);
                    reply.add("nonce", json.get("nonce"));
                    // Answered before it is printed, so a client that closes on seeing it finds no reply pending.
                    new Packet(Packet.FRAME, reply).write(connection);
                    out.accept(activity.get("details").getAsString() + " | " + activity.get("state").getAsString());
                    continue;
                }
                new Packet(Packet.FRAME, reply).write(connection);
            }
        } catch (IOException e) {
            // The client went away.
        }
    }

    @Override
    public void close() throws IOException {
        server.close();
        Files.deleteIfExists(socket);
    }
}
