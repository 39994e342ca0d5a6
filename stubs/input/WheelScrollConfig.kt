// Stands in for Compose foundation's ScrollConfig (internal there): how wheel steps become scroll
// distances. EditorStateManager only keeps it.
package input

interface WheelScrollConfig
