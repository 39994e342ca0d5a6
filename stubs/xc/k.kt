// Stands in for okhttp3.Headers (R8 name xc.k), as BackgroundPanel's merged okhttp Request reads its headers.
package xc

typealias k = okhttp3.Headers
