package welcome

import app.builder.AttributeBuilder

/** The welcome card's texts (PaywallScreen kind 9), built by [factory]. */
class WelcomeTexts {
    val factory = AttributeBuilder()
}
