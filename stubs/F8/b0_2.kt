// Stand-in for PremiumHelper's capping timer (F8.b0_2, private SDK): its action, the last shown time and its flag.
package F8

class b0_2(@JvmField val action: p_2, @JvmField val timestamp: Long, @JvmField val flag: Boolean)
