// Stand-in for PremiumHelper's splash timer (F8.J_2, private SDK); only its type is used.
package F8

class J_2
