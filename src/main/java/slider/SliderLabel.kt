package slider

import app.chart.ComposeComponents
import resources.UiResources

/** A slider's value label (app.denoise.ComposeLambda kind 2): the widgets and resources it draws with. */
class SliderLabel(val widgets: ComposeComponents = ComposeComponents(), val resources: UiResources = UiResources())
