package sharing

import model.SharePlatform

/** One way the support dialog offers to reach support: the platform, its label and its icon. */
class ShareOption(val platform: SharePlatform, val label: Any?, val icon: Any?)
