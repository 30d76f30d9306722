package com.example.ewaytek;

/**
 * Switches of the face SDK facade.
 */
public class Constats {

    /** Whether LogUtils prints; EwayTek.setLogPrint changes it. */
    public static boolean isPrinLog = true;
}
