// Stand-in for Bukkit's ItemStack.
package org.bukkit.inventory;

public class ItemStack {
    public String type;
    public int amount;

    public ItemStack() {
    }

    public ItemStack(String type, int amount) {
        this.type = type;
        this.amount = amount;
    }

    @Override
    public String toString() {
        // Gives BREAD x16, not Bukkit's ItemStack{BREAD x 16}.
        return type + " x" + amount;
    }
}
