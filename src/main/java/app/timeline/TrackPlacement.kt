package app.timeline

import app.model.Track

object TrackPlacement {
    /** Puts the track on the first row where it overlaps no other track's time span. */
    fun fitIntoTimeline(track: Track, tracks: List<Track>) {
        var row = 0
        while (tracks.any { it !== track && it.rowIndex == row && it.startTime < track.endTime && track.startTime < it.endTime }) {
            row++
        }
        track.rowIndex = row
    }

    /** fitIntoTimeline, under the name OverlayPresenter.addOverlay places a new text or sticker by. */
    fun prepareForInsert(track: Track, tracks: List<Track>) = fitIntoTimeline(track, tracks)
    /** fitIntoTimeline, under the name the audio editor (AudioEditorCallback kind 7, as AndroidInterfaceHolder) calls. */
    fun updateTrack(track: Track, tracks: List<Track>) = fitIntoTimeline(track, tracks)
}
