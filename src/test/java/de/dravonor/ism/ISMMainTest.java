/*
 * @BeforeClass writes a config file into the working folder and runs the client's Main once with
 * ISMMain. All three tests then inspect the state that one start leaves: models and tabs, loaded
 * and rewritten settings, and the unregistered notice. The tests share that state, and the notice
 * test disposes every frame and resets UpdateChecker's init flag.
 */
package de.dravonor.ism;

import static org.junit.Assert.*;

import java.awt.Frame;
import java.io.File;
import java.util.Map;

import javax.swing.UIManager;

import org.junit.BeforeClass;
import org.junit.Test;

import app.UpdateChecker;
import app.UpdateCheckerTest;
import core.Framework;
import files.FileUtil;
import gui.GuiConstants;
import lang.Language;
import net.minecraft.client.Minecraft;
import net.minecraft.client.main.Main;
import net.minecraft.client.renderer.block.model.ModelResourceLocation;
import net.minecraft.item.Item;
import net.minecraftforge.fml.common.FMLCommonHandler;
import net.minecraftforge.fml.common.gameevent.PlayerEvent;

/** Starts the mod on the stand-in client, in target/run as the game folder. */
public class ISMMainTest {

    @BeforeClass
    public static void startGame() throws Exception {
        // German is meant to survive load, while Purple and "many" are meant to be replaced by
        // defaults, as startupKeepsFittingSettingsAndWritesThemAll checks.
        FileUtil.write(new File("config/ism/config.json"),
                "{\"lang\": \"German\", \"ColorScheme\": \"Purple\", \"resQuan\": \"many\"}", true);
        // Runs ISMMain's pre-init, init and post-init handlers and then one login event, before
        // any test starts.
        Main.main(ISMMain.class.getName());
    }

    @Test
    public void loadNamesItemsAndBlocksAndRegistersTheirModels() {
        final Map<Item, ModelResourceLocation> models = Minecraft.func_71410_x().func_175599_af().func_175037_a().models;
        // Exactly ten models, each named after its item's registry name plus #inventory.
        assertEquals(10, models.size());
        models.forEach((item, model) -> assertEquals(item.registryName + "#inventory", model.toString()));
        // The tab's icon stack holds explorerItem, and both blocks and every item in ISMMain.items
        // share one tab.
        assertSame(ISMMain.explorerItem, ISMMain.greenBlock.tab.func_78016_d().item);
        assertSame(ISMMain.greenBlock.tab, ISMMain.redBlock.tab);
        for (Item item : ISMMain.items) {
            assertSame(ISMMain.greenBlock.tab, item.tab);
        }
    }

    @Test
    public void startupKeepsFittingSettingsAndWritesThemAll() {
        assertEquals("ISM Bauwerke", Framework.getLabel());
        // DARK as panel background shows that ColorSchemeListener received DarkVader.
        assertEquals(GuiConstants.DARK, UIManager.get("Panel.background"));
        final String config = FileUtil.read(new File("config/ism/config.json"));
        // sortByDate was not in the written file, so its presence shows that save writes every
        // default. The text format follows JsonMap's ": ".
        for (String line : new String[] {"\"lang\": \"German\"", "\"ColorScheme\": \"DarkVader\"", "\"resQuan\": 25",
                "\"sortByDate\": true"}) {
            assertTrue(config, config.contains(line));
        }
        assertTrue(new File("config/ism/data").isDirectory());
    }

    @Test
    public void unregisteredRunShowsNoticeAgainOnWorldJoin() throws Exception {
        // The translated download label plus the space that shownButtons adds after each text.
        final String notice = Language.get("download") + " ";
        // Polls up to 100 times, 100 ms apart, because the notice appears through invokeLater
        // after startup.
        for (int i = 0; i < 100 && UpdateCheckerTest.shownButtons().isEmpty(); i++) {
            Thread.sleep(100);
        }
        assertEquals(notice, UpdateCheckerTest.shownButtons());
        // An unregistered run must leave no ims.rg in the game folder.
        assertFalse(new File("ims.rg").exists());
        for (Frame frame : Frame.getFrames()) {
            frame.dispose();
        }
        // With the flag reset and every frame disposed, one more login event must bring the notice
        // back.
        UpdateChecker.setInitDone(false);
        FMLCommonHandler.instance().bus().post(new PlayerEvent.PlayerLoggedInEvent());
        assertEquals(notice, UpdateCheckerTest.shownButtons());
    }
}
