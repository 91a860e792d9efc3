// Stand-in for a PremiumHelper interstitial-capping action (F8.a0_2, private SDK): the configuration it acts on and its kind.
package F8

class a0_2(@JvmField val configuration: Q7.f_2, @JvmField val kind: Int)
