// Stands in for the shrunk type of WrapperHandler kind 21's second argument, which it never reads:
// the billing controller that builds it.
package f9

typealias b_2 = app.billing2.BillingController
