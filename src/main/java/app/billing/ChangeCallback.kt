package app.billing

/** The two callbacks billing.MediaPickerView's first constructor keeps (true as its selection, false as its bindState); nothing calls a member of them. */
class ChangeCallback(@JvmField val owner: MediaPickerView, @JvmField val selection: Boolean)
