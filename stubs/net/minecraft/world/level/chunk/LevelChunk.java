// Stand-in for Minecraft's chunk: how long players have spent in it.
package net.minecraft.world.level.chunk;

public class LevelChunk {
    public long inhabitedTime;

    public long getInhabitedTime() {
        return inhabitedTime;
    }
}
