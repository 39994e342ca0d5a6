/*
 * Click callback for one FilterAction that passes the item to onClick only when a condition on
 * item.active and enabled holds. Which condition applies depends on the constructor used, and that
 * choice also fixes kind.
 */
package app.chart;

import app.filter.FilterAction;

public final class ItemClickAction implements kotlin.jvm.functions.Function0 {

    public final int kind;
    public final FilterAction item;
    public final boolean enabled;
    public final kotlin.jvm.functions.Function1 onClick;

    // Dispatches the click when the item is active or selection is allowed
    public ItemClickAction(FilterAction item, boolean enabled, kotlin.jvm.functions.Function1 onClick) {
        this.kind = 0;
        this.item = item;
        this.enabled = enabled;
        this.onClick = onClick;
    }

    // Only dispatches click when the item is active and selection is allowed
    public ItemClickAction(boolean enabled, FilterAction item, kotlin.jvm.functions.Function1 onClick) {
        this.kind = 1;
        this.enabled = enabled;
        this.item = item;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                FilterAction current = this.item;
                // Kind 0 accepts either flag: an item with active false still dispatches when
                // enabled is true.
                if (current.active || this.enabled) {
                    this.onClick.invoke(current);
                }
                return ua.y_2.a;
            }
            default: {
                // Kind 1 checks enabled first and requires both flags, so an active item with
                // enabled false does nothing. Both branches return ua.y_2.a whether or not onClick
                // ran.
                if (this.enabled) {
                    FilterAction current = this.item;
                    if (current.active) {
                        this.onClick.invoke(current);
                    }
                }
                return ua.y_2.a;
            }
        }
    }
}
