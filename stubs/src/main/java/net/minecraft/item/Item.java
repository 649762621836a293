// Stand-in for the game.
package net.minecraft.item;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.block.Block;
import net.minecraft.creativetab.CreativeTabs;

public class Item {
    private static final Map<Block, Item> BLOCK_ITEMS = new HashMap<>();

    public CreativeTabs tab;
    public String unlocalizedName;
    public String registryName;

    public void func_77637_a(CreativeTabs tab) {
        this.tab = tab;
    }

    public void func_77655_b(String name) {
        unlocalizedName = name;
    }

    public void setRegistryName(String name) {
        registryName = name;
    }

    /**
     * Creates a cached Item named like the block; the game only returns registered ones.
     */
    public static Item func_150898_a(Block block) {
        return BLOCK_ITEMS.computeIfAbsent(block, key -> {
            final Item item = new Item();
            item.unlocalizedName = key.unlocalizedName;
            item.registryName = key.registryName;
            return item;
        });
    }
}
