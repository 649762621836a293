// Stand-in for the mod loader.
package net.minecraftforge.fml.common.gameevent;

public class PlayerEvent {
    /** A player joins a world. */
    public static class PlayerLoggedInEvent extends PlayerEvent {
    }
}
