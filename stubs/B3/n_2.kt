// Stands in for R8's shrunk library class B3.n_2; which one is not told (MultiLambda kinds 11/12 only hand it on to a BillingCallback).
package B3

class n_2
