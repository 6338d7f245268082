// Stand-in for Minecraft's command registry access; the mod only hands it on.
package net.minecraft.commands;

public interface CommandBuildContext {
}
