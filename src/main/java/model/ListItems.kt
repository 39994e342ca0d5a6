package model

/** A primary list item (app.denoise.ComposeLambda kind 28): no caller reads a field of it. */
class PrimaryItem

/** A secondary list item (app.denoise.ComposeLambda's last kind): no caller reads a field of it. */
class SecondaryItem
