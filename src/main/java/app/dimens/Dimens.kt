package app.dimens

/** The app's size and palette holder (data.AppDefaults) under the name ComposeContentLambda reads it by. */
typealias Dimens = data.AppDefaults

/** A spacing step in dp (AppDefaults.spacerSize) under the name the chart's items (AnimatedContentItem) import it by. */
fun spacerSize(level: SpacerLevel): Float = data.AppDefaults.spacerSize(level)

/** A size scaled to the screen (AppDefaults.scaleDp), as the chart's dialog (ChartLambda) imports it. */
fun scaleDp(value: Float): Float = data.AppDefaults.scaleDp(value)

/** The palette in force (AppDefaults.palette), as the chart's dialog (ChartLambda) imports it. */
val palette get() = data.AppDefaults.palette
