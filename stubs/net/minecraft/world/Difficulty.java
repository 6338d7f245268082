// Stand-in for Minecraft's difficulty levels.
package net.minecraft.world;

import net.minecraft.network.chat.Component;

public enum Difficulty {
    PEACEFUL("Peaceful"), EASY("Easy"), NORMAL("Normal"), HARD("Hard");

    private final String displayName;

    Difficulty(String displayName) {
        this.displayName = displayName;
    }

    /**
     * Literal English text; Minecraft returns translatable text.
     */
    public Component getDisplayName() {
        return Component.literal(displayName);
    }
}
