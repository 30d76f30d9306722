package com.example.ewaytek.eum;

/**
 * The face actions EwayTek.eway_Judge_Action hands to the face SDK, by ordinal. No caller names one.
 */
public enum EwayActionType {
}
