// Stand-in for Minecraft's item stack: a name, or nothing.
package net.minecraft.world.item;

import net.minecraft.network.chat.Component;

public class ItemStack {
    public static final ItemStack EMPTY = new ItemStack("Air");

    private final String name;

    public ItemStack(String name) {
        this.name = name;
    }

    /**
     * Only EMPTY is empty here, not other air stacks.
     */
    public boolean isEmpty() {
        return this == EMPTY;
    }

    public Component getHoverName() {
        return Component.literal(name);
    }
}
