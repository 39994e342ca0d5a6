// Stands in for androidx.compose.runtime's Composer, Composer.Empty, State, Updater.set and
// updateChangedFlags under the names app.state.RuntimeComposer, ComposerDefaults, ObservableState and
// RuntimeSupport (ComposeContentLambda): f0.r_2, runtime.Composers, f0.P0_2 and app.slider.defaults.ComposeOps.
package app.state

typealias RuntimeComposer = f0.r_2

typealias ComposerDefaults = runtime.Composers

typealias ObservableState = f0.P0_2

typealias RuntimeSupport = app.slider.defaults.ComposeOps
