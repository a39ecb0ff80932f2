// Stand-in of the host game.
package net.minecraft.nbt;

import java.util.HashMap;
import java.util.Map;

public class CompoundTag {
    private final Map<String, Object> tags = new HashMap<>();

    public boolean contains(String key) { return tags.containsKey(key); }
    public void remove(String key) { tags.remove(key); }
    public void putInt(String key, int value) { tags.put(key, value); }
    public int getInt(String key) { return tags.get(key) instanceof Integer i ? i : 0; }
}
