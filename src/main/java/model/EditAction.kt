package model

/** What the overlay menu asks EventHandlerCoroutine to do with the selected overlay. */
enum class EditAction { Delete, Flip }
