package actions

/** The storage permission screens' remembered click callbacks (kinds 5, 6, 7): each runs the action it was given. */
class ActionLambda(val kind: Int, val action: () -> Unit) : () -> Unit {
    override fun invoke() = action()
}
