// Stands in for datatransport's clock providers (TimeModule's wall-time and uptime clocks), picked by kind.
package factories

class ConfigFactory(val kind: Int)
