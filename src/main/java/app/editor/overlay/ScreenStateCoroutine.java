/*
 * Runs one of five state updates as a coroutine body, chosen by caseIndex: the panel presenter's
 * ready flag, a MediaEditorViewModel flag, an EffectSelectionViewModel effect state, a stored
 * preference toggle, or the window's keep-screen-on flag. Each instance holds a target object and
 * a boolean. create copies both into a fresh instance; in cases 0 and 3 it takes one of the two
 * from the emitted value instead. invoke runs that copy's invokeSuspend once with Unit. No body
 * suspends, so the update is done before invoke returns.
 */
package app.editor.overlay;

import android.view.Window;

import androidx.lifecycle.ViewModel;

import app.editor.media.MediaEditorViewModel;
import app.keys.PreferenceKeys;
import app.prefs.PreferenceKey;
import app.prefs.PreferenceStore;
import app.settings.SettingsRepository;
import app.video.EffectSelectionViewModel;

import cc.z_2;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class ScreenStateCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final int caseIndex;
    /**
     * Holds a WatermarkPanel, one of the two view models, a SettingsRepository or a Window,
     * matching caseIndex.
     */
    public Object target;
    /**
     * Fixed at construction for cases 1 to 4. In case 0 it comes from the emitted Boolean instead.
     */
    public boolean enabled;

    /**
     * Used for cases 1 and 2. The other constructors fix caseIndex themselves, at 0, 4 and 3.
     */
    public ScreenStateCoroutine(ViewModel viewModel, boolean enabled, Continuation completion, int caseIndex) {
        super(2, completion);
        this.caseIndex = caseIndex;
        this.target = viewModel;
        this.enabled = enabled;
    }

    public ScreenStateCoroutine(Continuation completion, WatermarkPanel watermarkPanel) {
        super(2, completion);
        this.caseIndex = 0;
        this.target = watermarkPanel;
    }

    public ScreenStateCoroutine(boolean enabled, Window window, Continuation completion) {
        super(2, completion);
        this.caseIndex = 4;
        this.enabled = enabled;
        this.target = window;
    }

    /**
     * target stays null here until create fills it from the emitted SettingsRepository.
     */
    public ScreenStateCoroutine(boolean enabled, Continuation completion) {
        super(2, completion);
        this.caseIndex = 3;
        this.enabled = enabled;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        switch (this.caseIndex) {
            case 0: {
                final ScreenStateCoroutine coroutine = new ScreenStateCoroutine(completion, (WatermarkPanel) this.target);
                // Unboxing a null Boolean here would throw NullPointerException.
                coroutine.enabled = (Boolean) value;
                return coroutine;
            }
            case 1:
                // The emitted CoroutineScope is ignored; target and enabled carry over unchanged.
                return new ScreenStateCoroutine((MediaEditorViewModel) this.target, this.enabled, completion, 1);
            case 2:
                return new ScreenStateCoroutine((EffectSelectionViewModel) this.target, this.enabled, completion, 2);
            case 3: {
                final ScreenStateCoroutine coroutine = new ScreenStateCoroutine(this.enabled, completion);
                coroutine.target = value;
                return coroutine;
            }
            default:
                return new ScreenStateCoroutine(this.enabled, (Window) this.target, completion);
        }
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (this.caseIndex) {
            case 0: {
                final ScreenStateCoroutine coroutine = (ScreenStateCoroutine) create((Boolean) p1, (Continuation) p2);
                final Unit unit = Unit.INSTANCE;
                coroutine.invokeSuspend(unit);
                return unit;
            }
            case 1: {
                final ScreenStateCoroutine coroutine = (ScreenStateCoroutine) create((CoroutineScope) p1, (Continuation) p2);
                final Unit unit = Unit.INSTANCE;
                coroutine.invokeSuspend(unit);
                return unit;
            }
            case 2: {
                final ScreenStateCoroutine coroutine = (ScreenStateCoroutine) create((CoroutineScope) p1, (Continuation) p2);
                final Unit unit = Unit.INSTANCE;
                coroutine.invokeSuspend(unit);
                return unit;
            }
            case 3: {
                // Case 3 expects the SettingsRepository as p1; any other type throws
                // ClassCastException.
                final ScreenStateCoroutine coroutine = (ScreenStateCoroutine) create((SettingsRepository) p1, (Continuation) p2);
                final Unit unit = Unit.INSTANCE;
                coroutine.invokeSuspend(unit);
                return unit;
            }
            default: {
                final ScreenStateCoroutine coroutine = (ScreenStateCoroutine) create((CoroutineScope) p1, (Continuation) p2);
                final Unit unit = Unit.INSTANCE;
                coroutine.invokeSuspend(unit);
                return unit;
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        final Unit unit = Unit.INSTANCE;
        switch (this.caseIndex) {
            case 0: {
                final boolean enabled = this.enabled;
                q0.b_2.m(result);
                z_2.o(getContext());
                ((OverlayPresenter) ((WatermarkPanel) this.target).model).ready(enabled);
                return unit;
            }
            case 1:
                q0.b_2.m(result);
                ((MediaEditorViewModel) this.target).flagState.update(this.enabled);
                return unit;
            case 2:
                q0.b_2.m(result);
                ((EffectSelectionViewModel) this.target).getEffectType().update(this.enabled);
                return unit;
            case 3: {
                q0.b_2.m(result);
                // The supplier lambda captures the local copy of enabled, so the value stored
                // under PreferenceKeys.toggleKey is the one this body held when it ran.
                final PreferenceStore preferences = ((SettingsRepository) this.target).preferences;
                final PreferenceKey key = PreferenceKeys.toggleKey;
                final boolean enabled = this.enabled;
                preferences.put(key, () -> Boolean.valueOf(enabled));
                return unit;
            }
            default: {
                final Window window = (Window) this.target;
                q0.b_2.m(result);
                // 128 is WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
                if (this.enabled) {
                    // With a null window both branches do nothing: no flag changes and no
                    // exception.
                    if (window != null) {
                        window.addFlags(128);
                    }
                } else if (window != null) {
                    window.clearFlags(128);
                }
                return unit;
            }
        }
    }
}
