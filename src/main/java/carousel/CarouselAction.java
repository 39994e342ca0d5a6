/*
 * A no-argument action whose kind selects one of three jobs, with four generic fields cast per
 * kind. Kind 0 ends a carousel drag: it snaps the offset to the nearest step, reports the index,
 * then records the drag distance, velocity and direction in CarouselState and two MutableStates.
 * Kind 1 reports an item's list position and sets a state to false. Any other kind rebuilds a
 * TargetBasedAnimation in a SyncConfig only when its start or end value has changed.
 */
package carousel;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.functions.Function1;

import app.media3.MediaActionHandler;

import app.output.EditorViewModel2;

import androidx.compose.runtime.MutableState;

import java.util.ArrayList;

import base.Unit;

import androidx.compose.animation.core.AnimationSpec;

import androidx.compose.animation.core.TargetBasedAnimation;

import sync.SyncConfig;

public final class CarouselAction implements Function0 {
    public final int kind;
    public final Object target;
    public final Object source;
    public final Object item;
    public final Object state;

    /**
     * This constructor always makes kind 1: the callback receives the item's index in the list,
     * and the state receives false.
     */
    public CarouselAction(Function1 function1, ArrayList arrayList, EditorViewModel2 editorViewModel2, MutableState mutableValue) {
        this.kind = 1;
        this.target = function1;
        this.source = arrayList;
        this.item = editorViewModel2;
        this.state = mutableValue;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                MediaActionHandler mediaActionHandler = (MediaActionHandler) this.target;
                MutableState mutableStateHolder = (MutableState) this.source;
                MutableState distanceState = (MutableState) this.state;
                MutableState velocityState = (MutableState) this.item;
                CarouselState carouselState = (CarouselState) mediaActionHandler.tertiary;
                float offset = ((Number) mutableStateHolder.getValue()).floatValue();
                float step = carouselState.step;
                // Java's float % keeps the dividend's sign, so the remainder lies in (-step,
                // step). With step 100, offset -230 gives -30, delta 30, end -200; -270 gives -70,
                // delta -30, end -300; 130 gives delta -30, end 100; 170 gives delta 30, end 200.
                // scrollBy may still clamp the move.
                float remainder = offset % step;
                // Snap to the nearest item boundary
                carouselState.scrollBy(remainder < 0.0f ? remainder < (-(step / 2.0f)) ? -(step + remainder) : -remainder : remainder > step / 2.0f ? step - remainder : -remainder);
                ((Function1) mediaActionHandler.secondary).invoke(Float.valueOf(carouselState.getCurrentIndex()));
                // The drag flag is cleared after the snap, so index changes caused by the snap
                // itself do not set changed.
                carouselState.isCarouselDragging = false;
                carouselState.currentTime = System.currentTimeMillis();
                // The high 32 bits of each packed position hold the first float, so this is the
                // horizontal gap between the drag's start and its last pointer.
                distanceState.setValue(Float.valueOf(Math.abs(Float.intBitsToFloat((int) (carouselState.startPosition >> 32)) - Float.intBitsToFloat((int) (carouselState.endPosition >> 32)))));
                carouselState.duration = carouselState.currentTime - carouselState.startTime;
                // The result is in pixels per millisecond; a zero duration gives Infinity, or NaN
                // when the distance is also zero.
                velocityState.setValue(Float.valueOf(((Number) distanceState.getValue()).floatValue() / carouselState.duration));
                // A start to the right of the end means the pointer moved left, so
                // backwardDirection (-1) is stored.
                if (Float.intBitsToFloat((int) (carouselState.startPosition >> 32)) > Float.intBitsToFloat((int) (carouselState.endPosition >> 32))) {
                    carouselState.direction = carouselState.backwardDirection;
                } else {
                    carouselState.direction = carouselState.forwardDirection;
                }
                return Unit.INSTANCE;
            }
            case 1:
                ((Function1) this.target).invoke(Integer.valueOf(((ArrayList) this.source).indexOf((EditorViewModel2) this.item)));
                ((MutableState) this.state).setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            default: {
                Number startValue = (Number) this.target;
                SyncConfig syncConfig = (SyncConfig) this.source;
                Number endValue = (Number) this.state;
                AnimationSpec absoluteVerticalSegment = (AnimationSpec) this.item;
                // Number.equals also compares the boxed type, so an Integer 1 and a Float 1.0
                // count as a change.
                if (!startValue.equals(syncConfig.start) || !endValue.equals(syncConfig.end)) {
                    syncConfig.start = startValue;
                    syncConfig.end = endValue;
                    // The new animation runs from startValue to endValue using the spec carried in
                    // item.
                    syncConfig.task = new TargetBasedAnimation(absoluteVerticalSegment, syncConfig.origin, startValue, endValue, null);
                    // Setting the shared flag, clearing done and raising dirty together mark the
                    // fresh task as pending.
                    syncConfig.state.flag.setValue(Boolean.TRUE);
                    syncConfig.done = false;
                    syncConfig.dirty = true;
                }
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Parameter order puts state before item. For kind 0, target is the MediaActionHandler, source
     * the offset, state the distance and item the velocity.
     */
    public CarouselAction(Object target, MutableState mutableStateHolder, Object state, Object item, int kind) {
        this.kind = kind;
        this.target = target;
        this.source = mutableStateHolder;
        this.state = state;
        this.item = item;
    }
}
