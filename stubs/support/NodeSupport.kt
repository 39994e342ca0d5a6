// Stands in for R8's outlined Updater.set(Int) tail under the name support.NodeSupport (BackgroundPanel,
// the permission screens): support.ComposeSupport, which holds its member names too.
package support

typealias NodeSupport = ComposeSupport
