package crop

import android.content.Context
import android.view.View
import shapes.CropPath

/** The crop frame; DispatchRunnable kind 9 hands it a new path. */
class CropFrameView(context: Context) : View(context) {
    var path: CropPath? = null

    fun applyPath(path: CropPath?) {
        this.path = path
        invalidate()
    }
}
