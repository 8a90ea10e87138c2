package io.github.ixtevio.prospector.platform.services;

import java.nio.file.Path;

public interface IPlatformHelper {

    /**
     * The folder the loader keeps config files in.
     */
    Path getConfigDirectory();

    boolean isDevelopmentEnvironment();
}
