/*
 * Loads the mod's settings from a TOML file in the config directory, writes them back with a
 * comment per key, and keeps the result in one static instance that get() returns. A load builds a
 * fresh instance from the defaults, overlays each value found in the file, resolves the banned
 * block ids against the block registry, and only then swaps it in. If any of that fails, a default
 * instance is swapped in instead. Once a tier sync packet has arrived, a client joined to a remote
 * server skips loading, and the depth and width per tier from that packet go into a client display
 * map.
 */
package io.github.ixtevio.prospector.impl;

import static io.github.ixtevio.prospector.Constants.MOD_ID;
import static io.github.ixtevio.prospector.Constants.MOD_NAME;
import static io.github.ixtevio.prospector.Prospector.LOG;
import static io.github.ixtevio.prospector.impl.ProspectorDefaults.*;

import io.github.ixtevio.prospector.ProspectorClient;
import io.github.ixtevio.prospector.impl.network.packet.HammerTierSyncS2CPacket;
import io.github.ixtevio.prospector.impl.util.HammerTier;
import io.github.ixtevio.prospector.shadow.nightconfig.core.Config;
import io.github.ixtevio.prospector.shadow.nightconfig.core.file.CommentedFileConfig;

import it.unimi.dsi.fastutil.ints.IntIntMutablePair;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import net.minecraft.client.Minecraft;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.world.level.block.Block;

public class ProspectorConfig {

    /**
     * Affects only the log wording: the first load prints loading and every later one prints
     * re-loading.
     */
    private static boolean loadedBefore = false;

    /**
     * load builds a new object each time rather than editing this one, so a reference taken from
     * get() before a reload keeps the old values.
     */
    private static ProspectorConfig INSTANCE = new ProspectorConfig();

    /**
     * Set when a tier sync packet is handled and cleared when the local player unloads; while it
     * is set, load returns early on a client that is not hosting the server.
     */
    private static boolean SYNCED_TO_REMOTE = false;

    public Boolean enableNail = ENABLE_NAIL;
    public Boolean highlightBlocks = HIGHLIGHT_BLOCKS;
    public Integer hammerCooldown = HAMMER_COOLDOWN;
    /**
     * Each instance gets its own mutable pair copied from the default, so load can set depth
     * (left) and width (right) without touching the default constant.
     */
    public IntIntMutablePair woodDepthWidth = IntIntMutablePair.of(WOOD_DEPTH_WIDTH.leftInt(), WOOD_DEPTH_WIDTH.rightInt());
    public IntIntMutablePair stoneDepthWidth = IntIntMutablePair.of(STONE_DEPTH_WIDTH.leftInt(), STONE_DEPTH_WIDTH.rightInt());
    public IntIntMutablePair goldDepthWidth = IntIntMutablePair.of(GOLD_DEPTH_WIDTH.leftInt(), GOLD_DEPTH_WIDTH.rightInt());
    public IntIntMutablePair copperDepthWidth = IntIntMutablePair.of(COPPER_DEPTH_WIDTH.leftInt(), COPPER_DEPTH_WIDTH.rightInt());
    public IntIntMutablePair ironDepthWidth = IntIntMutablePair.of(IRON_DEPTH_WIDTH.leftInt(), IRON_DEPTH_WIDTH.rightInt());
    public IntIntMutablePair diamondDepthWidth = IntIntMutablePair.of(DIAMOND_DEPTH_WIDTH.leftInt(), DIAMOND_DEPTH_WIDTH.rightInt());
    public IntIntMutablePair netheriteDepthWidth = IntIntMutablePair.of(NETHERITE_DEPTH_WIDTH.leftInt(), NETHERITE_DEPTH_WIDTH.rightInt());
    public Boolean useDurability = USE_DURABILITY;
    public Integer woodDurability = WOOD_DURABILITY;
    public Integer stoneDurability = STONE_DURABILITY;
    public Integer goldDurability = GOLD_DURABILITY;
    public Integer copperDurability = COPPER_DURABILITY;
    public Integer ironDurability = IRON_DURABILITY;
    public Integer diamondDurability = DIAMOND_DURABILITY;
    public Integer netheriteDurability = NETHERITE_DURABILITY;
    /**
     * The raw cannot_prospect entries, kept as written, including those that fail to resolve,
     * because this list is what load writes back.
     */
    public List<String> bannedBlockStrings = new ArrayList<>();
    /**
     * Only load fills this set, so a default instance bans nothing, and duplicate entries collapse
     * into one member.
     */
    public Set<Block> bannedBlocks = new LinkedHashSet<>();

