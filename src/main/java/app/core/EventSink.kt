package app.core

/** What billing.MediaPickerView's first constructor keeps as its event sink; nothing calls a member of it. */
interface EventSink
