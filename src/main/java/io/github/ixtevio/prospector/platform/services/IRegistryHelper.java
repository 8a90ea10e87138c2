package io.github.ixtevio.prospector.platform.services;

import net.minecraft.world.item.CreativeModeTab;

public interface IRegistryHelper {

    /**
     * A creative tab builder of the current loader.
     */
    CreativeModeTab.Builder tabBuilder();
}
