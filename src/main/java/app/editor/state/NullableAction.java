/*
 * Wraps a no-argument function and runs it when invoked, with a numeric kind that selects one of
 * thirty switch branches. Almost every branch calls target and returns Unit.INSTANCE, whatever
 * target returned. Three branches differ: kind 20 skips the call when target is null, and kinds 3
 * and 4 hand back target's own result instead of Unit.
 */
package app.editor.state;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class NullableAction implements Function0 {
    /**
     * Any value above 28, and any negative value, falls to the default branch, which behaves like
     * kinds 0 to 19.
     */
    public final int kind;
    /**
     * Must be non-null for every kind except 20; otherwise invoke throws NullPointerException
     * before it returns.
     */
    public final Function0 target;

    /**
     * Stores kind and callback without checking either, so a null callback only shows up when
     * invoke runs.
     */
    public NullableAction(int i, Function0 callback) {
        this.kind = i;
        this.target = callback;
    }

    @Override // Ia.Function0
    public final Object invoke() {
        Unit unit;
        switch (this.kind) {
            // Kinds 0, 1, 2 and 5 to 19 discard whatever target returns, and the caller sees Unit.
            case 0:
                final Function0 callback = this.target;
                callback.invoke();
                unit = Unit.INSTANCE;
                break;
            case 1:
                final Function0 callback2 = this.target;
                callback2.invoke();
                unit = Unit.INSTANCE;
                break;
            case 2:
                final Function0 callback3 = this.target;
                callback3.invoke();
                unit = Unit.INSTANCE;
                break;
            case 3:
                final Function0 callback4 = this.target;
                // The result is cast to Unit. A target that returns any other object makes this
                // throw ClassCastException, while a null result passes the cast and invoke then
                // returns null.
                unit = (Unit)callback4.invoke();
                break;
            case 4:
                final Function0 callback5 = this.target;
                // Works like kind 3: the caller receives target's result, which must be Unit or
                // null.
                unit = (Unit)callback5.invoke();
                break;
            case 5:
                final Function0 callback6 = this.target;
                callback6.invoke();
                unit = Unit.INSTANCE;
                break;
            case 6:
                final Function0 callback7 = this.target;
                callback7.invoke();
                unit = Unit.INSTANCE;
                break;
            case 7:
                final Function0 callback8 = this.target;
                callback8.invoke();
                unit = Unit.INSTANCE;
                break;
            case 8:
                final Function0 callback9 = this.target;
                callback9.invoke();
                unit = Unit.INSTANCE;
                break;
            case 9:
                final Function0 callback10 = this.target;
                callback10.invoke();
                unit = Unit.INSTANCE;
                break;
            case 10:
                final Function0 callback11 = this.target;
                callback11.invoke();
                unit = Unit.INSTANCE;
                break;
            case 11:
                final Function0 callback12 = this.target;
                callback12.invoke();
                unit = Unit.INSTANCE;
                break;
            case 12:
                final Function0 callback13 = this.target;
                callback13.invoke();
                unit = Unit.INSTANCE;
                break;
            case 13:
                final Function0 callback14 = this.target;
                callback14.invoke();
                unit = Unit.INSTANCE;
                break;
            case 14:
                final Function0 callback15 = this.target;
                callback15.invoke();
                unit = Unit.INSTANCE;
                break;
            case 15:
                final Function0 callback16 = this.target;
                callback16.invoke();
                unit = Unit.INSTANCE;
                break;
            case 16:
                final Function0 callback17 = this.target;
                callback17.invoke();
                unit = Unit.INSTANCE;
                break;
            case 17:
                final Function0 callback18 = this.target;
                callback18.invoke();
                unit = Unit.INSTANCE;
                break;
            case 18:
                final Function0 callback19 = this.target;
                callback19.invoke();
                unit = Unit.INSTANCE;
                break;
            case 19:
                final Function0 callback20 = this.target;
                callback20.invoke();
                unit = Unit.INSTANCE;
                break;
            case 20:
                final Function0 callback21 = this.target;
                // Only this branch accepts a null target: nothing runs and Unit is still returned,
                // so kind 20 fits an optional handler.
                if (callback21 != null) {
                    callback21.invoke();
                }
                unit = Unit.INSTANCE;
                break;
            case 21:
                // Kinds 21 to 28 match kinds 0 to 19 exactly: invoke target, then return Unit.
                final Function0 callback22 = this.target;
                callback22.invoke();
                unit = Unit.INSTANCE;
                break;
            case 22:
                final Function0 callback23 = this.target;
                callback23.invoke();
                unit = Unit.INSTANCE;
                break;
            case 23:
                final Function0 callback24 = this.target;
                callback24.invoke();
                unit = Unit.INSTANCE;
                break;
            case 24:
                final Function0 callback25 = this.target;
                callback25.invoke();
                unit = Unit.INSTANCE;
                break;
            case 25:
                final Function0 callback26 = this.target;
                callback26.invoke();
                unit = Unit.INSTANCE;
                break;
            case 26:
                final Function0 callback27 = this.target;
                callback27.invoke();
                unit = Unit.INSTANCE;
                break;
            case 27:
                final Function0 callback28 = this.target;
                callback28.invoke();
                unit = Unit.INSTANCE;
                break;
            case 28:
                final Function0 callback29 = this.target;
                callback29.invoke();
                unit = Unit.INSTANCE;
                break;
            default:
                // Reached for kind 29 and every other value outside 0 to 28; target must be
                // non-null here too.
                Function0 callback30 = this.target;
                callback30.invoke();
                unit = Unit.INSTANCE;
                break;
        }
        // One return covers every branch. unit is Unit.INSTANCE except after kinds 3 and 4, where
        // it is whatever target produced.
        return unit;
    }
}
