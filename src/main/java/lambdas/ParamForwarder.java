/*
 * Calls one of four WatermarkPanel methods chosen by kind, always passing updateFlags(1) and the
 * first invoke argument cast to r_2. Kinds other than 0 to 2 go to showTabContent. The second
 * argument must be an Integer, and only its type is used. The result is always Unit.INSTANCE.
 */
package lambdas;

import app.editor.overlay.WatermarkPanel;

import functions.Function2;

import f0.r_2;

import runtime.Lookup;

import base.Unit;

public final class ParamForwarder implements Function2 {
	public final WatermarkPanel target;

	public ParamForwarder(WatermarkPanel target, int param, int kind) {
		this.kind = kind;
		this.target = target;
	}

	@Override
	public final Object invoke(Object composerObject, Object changed) {
		r_2 composer = (r_2)composerObject;
		((Integer)changed).getClass();
		switch (this.kind) {
			case 0: {
				int flags = Lookup.updateFlags(1);
				target.renderVariant(flags, composer);
				break;
			}
			case 1: {
				int flags = Lookup.updateFlags(1);
				target.shareRow(flags, composer);
				break;
			}
			case 2: {
				int flags = Lookup.updateFlags(1);
				target.renderActions3(flags, composer);
				break;
			}
			default: {
				int flags = Lookup.updateFlags(1);
				target.showTabContent(flags, composer);
				break;
			}
		}
		return Unit.INSTANCE;
	}

	public final int kind;
}
