package overlay

import helper.ActivityHelper

/** The activity helper that overlays are shown on; set by MainActivity. */
object OverlayHost {
    var overlayView: ActivityHelper? = null
}
