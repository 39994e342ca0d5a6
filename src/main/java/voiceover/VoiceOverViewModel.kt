@file:Suppress("UNUSED_PARAMETER", "FunctionName")
package voiceover

import app.editor3.EditorViewModel

/**
 * The voice-over panel's view model as WatermarkPanel's kind 8 builds it from the editor: the recorder's
 * view model, which that kind's content reads it as (RecordAudioViewModel); the editor is not kept.
 */
fun VoiceOverViewModel(editor: EditorViewModel): RecordAudioViewModel = RecordAudioViewModel()
