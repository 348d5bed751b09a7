package render;

import player.PlayerHolder;

// Video renderer callbacks into the player.
public final class RendererCallback {
    public final PlayerHolder holder;

    public RendererCallback(PlayerHolder holder) {
        this.holder = holder;
    }
}
