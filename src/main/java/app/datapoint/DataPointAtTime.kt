/*
 * Pairs a time value with a float sample; both fields are mutable.
 */
package app.datapoint

data class DataPointAtTime(

    var time: Long,
    var dataPoint: Float

)
