/*
 * Creative tab that takes its label from the caller and shows ISMMain.explorerItem as its icon.
 */
package de.dravonor.ism;

import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.item.ItemStack;

public class ModCreativeTab extends CreativeTabs {

    public ModCreativeTab(String label) {
        super(label);
    }

    /**
     * Builds a new stack on each call.
     */
    @Override
    public ItemStack func_78016_d() {
        return new ItemStack(ISMMain.explorerItem);
    }
}
