package app.tools

/** A tool's panel and the state it shows (TaskCoroutine kind 16 turns the tool off through it). */
class ToolPanel(val state: Any?)
