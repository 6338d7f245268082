// Stand-in for Minecraft's environment attributes: only the moon phase, from the level's game time.
package net.minecraft.world.attribute;

import java.util.function.Function;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;

public class EnvironmentAttributes {
    public static final Function<Level, MoonPhase> MOON_PHASE = level -> new MoonPhase((int) (level.getGameTime() / 24000 % 8));

    private final Level level;

    public EnvironmentAttributes(Level level) {
        this.level = level;
    }

    public <V> V getValue(Function<Level, V> attribute, BlockPos pos) {
        return attribute.apply(level);
    }

    public record MoonPhase(int index) {
    }
}
