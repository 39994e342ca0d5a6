package tracking

/** A tracked flow that DispatchCallable's default kind marks inactive. */
interface FlowState {
    var active: Boolean
}
