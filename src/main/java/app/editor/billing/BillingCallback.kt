package app.editor.billing

import app.editor.products.ProductItem

/** The two-argument callback MultiLambda kinds 11/12 hand their arguments on to; what it does no caller tells. */
typealias BillingCallback = (B3.n_2, ProductItem) -> Unit
