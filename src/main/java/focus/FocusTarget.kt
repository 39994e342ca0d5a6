package focus

/** A focus target that an action state holds (DispatchCallable kind 27 checks it is there). */
interface FocusTarget
