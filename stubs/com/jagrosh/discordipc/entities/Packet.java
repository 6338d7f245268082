// Replacement for the Discord IPC library's frame: little-endian opcode and length, then UTF-8 JSON.
package com.jagrosh.discordipc.entities;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.EOFException;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.channels.ByteChannel;
import java.nio.charset.StandardCharsets;

public class Packet {
    /**
     * The library names these opcodes in an OpCode enum; this stub uses int constants with the
     * same numbers.
     */
    public static final int HANDSHAKE = 0, FRAME = 1, CLOSE = 2, PING = 3, PONG = 4;

    private final int op;
    private final JsonObject json;

    public Packet(int op, JsonObject json) {
        this.op = op;
        this.json = json;
    }

    public int getOp() {
        return op;
    }

    public JsonObject getJson() {
        return json;
    }

    public void write(ByteChannel channel) throws IOException {
        byte[] payload = json.toString().getBytes(StandardCharsets.UTF_8);
        ByteBuffer frame = ByteBuffer.allocate(8 + payload.length).order(ByteOrder.LITTLE_ENDIAN)
                .putInt(op).putInt(payload.length).put(payload).flip();
        while (frame.hasRemaining()) channel.write(frame);
    }

    public static Packet read(ByteChannel channel) throws IOException {
        ByteBuffer header = fill(channel, 8);
        int op = header.getInt();
        byte[] payload = fill(channel, header.getInt()).array();
        return new Packet(op, JsonParser.parseString(new String(payload, StandardCharsets.UTF_8)).getAsJsonObject());
    }

    private static ByteBuffer fill(ByteChannel channel, int size) throws IOException {
        ByteBuffer buffer = ByteBuffer.allocate(size).order(ByteOrder.LITTLE_ENDIAN);
        while (buffer.hasRemaining()) {
            if (channel.read(buffer) < 0) throw new EOFException("IPC connection ended");
        }
        return buffer.flip();
    }
}
