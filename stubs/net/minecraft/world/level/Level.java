// Stand-in for Minecraft's world; its values are plain fields.
package net.minecraft.world.level;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.Difficulty;
import net.minecraft.world.attribute.EnvironmentAttributes;
import net.minecraft.world.level.chunk.LevelChunk;

public class Level {
    public static final ResourceKey<Level> OVERWORLD = new ResourceKey<>("minecraft:overworld");
    public static final ResourceKey<Level> NETHER = new ResourceKey<>("minecraft:the_nether");
    public static final ResourceKey<Level> END = new ResourceKey<>("minecraft:the_end");

    public ResourceKey<Level> dimension;
    public Difficulty difficulty;
    public long gameTime;
    private final Map<Long, LevelChunk> chunks = new HashMap<>();

    public Level(ResourceKey<Level> dimension, Difficulty difficulty) {
        this.dimension = dimension;
        this.difficulty = difficulty;
    }

    public ResourceKey<Level> dimension() {
        return dimension;
    }

    public Difficulty getDifficulty() {
        return difficulty;
    }

    public long getGameTime() {
        return gameTime;
    }

    public LevelChunk getChunk(BlockPos pos) {
        return chunks.computeIfAbsent(((long) (pos.x() >> 4) << 32) | ((pos.z() >> 4) & 0xFFFFFFFFL), key -> new LevelChunk());
    }

    public EnvironmentAttributes environmentAttributes() {
        return new EnvironmentAttributes(this);
    }
}
