package app.components.spec

/** A ratio item's icon frame, label, gap and size (attribute.RatioItemAttribute), as under the name ContentLambdaDispatcher builds a ratio button. */
typealias RatioButtonSpec = attribute.RatioItemAttribute
