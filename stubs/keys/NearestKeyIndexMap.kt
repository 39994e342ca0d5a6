// Compose foundation's NearestRangeKeyIndexMap under the name keys.NearestKeyIndexMap (app.editor.MultiCaseLambda kind 2).
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE")

package keys

typealias NearestKeyIndexMap = androidx.compose.foundation.lazy.layout.NearestRangeKeyIndexMap
