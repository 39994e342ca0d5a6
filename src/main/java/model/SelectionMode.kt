package model

/**
 * Which trim handle of the timeline is held (TimelineViewModel.activeHandle): none, the left or the
 * right one. ComposeComponents.showTimelineThumb takes it as the thumb's position (LEFT aligns the
 * frame to its end).
 */
enum class SelectionMode {
    NONE,
    LEFT,
    RIGHT,
}
