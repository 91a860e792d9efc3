// Stand-in for PremiumHelper's interstitial capping pair (Q7.b_2, private SDK).
package Q7

class b_2(@JvmField val first: F8.b0_2, @JvmField val second: F8.b0_2)
