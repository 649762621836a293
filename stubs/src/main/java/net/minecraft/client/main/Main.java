// Stand-in for the game client: loads the named mod classes as the mod loader does.
package net.minecraft.client.main;

import java.lang.reflect.Field;

import net.minecraftforge.fml.common.FMLCommonHandler;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPostInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.eventhandler.EventBus;
import net.minecraftforge.fml.common.gameevent.PlayerEvent;
import net.minecraftforge.fml.relauncher.Side;

public class Main {
    /**
     * Unlike the game's Main, which starts the client from command-line options, this treats its
     * arguments as mod class names.
     */
    public static void main(String... modClasses) throws ReflectiveOperationException {
        for (String name : modClasses) {
            final Class<?> type = Class.forName(name);
            final Object mod = type.newInstance();
            for (Field field : type.getFields()) {
                if (field.isAnnotationPresent(Mod.Instance.class)) {
                    field.set(null, mod);
                }
            }
            EventBus.call(mod, Mod.EventHandler.class, new FMLPreInitializationEvent());
            EventBus.call(mod, Mod.EventHandler.class, new FMLInitializationEvent(Side.CLIENT));
            EventBus.call(mod, Mod.EventHandler.class, new FMLPostInitializationEvent());
        }
        FMLCommonHandler.instance().bus().post(new PlayerEvent.PlayerLoggedInEvent());
    }
}
