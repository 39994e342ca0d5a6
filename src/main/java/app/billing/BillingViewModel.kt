package app.billing

import androidx.lifecycle.ViewModel

/** The billing screen's view model, as EditorContext kind 7 holds it (no member of it is called there). */
class BillingViewModel : ViewModel()
