package org.media.core.model;

/** The file picker's sort orders: by title, size, duration, modification date. */
public enum SortOrder {
    TITLE,
    SIZE,
    DURATION,
    DATE_MODIFIED
}
