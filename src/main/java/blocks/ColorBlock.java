/*
 * Mod block carrying a red flag fixed once in its constructor.
 */
package blocks;

import app.ModBlock;

public class ColorBlock extends ModBlock {
    private final boolean red;

    public ColorBlock(boolean red) {
        this.red = red;
    }
}
