// Stand-in for FML's FMLLoader: the stand-in session is a client; production unless the
// fml.development system property is set.
package net.neoforged.fml.loading;

import net.neoforged.api.distmarker.Dist;

public class FMLLoader {
    private static final FMLLoader CURRENT = new FMLLoader();

    public static FMLLoader getCurrent() {
        return CURRENT;
    }

    public Dist getDist() {
        return Dist.CLIENT;
    }

    public boolean isProduction() {
        return !Boolean.getBoolean("fml.development");
    }
}
