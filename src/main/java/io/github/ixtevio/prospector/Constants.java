/*
 * Holds the mod's namespace id, its display name and a logger named after that display name.
 */
package io.github.ixtevio.prospector;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class Constants {

    public static final String MOD_ID = "prospector";

    public static final String MOD_NAME = "Prospector";

    public static final Logger LOG = LoggerFactory.getLogger(MOD_NAME);

}
