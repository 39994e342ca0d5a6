// Stands in for Arrangement.Horizontal under the R8 name F.h_2 (app/denoise/ComposeLambda kind 3; its a() spacing, c() arrange in stubs/app/denoise).
package F

typealias h_2 = androidx.compose.foundation.layout.Arrangement.Horizontal