    public static ProspectorConfig get() {
        return INSTANCE;
    }

    public static boolean synced() {
        return SYNCED_TO_REMOTE;
    }

    /**
     * Rebuilds the display map from the packet's two parallel lists, pairing name i with depth and
     * width i. For example, two names with two pairs give two map entries, while three names with
     * two pairs leave the map empty.
     */
    public void sync(HammerTierSyncS2CPacket packet) {

        // Cleared first so that tiers missing from this packet do not linger from an earlier
        // server.
        ProspectorClient.DISPLAY_DW_BY_TIER.clear();

        List<String> names = packet.tierNames();

        // A length mismatch leaves the map empty, but the synced flag below is still set.
        if (names.size() == packet.tierDepthsAndWidths().size()) {
            for (int i = 0; i < names.size(); i++) {
                // Names that this client cannot resolve to a tier come back null and are dropped.
                HammerTier tier = HammerTier.byName(names.get(i));
                if (tier != null) {
                    ProspectorClient.DISPLAY_DW_BY_TIER.put(tier, packet.tierDepthsAndWidths().get(i));
                }
            }
        }

        // From here on, load on a client that is not hosting the server stops early.
        SYNCED_TO_REMOTE = true;
    }

    public static void unsync() {
        SYNCED_TO_REMOTE = false;
    }

