package app.adapter

import app.content.ComposeContentHost
import app.content.ContentHandle
import app.context.ContentContext
import app.editor.EditorState

/** What WatermarkPanel's createContent gives for its state, context and itself (no caller reads a member of it): it holds the three. */
class ContentAdapter(val state: EditorState, val context: ContentContext, val host: ComposeContentHost) : ContentHandle
