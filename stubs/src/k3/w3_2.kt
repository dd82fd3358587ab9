// Stand-in for the ads SDK's listener wrapper (shrunk names).
package k3

class w3_2(val a: d3.c_2)
