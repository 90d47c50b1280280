// Stand-in for Bukkit's PlayerInventory: 41 slots; what doesn't fit isn't added.
package org.bukkit.inventory;

import java.util.*;

public class PlayerInventory {
    private final ItemStack[] contents = new ItemStack[41];

    public ItemStack[] getContents() {
        return contents.clone();
    }

    public void addItem(ItemStack... items) {
        for (ItemStack item : items) {
            // Unlike Bukkit, items never merge into matching stacks.
            int slot = Arrays.asList(contents).indexOf(null);
            if (slot >= 0) {
                contents[slot] = Objects.requireNonNull(item);
            }
        }
    }
}
