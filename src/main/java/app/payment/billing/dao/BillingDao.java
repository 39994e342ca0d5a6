package app.payment.billing.dao;

/** The billing database's access object. */
public interface BillingDao {
}
