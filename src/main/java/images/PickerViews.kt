package images

/** The UI kit (app.chart.ComposeComponents: asset images, texts) under the name the media picker's permission screen builds it by (PickerViews(0)). */
typealias PickerViews = app.chart.ComposeComponents
