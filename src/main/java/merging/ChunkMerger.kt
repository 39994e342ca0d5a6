package merging

/**
 * The activity that the export service reports to and that merges exported chunks.
 */
interface ChunkMerger
