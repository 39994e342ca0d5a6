/*
 * Keeps a target, a second argument and a flag word, then on invoke casts the target and argument
 * back according to kind and calls one drawing method with them, the first invoke argument cast to
 * r_2, and flags derived from changedFlags. It returns Unit.INSTANCE every time. kind never
 * changes after construction, so an instance always takes the same branch. The three-argument
 * constructor fixes kind at 8. The four-argument constructor takes kind explicitly.
 */
package lambdas;

import app.editor2.ColorPickerPanel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import functions.Function2;

import editor.compose.EditorPanelHolder;

import model.EditorFeature;

import common.AbsoluteQuadSegment;

import androidx.compose.ui.Modifier;

import base.Unit;

import slots.SlotContent;

import app.editor.timeline.EditorTimelineView;

import app.editor.overlay.WatermarkPanel;

import f0.r_2;
import runtime.Lookup;

import composables.ComposableLambda;

import app.paywall.PaywallScreen;

import app.media3.MediaActionHandler;

import app.layout.LayoutMode;

import controls.CallbackContent;

public final class ComposeUpdateScope implements Function2 {
	/**
	 * Fixes kind at 8, so invoke always calls CallbackContent.render with callback stored as first
	 * and modifier as second.
	 */
	public ComposeUpdateScope(int changedFlags, Function1 callback, Modifier modifier) {
		this.kind = 8;
		this.second = modifier;
		this.first = callback;
		this.changedFlags = changedFlags;
	}

	@Override
	public final Object invoke(Object composerObject, Object changed) {
		// The second invoke argument must be an Integer, or the cast throws ClassCastException;
		// only its type matters here. Kinds 0 to 10 have their own cases, and any other value,
		// negatives included, reaches the default branch.
		switch (this.kind) {
			case 0: {
				WatermarkPanel target = (WatermarkPanel)this.first;
				Modifier modifier = (Modifier)this.second;
				r_2 composer = (r_2)composerObject;
				((Integer)changed).getClass();
				// Bit 0 is set before updateFlags is applied, so changedFlags 6 sends
				// updateFlags(7) on.
				int newFlags = changedFlags | 1;
				int flags = Lookup.updateFlags(newFlags);
				target.showItemList(modifier, composer, flags);
				break;
			}
			case 1: {
				ComposableLambda lambda = (ComposableLambda)this.first;
				r_2 composer = (r_2)composerObject;
				((Integer)changed).intValue();
				// Here bit 0 is set after updateFlags instead: changedFlags 6 gives updateFlags(6)
				// | 1, not updateFlags(7).
				int flags = Lookup.updateFlags(changedFlags) | 1;
				// second is passed without a cast, so call receives whatever object was stored.
				lambda.call(this.second, composer, flags);
				break;
			}
			case 2: {
				PaywallScreen target = (PaywallScreen)this.first;
				Function0 action = (Function0)this.second;
				r_2 composer = (r_2)composerObject;
				((Integer)changed).intValue();
				int newFlags = changedFlags | 1;
				int flags = Lookup.updateFlags(newFlags);
				target.drawClickableIcon(action, composer, flags);
				break;
			}
			case 3: {
				EditorPanelHolder target = (EditorPanelHolder)this.first;
				EditorFeature view = (EditorFeature)this.second;
				r_2 composer = (r_2)composerObject;
				((Integer)changed).intValue();
				int newFlags = changedFlags | 1;
				int flags = Lookup.updateFlags(newFlags);
				target.drawFilterSelection(view, composer, flags);
				break;
			}
			// Same casts and the same drawFilterSelection call as kind 3.
			case 4: {
				EditorPanelHolder target = (EditorPanelHolder)this.first;
				EditorFeature view = (EditorFeature)this.second;
				r_2 composer = (r_2)composerObject;
				((Integer)changed).intValue();
				int newFlags = changedFlags | 1;
				int flags = Lookup.updateFlags(newFlags);
				target.drawFilterSelection(view, composer, flags);
				break;
			}
			case 5: {
				SlotContent target = (SlotContent)this.first;
				r_2 composer = (r_2)composerObject;
				((Integer)changed).intValue();
				int newFlags = changedFlags | 1;
				int flags = Lookup.updateFlags(newFlags);
				// As in kind 1, second goes to render without a cast.
				target.render(this.second, composer, flags);
				break;
			}
			case 6: {
				EditorTimelineView target = (EditorTimelineView)this.first;
				MediaActionHandler handler = (MediaActionHandler)this.second;
				r_2 composer = (r_2)composerObject;
				((Integer)changed).intValue();
				int newFlags = changedFlags | 1;
				int flags = Lookup.updateFlags(newFlags);
				target.renderEmptyHint(handler, composer, flags);
				break;
			}
			case 7: {
				EditorPanelHolder target = (EditorPanelHolder)this.first;
				LayoutMode type = (LayoutMode)this.second;
				r_2 composer = (r_2)composerObject;
				((Integer)changed).getClass();
				int newFlags = changedFlags | 1;
				int flags = Lookup.updateFlags(newFlags);
				target.drawLayoutModeContent(type, composer, flags);
				break;
			}
			case 8: {
				Modifier modifier = (Modifier)this.second;
				Function1 callback = (Function1)this.first;
				r_2 composer = (r_2)composerObject;
				((Integer)changed).intValue();
				int newFlags = changedFlags | 1;
				int flags = Lookup.updateFlags(newFlags);
				// A static call with the flags first and the modifier last, unlike the instance
				// calls in the other branches.
				CallbackContent.render(flags, callback, composer, modifier);
				break;
			}
			case 9: {
				ColorPickerPanel target = (ColorPickerPanel)this.first;
				AbsoluteQuadSegment value = (AbsoluteQuadSegment)this.second;
				r_2 composer = (r_2)composerObject;
				((Integer)changed).intValue();
				int newFlags = changedFlags | 1;
				int flags = Lookup.updateFlags(newFlags);
				target.drawSegment(value, composer, flags);
				break;
			}
			case 10: {
				EditorPanelHolder target = (EditorPanelHolder)this.first;
				ComposableLambda content = (ComposableLambda)this.second;
				r_2 composer = (r_2)composerObject;
				((Integer)changed).getClass();
				int newFlags = changedFlags | 1;
				int flags = Lookup.updateFlags(newFlags);
				target.drawSectionWithContent(content, composer, flags);
				break;
			}
			// Expects first to be an EditorPanelHolder and second a Modifier; any other stored
			// type fails the cast with ClassCastException.
			default: {
				EditorPanelHolder target = (EditorPanelHolder)this.first;
				Modifier modifier = (Modifier)this.second;
				r_2 composer = (r_2)composerObject;
				((Integer)changed).intValue();
				int newFlags = changedFlags | 1;
				int flags = Lookup.updateFlags(newFlags);
				target.drawDivider(modifier, composer, flags);
				break;
			}
		}
		return Unit.INSTANCE;
	}

	/**
	 * Chooses the invoke branch; being final, only a constructor sets it.
	 */
	public final int kind;

	public ComposeUpdateScope(Object first, int changedFlags, int kind, Object second) {
		this.kind = kind;
		this.first = first;
		this.second = second;
		this.changedFlags = changedFlags;
	}

	/**
	 * Captured once; invoke derives new flags from it on each call and never writes it back.
	 */
	public final int changedFlags;
	/**
	 * Holds the call target for most kinds, but a ComposableLambda for kind 1 and a Function1 for
	 * kind 8.
	 */
	public final Object first;
	public final Object second;
}
