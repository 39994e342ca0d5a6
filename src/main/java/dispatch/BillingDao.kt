package dispatch

/** The billing database's DAO under the name BillingDb uses. */
typealias BillingDao = data.BillingDao
