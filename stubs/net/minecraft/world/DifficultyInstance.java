// Stand-in for Minecraft's local difficulty; it keeps the difficulty it was given.
package net.minecraft.world;

public class DifficultyInstance {
    private final Difficulty difficulty;

    public DifficultyInstance(Difficulty difficulty, long levelTime, long chunkInhabitedTime, float moonBrightness) {
        this.difficulty = difficulty;
    }

    public Difficulty getDifficulty() {
        return difficulty;
    }
}
