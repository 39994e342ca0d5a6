package state

/** The observable holder (app.state.ObservableValue, a StateFlow) under the name the promo row (BackgroundPanel.showPromo) collects its selection by. */
typealias ObservableState<T> = app.state.ObservableValue<T>
