package com.draranor.video_editor.activity

import android.content.Context

/** Draws the audio waveforms of the timeline; made through com.bumptech.glide.d_2.b. */
class WavesGenerator(val context: Context)
