// Stands in for ViewPager2's PageAwareAccessibilityProvider (the pager it serves).
package pageraccess

class PagerAccessibilityProvider(val viewPager: Any?)
