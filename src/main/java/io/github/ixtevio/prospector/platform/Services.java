package io.github.ixtevio.prospector.platform;

import io.github.ixtevio.prospector.Constants;
import io.github.ixtevio.prospector.platform.services.IPlatformHelper;
import io.github.ixtevio.prospector.platform.services.IRegistryHelper;

import java.util.ServiceLoader;

/**
 * Loader-specific helpers, found through java.util.ServiceLoader from each loader's
 * META-INF/services files.
 */
public class Services {

    public static final IPlatformHelper PLATFORM = load(IPlatformHelper.class);

    public static IRegistryHelper registry() {
        return load(IRegistryHelper.class);
    }

    public static <T> T load(Class<T> clazz) {
        final T loadedService = ServiceLoader.load(clazz)
                .findFirst()
                .orElseThrow(() -> new NullPointerException("Failed to load service for " + clazz.getName()));
        Constants.LOG.debug("Loaded {} for service {}", loadedService, clazz);
        return loadedService;
    }
}
