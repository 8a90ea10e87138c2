/*
 * Supplies creative tab builders on NeoForge directly from the vanilla CreativeModeTab.builder()
 * factory.
 */
package io.github.ixtevio.prospector.platform;

import io.github.ixtevio.prospector.platform.services.IRegistryHelper;

import net.minecraft.world.item.CreativeModeTab;

public class NeoForgeRegistryHelper implements IRegistryHelper {

    @Override
    public CreativeModeTab.Builder tabBuilder() {
        return CreativeModeTab.builder();
    }
}
