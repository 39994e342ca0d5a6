package app.layout

/** A layout callback run once with Unit (TaskCoroutine kind 20). */
typealias LayoutHolder = (Unit) -> Any?