    /**
     * Reads the file under configDir, creating the directory and file as needed, and replaces the
     * shared instance; it runs at startup and again on each data reload.
     */
    public static void load(Path configDir) {

        // The class check loads without initializing, so on a server without client classes the
        // Minecraft call after && is never evaluated.
        if (isClassAvailable("net.minecraft.client.Minecraft") && Minecraft.getInstance() != null) {
            LOG.info("On Client: net.minecraft.client.Minecraft available.");
            // An integrated server still reads its file, while a client joined to another server
            // relies on the values that server sent.
            if (!Minecraft.getInstance().isLocalServer() && SYNCED_TO_REMOTE) {
                LOG.info("Stopped loading config early: not local server, and synced to remote server.");
                return;
            }
        } else {
            LOG.info("On Server: net.minecraft.client.Minecraft not available.");
        }

        LOG.info("Prospector config {}loading...", loadedBefore ? "re-" : "");

        // Set after the log line so that the very first call still sees false.
        loadedBefore = true;

        Path file = configDir.resolve(MOD_ID + "-server.toml");

        // If the directory cannot be created, the method returns with the current instance
        // unchanged, and before the ordering flag is touched, so nothing needs restoring.
        try {
            Files.createDirectories(configDir);
        } catch (Exception e) {
            LOG.info("Failed to create config directory, using defaults", e);
            return;
        }

        // The global ordering flag is saved, forced on while this file is handled, and restored at
        // the end.
        final boolean orderPreserved = Config.isInsertionOrderPreserved();

        if (!orderPreserved) {
            Config.setInsertionOrderPreserved(true);
        }

        try (CommentedFileConfig config = CommentedFileConfig.builder(file.toFile()).sync().concurrent().build()) {
            // On first run there is no file, so every getOrElse falls back to its default and save
            // below creates the file.
            if (Files.exists(file)) {
                config.load();
            }
            // A fresh instance starts from the defaults, so each fallback passed to getOrElse is
            // that field's default value.
            ProspectorConfig loaded = new ProspectorConfig();

            loaded.enableNail = config.getOrElse("enable_nail", loaded.enableNail);
            loaded.highlightBlocks = config.getOrElse("highlight_blocks", loaded.highlightBlocks);
            loaded.hammerCooldown = config.getOrElse("hammer_cooldown", loaded.hammerCooldown);
            // Depth goes in the pair's left and width in its right; a file with only wood_depth =
            // 5 changes the wood depth and keeps the default wood width.
            loaded.woodDepthWidth.left(config.getOrElse("wood_depth", loaded.woodDepthWidth.leftInt()));
            loaded.woodDepthWidth.right(config.getOrElse("wood_width", loaded.woodDepthWidth.rightInt()));
            loaded.stoneDepthWidth.left(config.getOrElse("stone_depth", loaded.stoneDepthWidth.leftInt()));
            loaded.stoneDepthWidth.right(config.getOrElse("stone_width", loaded.stoneDepthWidth.rightInt()));
            loaded.goldDepthWidth.left(config.getOrElse("gold_depth", loaded.goldDepthWidth.leftInt()));
            loaded.goldDepthWidth.right(config.getOrElse("gold_width", loaded.goldDepthWidth.rightInt()));
            loaded.copperDepthWidth.left(config.getOrElse("copper_depth",
                    loaded.copperDepthWidth.leftInt()));
            loaded.copperDepthWidth.right(config.getOrElse("copper_width",
                    loaded.copperDepthWidth.rightInt()));
            loaded.ironDepthWidth.left(config.getOrElse("iron_depth", loaded.ironDepthWidth.leftInt()));
            loaded.ironDepthWidth.right(config.getOrElse("iron_width", loaded.ironDepthWidth.rightInt()));
            loaded.diamondDepthWidth.left(config.getOrElse("diamond_depth", loaded.diamondDepthWidth.leftInt()));
            loaded.diamondDepthWidth.right(config.getOrElse("diamond_width",
                    loaded.diamondDepthWidth.rightInt()));
            loaded.netheriteDepthWidth.left(config.getOrElse("netherite_depth",
                    loaded.netheriteDepthWidth.leftInt()));
            loaded.netheriteDepthWidth.right(config.getOrElse("netherite_width",
                    loaded.netheriteDepthWidth.rightInt()));
            loaded.useDurability = config.getOrElse("use_durability", loaded.useDurability);
            // A missing key gives a new empty list, which leaves the block set empty.
            loaded.bannedBlockStrings = config.getOrElse("cannot_prospect", new ArrayList<>());
            if (!loaded.bannedBlockStrings.isEmpty()) {
                loaded.bannedBlockStrings.forEach(bannedBlockString -> {
                    // An entry that is not a valid identifier or not in the block registry is
                    // logged and skipped. The remaining entries still apply.
                    Identifier id = Identifier.tryParse(bannedBlockString);
                    boolean exists = id != null && BuiltInRegistries.BLOCK.containsKey(id);
                    if (!exists) {
                        LOG.info("Prospector failed to ban {}, does not exist in the block registry.", bannedBlockString);
                        LOG.info("The banned block must be a full identifier, in example: minecraft:deepslate_diamond_ore");
                        LOG.info("Did you mean {} ?", "minecraft:" + bannedBlockString);
                        return;
                    }
                    // Only ids found in the block registry reach this line, so getValue looks up a
                    // registered block.
                    loaded.bannedBlocks.add(BuiltInRegistries.BLOCK.getValue(id));
                });
            }
            loaded.woodDurability = config.getOrElse("wood_durability", loaded.woodDurability);
            loaded.stoneDurability = config.getOrElse("stone_durability", loaded.stoneDurability);
            loaded.goldDurability = config.getOrElse("gold_durability", loaded.goldDurability);
            loaded.copperDurability = config.getOrElse("copper_durability",
                    loaded.copperDurability);
            loaded.ironDurability = config.getOrElse("iron_durability", loaded.ironDurability);
            loaded.diamondDurability = config.getOrElse("diamond_durability",
                    loaded.diamondDurability);
            loaded.netheriteDurability = config.getOrElse("netherite_durability",
                    loaded.netheriteDurability);
            // Swapped in only after every value has been read; a failure above skips this line and
            // the catch installs defaults instead.
            INSTANCE = loaded;

            // Every key is written back with its comment, so keys missing from the file are added
            // with their current values.
            config.setComment("enable_nail", " Whether the Prospecting Nail is craftable and usable.");
            config.set("enable_nail", INSTANCE.enableNail);

            config.setComment("highlight_blocks", " Whether a packet should be sent to the player to highlight prospected blocks.");
            config.set("highlight_blocks", INSTANCE.highlightBlocks);

            config.setComment("hammer_cooldown", " How long a player has to wait (in ticks, or 1/20ths of a second) to use a prospecting hammer again.");
            config.set("hammer_cooldown", INSTANCE.hammerCooldown);

            config.setComment("wood_depth", " The depth of scanning with a wood hammer. (depth and width are measured in blocks)");
            config.set("wood_depth", INSTANCE.woodDepthWidth.leftInt());
            config.setComment("wood_width", " The width of scanning with a wood hammer. (these values will update on /reload)");
            config.set("wood_width", INSTANCE.woodDepthWidth.rightInt());

            config.setComment("stone_depth", " The depth of scanning with a stone hammer.");
            config.set("stone_depth", INSTANCE.stoneDepthWidth.leftInt());
            config.setComment("stone_width", " The width of scanning with a stone hammer.");
            config.set("stone_width", INSTANCE.stoneDepthWidth.rightInt());

            config.setComment("gold_depth", " The depth of scanning with a gold hammer.");
            config.set("gold_depth", INSTANCE.goldDepthWidth.leftInt());
            config.setComment("gold_width", " The width of scanning with a gold hammer.");
            config.set("gold_width", INSTANCE.goldDepthWidth.rightInt());

            config.setComment("copper_depth", " The depth of scanning with a copper hammer.");
            config.set("copper_depth", INSTANCE.copperDepthWidth.leftInt());
            config.setComment("copper_width", " The width of scanning with a copper hammer.");
            config.set("copper_width", INSTANCE.copperDepthWidth.rightInt());

            config.setComment("iron_depth", " The depth of scanning with a iron hammer.");
            config.set("iron_depth", INSTANCE.ironDepthWidth.leftInt());
            config.setComment("iron_width", " The width of scanning with a iron hammer.");
            config.set("iron_width", INSTANCE.ironDepthWidth.rightInt());

            config.setComment("diamond_depth", " The depth of scanning with a diamond hammer.");
            config.set("diamond_depth", INSTANCE.diamondDepthWidth.leftInt());
            config.setComment("diamond_width", " The width of scanning with a diamond hammer.");
            config.set("diamond_width", INSTANCE.diamondDepthWidth.rightInt());

            config.setComment("netherite_depth", " The depth of scanning with a netherite hammer.");
            config.set("netherite_depth", INSTANCE.netheriteDepthWidth.leftInt());
            config.setComment("netherite_width", " The width of scanning with a netherite hammer.");
            config.set("netherite_width", INSTANCE.netheriteDepthWidth.rightInt());

            config.setComment("use_durability", " Whether hammers should use durability.");
            config.set("use_durability", INSTANCE.useDurability);

            config.setComment("cannot_prospect", " Blocks that cannot be discovered with prospecting hammers, example: minecraft:deepslate_diamond_ore");
            // The raw strings are written back, so entries that failed to resolve stay in the
            // file.
            config.set("cannot_prospect", INSTANCE.bannedBlockStrings);

            config.setComment("wood_durability", " The durability of wood hammers. (these values require restarting the game)");
            config.set("wood_durability", INSTANCE.woodDurability);
            config.setComment("stone_durability", " The durability of stone hammers.");
            config.set("stone_durability", INSTANCE.stoneDurability);
            config.setComment("gold_durability", " The durability of gold hammers.");
            config.set("gold_durability", INSTANCE.goldDurability);
            config.setComment("copper_durability", " The durability of copper hammers.");
            config.set("copper_durability", INSTANCE.copperDurability);
            config.setComment("iron_durability", " The durability of iron hammers.");
            config.set("iron_durability", INSTANCE.ironDurability);
            config.setComment("diamond_durability", " The durability of diamond hammers.");
            config.set("diamond_durability", INSTANCE.diamondDurability);
            config.setComment("netherite_durability", " The durability of netherite hammers.");
            config.set("netherite_durability", INSTANCE.netheriteDurability);

            // Writes the file; try-with-resources then closes the config.
            config.save();
        } catch (Exception e) {
            // Any failure while reading, resolving or saving ends up here and resets to defaults,
            // which discards the values already read in this call.
            LOG.info("Failed to load {} config, using defaults", MOD_NAME, e);
            INSTANCE = new ProspectorConfig();
        }
        // Runs after success and after a caught failure alike, putting the shared flag back to its
        // earlier value.
        Config.setInsertionOrderPreserved(orderPreserved);
    }

    /**
     * Membership test against the blocks resolved at the last load.
     */
    public boolean disallowed(Block block) {
        return bannedBlocks.contains(block);
    }

    /**
     * Passing false to forName loads the class without running its static initializers, and both a
     * missing class and a linkage failure count as unavailable.
     */
    public static boolean isClassAvailable(String className) {
        try {
            Class.forName(className, false, Thread.currentThread().getContextClassLoader());
            return true;
        } catch (ClassNotFoundException e) {
            return false;
        } catch (LinkageError e) {
            return false;
        }
    }

}
