/*
 * Static holders for a room name and a GiverColor; both start null.
 */
package com.example.staticradio;

public class ClientData {
    public static String currentRoomName = null;
    public static GiverColor currentNetworkColor = null;
}
