package app.lambda

/** What the background image pick (LambdaDispatcher kind 24) works on: the background panel, the editor whose view gives the context, and the callback told of the picked image. */
class StickerPanelComposer(@JvmField val backgroundPanel: Any?, @JvmField val editor: Any?, @JvmField val onSelected: Any?)
