package presenters

/** The timeline zoom's holder (app.callbacks.DispatchLambda 19): its controller is the timeline's step state. */
class ZoomPresenter(val controller: Any?)
