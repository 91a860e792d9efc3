// Stand-in for a PremiumHelper capping action wrapper (F8.p_2, private SDK): what it wraps and its kind.
package F8

class p_2(@JvmField val target: Any, @JvmField val kind: Int)
