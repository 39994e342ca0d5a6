package core.media.editor.ui.screens.effects.list.listener;

import core.media.editor.ui.render.PositionCalculator;

/** Where an effect sets how the preview places the video. */
public interface EffectListener {
    void setPositionCalculator(PositionCalculator positionCalculator);
}
