package app.editor.helpline

import app.editor.model.HelplineOption

/** The helpline panel's options, in the order it lists them. */
class HelplineOptionList(val items: List<HelplineOption>)
