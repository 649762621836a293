/*
 * Base block type whose constructor always hands Material.field_151576_e to Block.
 */
package app;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;

public class ModBlock extends Block {

    public ModBlock() {
        super(Material.field_151576_e);
    }
}
