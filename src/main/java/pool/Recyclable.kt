package pool

/** A role of the merged WatermarkPanel named in its supertypes (a pooled object's); no caller reaches a member of it. */
interface Recyclable
