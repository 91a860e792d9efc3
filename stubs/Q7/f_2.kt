// Stand-in for PremiumHelper's ad configuration (Q7.f_2, private SDK): holds the helper's preferences in c.
package Q7

class f_2(@JvmField val c: com.zipoapps.premiumhelper.c_2)
