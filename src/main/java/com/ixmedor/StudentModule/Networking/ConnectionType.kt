/*
 * Two-value enum that tells a Wi-Fi connection apart from a cellular one.
 */
package com.ixmedor.StudentModule.Networking

enum class ConnectionType {
    Wifi, Cellular
}
