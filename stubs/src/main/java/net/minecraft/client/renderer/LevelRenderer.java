// Stand-in for Minecraft's LevelRenderer: holds the game test highlight renderer.
package net.minecraft.client.renderer;

import net.minecraft.client.renderer.debug.GameTestBlockHighlightRenderer;

public class LevelRenderer {
    public final GameTestBlockHighlightRenderer gameTestBlockHighlightRenderer = new GameTestBlockHighlightRenderer();
}
