// Stands in for R8's outlined Updater.set(Int) tail under the name app.support.NodeSupport
// (ComposeContentLambda): support.ComposeSupport.
package app.support

typealias NodeSupport = support.ComposeSupport
