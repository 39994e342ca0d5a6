package hooks

/** A role of the merged WatermarkPanel named in its supertypes; no caller reaches a member of it. */
interface Hook
