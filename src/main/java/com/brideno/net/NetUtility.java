/*
 * Converts between an int and a four-byte array with the lowest byte first; fromInt(258) gives
 * {2,1,0,0}.
 */
package com.brideno.net;

public class NetUtility {

    // Little-endian int encoding
    public static byte[] fromInt(int useInt) {
        byte[] byteArray = new byte[4];

        byteArray[3] = (byte) ((useInt >> 24) & 0xFF);
        byteArray[2] = (byte) ((useInt >> 16) & 0xFF);
        byteArray[1] = (byte) ((useInt >> 8) & 0xFF);
        byteArray[0] = (byte) (useInt & 0xFF);

        return byteArray;
    }

    public static int toInt(byte[] byteArray){
        // Masking with 0xff stops sign extension. Only the first four bytes are read.
        return (((byteArray[3] & 0xff) << 24) + ((byteArray[2] & 0xff) << 16) + ((byteArray[1] & 0xff) << 8) + (byteArray[0] & 0xff));
    }
}
