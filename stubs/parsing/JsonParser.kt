// Shrunk name of Gson (BillingManager.initiatePurchase parses a product payload with it).
package parsing

typealias JsonParser = com.google.gson.Gson
