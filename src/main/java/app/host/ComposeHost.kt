package app.host

/** A role of the merged WatermarkPanel named in its supertypes; no caller reaches a member of it. */
interface ComposeHost
