package ka

// Gson's LinkedTreeMap under its shrunk name.
typealias h_2<K, V> = com.google.gson.internal.LinkedTreeMap<K, V>
