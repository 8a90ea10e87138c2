/*
 * Supplies the creative-tab builder on Fabric by returning Fabric's own builder through
 * IRegistryHelper.
 */
package io.github.ixtevio.prospector.platform;

import io.github.ixtevio.prospector.platform.services.IRegistryHelper;

import net.fabricmc.fabric.api.creativetab.v1.FabricCreativeModeTab;
import net.minecraft.world.item.CreativeModeTab;

public class FabricRegistryHelper implements IRegistryHelper {

    @Override
    public CreativeModeTab.Builder tabBuilder() {
        return FabricCreativeModeTab.builder();
    }
}
