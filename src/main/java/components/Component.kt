package components

/** A role BackgroundPanel takes (it overrides nothing of it). */
interface Component
