package bridgeholder

/** The running activity's AndroidInterface holder, as cross_promo MultiCaseLambda kind 19 names it. */
typealias AndroidInterfaceHolder = bridge.AndroidInterfaceHolder
