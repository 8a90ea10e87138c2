/*
 * Common entry point for the mod. preInit loads the config from the platform's config directory
 * before any registration, and id builds identifiers in the mod namespace. Two static fields are
 * shared with the platform code: s2c sends a payload to one player, and shouldNotifyPlayers asks
 * the server tick loop to resend hammer tier data.
 */
package io.github.ixtevio.prospector;

import static io.github.ixtevio.prospector.Constants.MOD_ID;

import io.github.ixtevio.prospector.impl.ProspectorConfig;
import io.github.ixtevio.prospector.platform.Services;

import java.util.function.BiConsumer;

import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.Identifier;
import net.minecraft.server.level.ServerPlayer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class Prospector {

    public static final Logger LOG = LoggerFactory.getLogger(Prospector.class);

    /**
     * Null until the platform initializer assigns it, so nothing may send before that assignment.
     */
    public static BiConsumer<ServerPlayer, CustomPacketPayload> s2c;
    public static boolean shouldNotifyPlayers = false;

    public static void preInit() {
        ProspectorConfig.load(Services.PLATFORM.getConfigDirectory());
    }

    public static void init() {

    }

    public static Identifier id(String path) {
        return Identifier.fromNamespaceAndPath(MOD_ID, path);
    }

}
