/*
 * Lists the two connection kinds, Wi-Fi and Ethernet, that the network screen can set up.
 */
package message

/**
 * Which network setup the console's network screen shows.
 */
enum class NetworkScreenMode {
    WIFI, ETHERNET
}
