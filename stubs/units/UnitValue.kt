// Stands in for kotlin.Unit's instance under the name units.UnitValue (BackgroundPanel): base.UnitValue.
package units

typealias UnitValue = base.UnitValue
