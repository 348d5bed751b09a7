/*
 * Audio renderer state that keeps a single RendererEventRelay, fixed at construction.
 */
package app.audiorender;

import app.rendering.RendererEventRelay;

public final class AudioRenderer {

    public final RendererEventRelay eventRelay;

    public AudioRenderer(RendererEventRelay eventRelay) {
        this.eventRelay = eventRelay;
    }
}
