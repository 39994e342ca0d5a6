package model

/** Where a canvas gesture stands (GestureState.dragState); it starts at NONE. */
enum class DragState { NONE }
