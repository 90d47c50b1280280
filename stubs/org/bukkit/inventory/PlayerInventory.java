// Stand-in for Bukkit's PlayerInventory: 41 slots; items handed out as copies.
package org.bukkit.inventory;

import java.util.Arrays;

public class PlayerInventory {
    private ItemStack[] contents = new ItemStack[41];

    public ItemStack[] getContents() {
        return Arrays.stream(contents).map(item -> item == null ? null : new ItemStack(item.type, item.amount)).toArray(ItemStack[]::new);
    }

    public void setContents(ItemStack[] items) {
        contents = items.clone();
    }

    public void addItem(ItemStack item) {
        contents[Arrays.asList(contents).indexOf(null)] = item;
    }
}
