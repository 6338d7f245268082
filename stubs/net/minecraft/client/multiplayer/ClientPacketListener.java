// Stand-in for Minecraft's connection handler; the mod only receives it.
package net.minecraft.client.multiplayer;

public class ClientPacketListener {
}
