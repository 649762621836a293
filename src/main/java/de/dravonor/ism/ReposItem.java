/*
 * Adds nothing to the game's Item; it only gives this item its own class.
 */
package de.dravonor.ism;

import net.minecraft.item.Item;

public class ReposItem extends Item {
}
