package dialogs

/** What shows a dialog (PaywallScreen kind 21 holds one). */
interface DialogHost
