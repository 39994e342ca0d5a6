// Stands in for Compose animation-core's InfiniteTransition.TransitionAnimationState under its R8 name (its fields are internal or private there): what CarouselAction kind 2 updates.
package sync;

import androidx.compose.animation.core.TargetBasedAnimation;
import androidx.compose.animation.core.TwoWayConverter;
import androidx.compose.runtime.MutableState;

public final class SyncConfig {
    public Object start;
    public Object end;
    public TwoWayConverter origin;
    public TargetBasedAnimation task;
    public Transition state;
    public boolean done;
    public boolean dirty;

    /** The owning InfiniteTransition: flag is its refreshChildNeeded. */
    public static final class Transition {
        public MutableState flag;
    }
}
