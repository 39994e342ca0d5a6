package app.tools.state

import app.state.ObservableValue

/** Whether a tool is active (TaskCoroutine kind 16 sets it false). */
class ToolState(val active: ObservableValue<Boolean> = ObservableValue(false))
