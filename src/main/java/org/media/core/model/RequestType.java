package org.media.core.model;

/**
 * What the file picker is opened for. The picker reads them by position: 0, 1, 2 and 9 pick audio;
 * 2, 4, 5 and 9 pick several files (9 to merge them, the others to convert them).
 */
public enum RequestType {
    AUDIO_CUTTER,
    AUDIO_PICKER,
    AUDIO_CONVERTER,
    VIDEO_CUTTER,
    VIDEO_CONVERTER,
    VIDEO_TO_AUDIO,
    VIDEO_PICKER,
    VIDEO_COMPRESSOR,
    VIDEO_EDITOR,
    AUDIO_MERGER
}
