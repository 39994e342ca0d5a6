package com.draranor.video_editor.activity

import androidx.compose.runtime.Composable
import app.editor.ui3.EditorPanel

/**
 * The app's screens: the root stack's active screen in the chosen theme, under the root's
 * progress and confirmation dialogs. MainActivity sets it as the navigation state's content.
 */
@Composable
fun NavigationGraph(component: EditorPanel) {
    val root = component.rootComponent
    root.renderThemedRoot()
    root.renderContent()
}

/** The activity's content: whatever the navigation state holds (NavigationGraph, set in onCreate). */
@Composable
fun NavigationScaffoldComposable(component: EditorPanel) {
    component.rootComponent.navigationIntent.content()
}
