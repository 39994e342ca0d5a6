package speed

import app.canvas.MenuItems

/** The speed panel's two options (app.callbacks.DispatchLambda 4 compares the tapped one's id): MenuItems' normal and curve. */
object SpeedOptions {
    val NORMAL get() = MenuItems.normal
    val CURVE get() = MenuItems.curve
}
