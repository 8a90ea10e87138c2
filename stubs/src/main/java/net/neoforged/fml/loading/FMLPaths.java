// Stand-in for FML's FMLPaths: the config folder inside the game folder.
package net.neoforged.fml.loading;

import java.nio.file.Path;

import net.minecraft.client.Minecraft;

public enum FMLPaths {
    CONFIGDIR;

    public Path get() {
        return Minecraft.getInstance().gameDirectory.toPath().resolve("config");
    }
}
