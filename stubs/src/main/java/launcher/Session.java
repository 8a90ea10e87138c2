// The stand-in game session: boots the mod as its loader would, starts the integrated server, joins
// the player at 0 64 0 and runs one verb a line from standard input (see the README).
package launcher;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.file.Path;
import java.util.List;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientEntityEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerEntityEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.fabric.api.resource.v1.DataResourceLoader;
import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.tags.TagKey;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.component.TooltipDisplay;
import net.minecraft.world.item.context.UseOnContext;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;
import net.neoforged.neoforge.client.network.event.RegisterClientPayloadHandlersEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.AddServerReloadListenersEvent;
import net.neoforged.neoforge.event.entity.EntityJoinLevelEvent;
import net.neoforged.neoforge.event.entity.EntityLeaveLevelEvent;
import net.neoforged.neoforge.event.tick.ServerTickEvent;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.neoforged.neoforge.registries.RegisterEvent;

public class Session {
    private final Minecraft client;
    private final MinecraftServer server = new MinecraftServer();
    private final ServerLevel level = server.level;
    private final ServerPlayer player = new ServerPlayer("Player");

    private Session(Path gameDir) {
        this.client = new Minecraft(gameDir.toFile());
        player.setPos(0, 64, 0);
    }

    /**
     * Fabric passes its entry point classes, NeoForge its @Mod class.
     */
    public static void run(Path gameDir, List<String> mains, List<String> clients, String modClass) throws Exception {
        Session session = new Session(gameDir);
        ClassLoader loader = Thread.currentThread().getContextClassLoader();
        if (modClass == null) {
            for (String main : mains) ((ModInitializer) create(loader, main)).onInitialize();
            for (String entry : clients) ((ClientModInitializer) create(loader, entry)).onInitializeClient();
        } else {
            IEventBus modBus = BusBuilder.builder().build();
            Class.forName(modClass, true, loader).getConstructor(IEventBus.class).newInstance(modBus);
            // NeoForge fires a RegisterEvent for every registry. This session posts one only for
            // blocks, items and creative mode tabs, so a mod's entries in any other registry are
            // never registered.
            modBus.post(new RegisterEvent(Registries.BLOCK, BuiltInRegistries.BLOCK));
            modBus.post(new RegisterEvent(Registries.ITEM, BuiltInRegistries.ITEM));
            modBus.post(new RegisterEvent(Registries.CREATIVE_MODE_TAB, BuiltInRegistries.CREATIVE_MODE_TAB));
            modBus.post(new FMLCommonSetupEvent());
            modBus.post(new RegisterPayloadHandlersEvent());
            modBus.post(new RegisterClientPayloadHandlersEvent());
        }
        session.server.reloadListeners.addAll(DataResourceLoader.get().listeners.values());
        NeoForge.EVENT_BUS.post(new AddServerReloadListenersEvent(session.server));
        session.reload();
        session.join();
        System.out.println("[session] ready");
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line = in.readLine(); line != null; line = in.readLine()) {
            if (line.isBlank()) continue;
            System.out.println("> " + line);
            try {
                session.verb(line.trim().split("\\s+"));
            } catch (RuntimeException e) {
                System.out.println("[session] " + e);
            }
        }
    }

    private static Object create(ClassLoader loader, String name) throws Exception {
        return Class.forName(name, true, loader).getConstructor().newInstance();
    }

    private void verb(String[] words) {
        switch (words[0]) {
            case "setblock" -> level.setBlock(pos(words, 1), BuiltInRegistries.BLOCK.getValue(Identifier.parse(words[4])).defaultBlockState());
            case "give" -> {
                Item item = BuiltInRegistries.ITEM.getValue(Identifier.parse(words[1]));
                // Unlike /give, this replaces whatever is in the selected slot, and the stack is
                // always full at the item's default maximum size.
                player.getInventory().setSelectedItem(new ItemStack(item, item.getDefaultMaxStackSize()));
            }
            case "tp" -> player.setPos(Integer.parseInt(words[1]), Integer.parseInt(words[2]), Integer.parseInt(words[3]));
            case "look" -> player.setRot(Float.parseFloat(words[1]), Float.parseFloat(words[2]));
            case "use" -> use(pos(words, 1), Direction.valueOf(words[4].toUpperCase()));
            case "attack" -> level.getBlockState(pos(words, 1)).attack(level, pos(words, 1), player);
            case "hover" -> hover();
            case "tab" -> BuiltInRegistries.CREATIVE_MODE_TAB.values().forEach(this::tab);
            case "chat" -> client.gui.getChat().getMessages().forEach(m -> System.out.println("[chat] " + m.content().getString()));
            case "render" -> client.levelRenderer.gameTestBlockHighlightRenderer.render();
            case "tick" -> {
                for (int i = words.length > 1 ? Integer.parseInt(words[1]) : 1; i > 0; i--) tick();
            }
            case "reload" -> reload();
            case "leave" -> leave();
            case "join" -> join();
            default -> System.out.println("[session] unknown verb " + words[0]);
        }
    }

    private static BlockPos pos(String[] words, int from) {
        return new BlockPos(Integer.parseInt(words[from]), Integer.parseInt(words[from + 1]), Integer.parseInt(words[from + 2]));
    }

    /**
     * A right click: a disabled item or one cooling down does nothing.
     */
    private void use(BlockPos pos, Direction face) {
        ItemStack stack = player.getInventory().getSelectedItem();
        if (stack.isEmpty()) {
            System.out.println("[hand] empty");
        } else if (!stack.getItem().isEnabled(level.enabledFeatures())) {
            System.out.println("[hand] " + stack.getItem().getName().getString() + " is disabled");
        } else if (player.getCooldowns().isOnCooldown(stack)) {
            System.out.println("[hand] " + stack.getItem().getName().getString() + " is cooling down");
        } else {
            // The item's useOn is called directly. In the game, the clicked block may handle the
            // click before the item does.
            System.out.println("[use] " + stack.getItem().useOn(new UseOnContext(level, player, InteractionHand.MAIN_HAND, stack, pos, face)));
        }
    }

    private void hover() {
        ItemStack stack = player.getInventory().getSelectedItem();
        if (stack.isEmpty()) {
            System.out.println("[hand] empty");
            return;
        }
        Item item = stack.getItem();
        System.out.println("[hand] " + item.getName().getString() + " x" + stack.getCount()
                + (stack.getMaxDamage() > 0 ? ", damage " + stack.getDamageValue() + " of " + stack.getMaxDamage() : ""));
        item.appendHoverText(stack, Item.TooltipContext.EMPTY, TooltipDisplay.DEFAULT, line -> System.out.println("[tooltip] " + line.getString()), TooltipFlag.NORMAL);
    }

    private void tab(CreativeModeTab tab) {
        System.out.println("[tab] " + tab.getDisplayName().getString());
        tab.getDisplayItems(level.enabledFeatures()).forEach(stack -> System.out.println("[tab]   " + stack.getItem().getName().getString()));
    }

    private void tick() {
        // A tick here only fires the two tick events around the cooldown step. No level, block or
        // entity ticks run as they would on a real server.
        ServerTickEvents.START_SERVER_TICK.invoke(listener -> listener.accept(server));
        player.getCooldowns().tick();
        NeoForge.EVENT_BUS.post(new ServerTickEvent.Post(server));
    }

    /**
     * As /reload: tags are read again and every data reload listener runs.
     */
    private void reload() {
        TagKey.reload();
        // Unlike /reload, each listener gets null for both arguments instead of the game's reload
        // context.
        server.reloadListeners.forEach(listener -> listener.reload(null, null));
    }

    private void join() {
        if (client.player != null) return;
        client.player = new Player("Player");
        level.players.add(player);
        server.getPlayerList().getPlayers().add(player);
        NeoForge.EVENT_BUS.post(new EntityJoinLevelEvent(client.player));
        ServerEntityEvents.ENTITY_LOAD.invoke(listener -> listener.accept(player, level));
        NeoForge.EVENT_BUS.post(new EntityJoinLevelEvent(player));
        // In the game, the server sends this message. Here it is added straight to the client
        // chat.
        client.gui.getChat().addMessage(Component.literal("Player joined the game"));
    }

    private void leave() {
        if (client.player == null) return;
        ClientEntityEvents.ENTITY_UNLOAD.invoke(listener -> listener.accept(client.player, level));
        NeoForge.EVENT_BUS.post(new EntityLeaveLevelEvent(client.player));
        NeoForge.EVENT_BUS.post(new EntityLeaveLevelEvent(player));
        level.players.remove(player);
        server.getPlayerList().getPlayers().remove(player);
        client.player = null;
        System.out.println("[session] Player left the game");
    }
}
