// Stands in for AppCompat's ToolbarActionBar as its menu presenter callback (ValueWriter) reads it; ToolbarBarAccess reaches its package-private members.
package app.toolbar

typealias ToolbarWrapper = androidx.appcompat.app.ToolbarBarAccess
