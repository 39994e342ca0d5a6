/*
 * Two-argument function over an EditorPanel whose scopeIndex picks a render path. Index 0 renders
 * the clear-all bar with b_2.y(1). Index 1 renders it with 0 only when composer.N accepts the
 * Integer's low bits, and otherwise calls composer.Q. Any other index renders the toolbar.
 */
package dispatch;

import app.editor.ui3.EditorPanel;

import kotlin.jvm.functions.Function2;

import f0.b_2;
import f0.r_2;

import ua.y_2;

public final class ScopeDispatcher implements Function2 {
    public final int scopeIndex;
    public final EditorPanel scopeTarget;

    /**
     * The one-argument constructor fixes scopeIndex at 1, the gated path.
     */
    public ScopeDispatcher(EditorPanel editorPanel) {
        this.scopeIndex = 1;
        this.scopeTarget = editorPanel;
    }

    public ScopeDispatcher(EditorPanel editorPanel, int i, int i2) {
        this.scopeIndex = i2;
        this.scopeTarget = editorPanel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.scopeIndex;
        r_2 composer = (r_2) obj;
        Integer num = (Integer) obj2;
        switch (i) {
            case 0:
                num.getClass();
                final int iTag = b_2.y(1);
                this.scopeTarget.renderClearAllBar(iTag, composer);
                break;
            case 1:
                // Worked bits: 3 gives N(1, true), 2 gives N(0, false), and 0 gives N(0, true).
                if (composer.N(num.intValue() & 1, (num.intValue() & 3) != 2)) {
                    this.scopeTarget.renderClearAllBar(0, composer);
                } else {
                    composer.Q();
                }
                return y_2.a;
            default:
                num.getClass();
                final int iTag2 = b_2.y(1);
                this.scopeTarget.renderToolbar(iTag2, composer);
                break;
        }
        return y_2.a;
    }
}
