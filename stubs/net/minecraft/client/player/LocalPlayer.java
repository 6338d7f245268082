// Stand-in for Minecraft's own player on the client; its values are plain fields.
package net.minecraft.client.player;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.core.BlockPos;
import net.minecraft.world.item.ItemStack;

public class LocalPlayer {
    public ClientLevel level;
    public float health = 20;
    public ItemStack mainHand = ItemStack.EMPTY;
    public BlockPos position = new BlockPos(0, 64, 0);

    public LocalPlayer(ClientLevel level) {
        this.level = level;
    }

    public ClientLevel level() {
        return level;
    }

    public float getHealth() {
        return health;
    }

    public ItemStack getMainHandItem() {
        return mainHand;
    }

    public BlockPos blockPosition() {
        return position;
    }
}
