package com.draranor.editor.data.models

/** The top bar of a page: its height in dp. */
data class ToolbarStyle(val height: Int)
