/*
 * Handles every player login event by calling UpdateChecker.isInitDone; the handler keeps no
 * state.
 */
package app;

import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.PlayerEvent;

public class ForgeEventHandler {

    @SubscribeEvent
    public void onPlayerLoggedIn(PlayerEvent.PlayerLoggedInEvent event) {
        UpdateChecker.isInitDone();
    }
}
