/*
 * A plain subclass of Item with no members of its own.
 */
package de.dravonor.ism;

import net.minecraft.item.Item;

public class ShapeItem extends Item {
}
