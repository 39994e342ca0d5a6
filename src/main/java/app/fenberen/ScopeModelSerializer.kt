package app.fenberen

import kotlinx.serialization.KSerializer

/**
 * ProcessScopeModel's serializer, as the track serializers name it: the one the plugin generates
 * for ProcessScopeModel.
 */
object ScopeModelSerializer : KSerializer<ProcessScopeModel> by ProcessScopeModel.serializer()
