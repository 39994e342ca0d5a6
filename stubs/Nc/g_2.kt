// Stands in for the unidentified class Nc.g_2, AppUtils.getCurrent's result type.
package Nc

class g_2
