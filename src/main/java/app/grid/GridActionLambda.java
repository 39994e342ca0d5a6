/*
 * Routes a two-argument callback to one of seven MediaPickerScreen methods, chosen by the
 * $r8$classId fixed at construction. The first argument is cast to r_2 and handed on, and the
 * second is only checked to be an Integer.
 */
package app.grid;

import f0.r_2;

import ua.y_2;

public final class GridActionLambda implements kotlin.jvm.functions.Function2 {
    public final int $r8$classId;
    public final MediaPickerScreen this$0;

    public GridActionLambda(MediaPickerScreen mediaPickerScreen, int changed, int classId) {
        this.$r8$classId = classId;
        this.this$0 = mediaPickerScreen;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        r_2 composer = (r_2) obj;
        ((Integer) obj2).getClass();
        // Ids 0 to 5 each pick one method, and any other id, negative ones included, falls to
        // LoadingState. Every case passes the same f0.b_2.y(9) value.
        switch (this.$r8$classId) {
            case 0:
                this.this$0.Content(f0.b_2.y(9), composer);
                break;
            case 1:
                this.this$0.TopBar(f0.b_2.y(9), composer);
                break;
            case 2:
                this.this$0.MediaGrid(f0.b_2.y(9), composer);
                break;
            case 3:
                this.this$0.BottomBar(f0.b_2.y(9), composer);
                break;
            case 4:
                this.this$0.PermissionDialog(f0.b_2.y(9), composer);
                break;
            case 5:
                this.this$0.EmptyState(f0.b_2.y(9), composer);
                break;
            default:
                this.this$0.LoadingState(f0.b_2.y(9), composer);
                break;
        }
        return y_2.a;
    }
}
