package hand.certification.yiwei.com.ewaymoudle.face.utils;

/**
 * State of the liveness check.
 */
public class Constants {

    /**
     * Liveness score: 0.99 while no server answer is in (the activities set it before they start),
     * then the score httpClientPost read; below 0.99 passes, above fails.
     */
    public static double SCORE = 0.99;
}
