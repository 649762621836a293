/*
 * Forge entry point for a client-only mod. Parallel static arrays pair each block and item with a
 * name by index: preInit uses those pairs to set unlocalized and registry names, and init uses the
 * same pairs to register inventory models on the client. preInit first marks Bootstrap ready,
 * launches the rest of the program and loads resources, and only then registers the objects.
 */
package de.dravonor.ism;

import app.Bootstrap;
import app.ForgeEventHandler;
import app.ModBlock;
import blocks.ColorBlock;
import resources.ResourceLoader;

import net.minecraft.block.Block;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.ItemModelMesher;
import net.minecraft.client.renderer.block.model.ModelResourceLocation;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.item.Item;
import net.minecraftforge.client.model.ModelLoader;
import net.minecraftforge.fml.common.FMLCommonHandler;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPostInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.relauncher.Side;

/**
 * The annotation marks the mod client-only and accepts only the Minecraft version string given in
 * ACCEPTED_MC_VERSION.
 */
@Mod(modid = ISMMain.MOD_ID, name = ISMMain.MOD_NAME, version = ISMMain.VERSION_FULL, acceptedMinecraftVersions = ISMMain.ACCEPTED_MC_VERSION, clientSideOnly = true)
public class ISMMain {
    public static final String MOD_ID = "ism";
    public static final String MOD_NAME = "Instant Structures Mod (ISM)";
    public static final String ACCEPTED_MC_VERSION = "1.12";

    public static final String MC_VERSION = "1.12";
    public static final String VERSION = "2.5";
    /**
     * This evaluates to "2.5 MC-1.12", the same text that UpdateChecker matches against its
     * registry and remote lists.
     */
    public static final String VERSION_FULL = VERSION + " MC-" + MC_VERSION;

    /**
     * Blocks and items are created when the class loads, before any Forge event handler runs.
     */
    public static final Block areaBlock = new ModBlock();
    public static final ColorBlock redBlock = new ColorBlock(true);
    public static final ColorBlock greenBlock = new ColorBlock(false);
    private static final Block tempBlock = new ModBlock();

    public static final Item explorerItem = new ExplorerItem();
    private static final Item boundingBoxItem = new BoundingBoxItem();
    private static final Item placeItem = new PlaceItem();
    private static final Item reposItem = new ReposItem();
    private static final Item removeItem = new RemoveItem();
    private static final Item shapeItem = new ShapeItem();

    private static final CreativeTabs creativeTab = new ModCreativeTab(MOD_ID);

    /**
     * Index i here pairs with index i in blockTextures, so reordering one array needs the same
     * change in the other.
     */
    static final Block[] blocks = new Block[] {
            areaBlock, greenBlock, redBlock, tempBlock
    };
    /**
     * The loops run over items.length, so itemNames must have at least that many entries, in the
     * same order.
     */
    static final Item[] items = new Item[] {
            explorerItem, boundingBoxItem, placeItem, reposItem, removeItem, shapeItem
    };

    static final String[] blockTextures = new String[] {
            "area", "green", "red", "temp"
    };
    static final String[] itemNames = new String[] {
            "explorer", "bounding_box", "place", "repos", "remove", "shape", "test"
    };

    /**
     * Forge fills this field with the mod instance.
     */
    @Mod.Instance(MOD_ID)
    public static ISMMain sInstance;

    @Mod.EventHandler
    public void preInit(FMLPreInitializationEvent event) {
        Bootstrap.setReady(true);
        Launcher.launch((String[]) null);
        ResourceLoader.load();
        FMLCommonHandler.instance().bus().register(new ForgeEventHandler());
        // For example, index 1 gives greenBlock the unlocalized name block_green and the registry
        // name ism:block_green.
        for (int i = 0; i < blocks.length; i++) {
            registerBlock(blocks[i], blockTextures[i]);
        }
        for (int i = 0; i < items.length; i++) {
            registerItem(items[i], itemNames[i]);
        }
        // Of the blocks, only the two colour blocks are placed in the creative tab.
        greenBlock.func_149647_a(creativeTab);
        redBlock.func_149647_a(creativeTab);
    }

    @Mod.EventHandler
    public void init(FMLInitializationEvent event) {
        // only register models on the client side
        if (event.getSide() == Side.CLIENT) {
            // Gets the item model mesher from the running client.
            ItemModelMesher mesher = Minecraft.func_71410_x().func_175599_af().func_175037_a();
            for (int i = 0; i < items.length; i++) {
                registerItemModel(mesher, items[i], itemNames[i], "item_");
            }
            for (int i = 0; i < blocks.length; i++) {
                // Blocks get their models through their item form, using the same block_ names
                // that registerBlock gave them.
                registerItemModel(mesher, Item.func_150898_a(blocks[i]), blockTextures[i], "block_");
            }
        }
    }

    @Mod.EventHandler
    public void postInit(FMLPostInitializationEvent event) {
    }

    public static void registerBlock(Block block, String name) {
        // The block_ prefix matches the model name that init builds, and blocks are not placed in
        // a creative tab here.
        block.func_149663_c("block_" + name);
        block.setRegistryName(MOD_ID + ":block_" + name);
    }

    public static void registerItem(Item item, String name) {
        // Every item goes into the mod's tab, unlike the blocks.
        item.func_77637_a(creativeTab);
        item.func_77655_b("item_" + name);
        item.setRegistryName(MOD_ID + ":item_" + name);
    }

    private static void registerItemModel(ItemModelMesher mesher, Item item, String name, String prefix) {
        // For example, prefix item_ and name place give ism:item_place with the inventory variant.
        final ModelResourceLocation model = new ModelResourceLocation(MOD_ID + ":" + prefix + name, "inventory");
        ModelLoader.registerItemVariants(item, model);
        // Only metadata 0 is mapped to the model.
        mesher.func_178086_a(item, 0, model);
    }
}
