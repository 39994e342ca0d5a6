package platform

/** The running activity's AndroidInterface under the name the purchase screen uses. */
typealias AndroidInterfaceProvider = bridge.AndroidInterfaceHolder
