package f3

// Gson's WildcardTypeImpl, in the tree as ads.bridge.WildcardTypeImpl, under its shrunk name.
typealias t3_2 = ads.bridge.WildcardTypeImpl
