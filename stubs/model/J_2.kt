// Stands in for the unidentified enum model.J_2, whose values() AppUtils.z reads.
package model

enum class J_2
