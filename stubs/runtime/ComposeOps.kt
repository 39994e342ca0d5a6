// Stands in for the Compose runtime's Updater.set, LaunchedEffect and DisposableEffect under the name
// runtime.ComposeOps (WatermarkPanel, BackgroundPanel), and Composer.Empty under runtime.ComposerConstants:
// the same objects as app.slider.defaults.ComposeOps and runtime.Composers.
package runtime

typealias ComposeOps = app.slider.defaults.ComposeOps

typealias ComposerConstants = Composers
