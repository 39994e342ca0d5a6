// Stands in for coil-compose's AsyncImagePainter target lambda under its R8 name androidx.lifecycle.H_2
// (kind 13; the name also stands for kotlin-reflect's TypeTable, H_2.kt): see W2/p_2.kt.
package androidx.lifecycle

import coil.compose.AsyncImagePainter
import coil.target.Target

fun H_2(painter: AsyncImagePainter, kind: Int): Target = W2.painterDefaults(painter).target!!
