package typography

/** A role BackgroundPanel takes (it overrides nothing of it). */
interface TextHost
