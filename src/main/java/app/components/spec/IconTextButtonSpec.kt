package app.components.spec

/** An icon over its text with a background and a gap (attribute.IconTextAttribute), as under the name ContentLambdaDispatcher builds an icon button. */
typealias IconTextButtonSpec = attribute.IconTextAttribute
