package platform

/** The running activity's AndroidInterface under the name the purchase screen uses. */
typealias AndroidInterfaceProvider = bridge.AndroidInterfaceHolder

/** The same holder under the name the picked-uri resolver (MediaUriResolver) imports. */
typealias AndroidInterfaceHolder = bridge.AndroidInterfaceHolder
