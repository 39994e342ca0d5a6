package app.editor.products

/** The store product the purchase screen lists (its product cards), under the name MultiLambda kinds 11/12 cast it to. */
typealias ProductItem = products.Product
