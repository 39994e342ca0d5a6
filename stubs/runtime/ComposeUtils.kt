// Stands in for the Compose runtime's Updater.set and updateChangedFlags under the name
// runtime.ComposeUtils (the permission screens): the same object as app.slider.defaults.ComposeOps.
package runtime

typealias ComposeUtils = app.slider.defaults.ComposeOps
