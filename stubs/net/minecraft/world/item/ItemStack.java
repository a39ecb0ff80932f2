// Stand-in of the host game.
package net.minecraft.world.item;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.component.DataComponentType;

/**
 * Holds no count, unlike the game's stack, so only a null item makes it empty.
 */
public final class ItemStack {
    public static final ItemStack EMPTY = new ItemStack(null);

    private final Item item;
    private final Map<DataComponentType<?>, Object> components = new HashMap<>();

    public ItemStack(Item item) { this.item = item; }

    public boolean isEmpty() { return item == null; }
    public boolean is(Item other) { return item == other; }

    /** The stack's own component, else the item's default. */
    @SuppressWarnings("unchecked")
    public <T> T get(DataComponentType<? extends T> type) {
        Object value = components.get(type);
        return (T) (value != null || item == null ? value : item.components.get(type));
    }

    public <T> void set(DataComponentType<? super T> type, T value) { components.put(type, value); }
}
