package app.media.list

/** The picker view (app.billing.MediaPickerView) under the name its plain list (ContentLambdaDispatcher kind 6) draws its entries with, as kind 5 does. */
typealias MediaListView = app.billing.MediaPickerView
