// Stand-in for the game.
package net.minecraft.block;

import net.minecraft.block.material.Material;
import net.minecraft.creativetab.CreativeTabs;

public class Block {
    public CreativeTabs tab;
    public String unlocalizedName;
    public String registryName;

    /**
     * Ignores material, which the game's Block stores.
     */
    public Block(Material material) {
    }

    public void func_149647_a(CreativeTabs tab) {
        this.tab = tab;
    }

    public void func_149663_c(String name) {
        unlocalizedName = name;
    }

    public void setRegistryName(String name) {
        registryName = name;
    }
}
