// Stands in for Firebase's InternalTokenResult (the auth token, null when signed out).
package com.google.firebase.internal

class InternalTokenResult(val token: String?)
