package hand.certification.brireria.com.ewaymoudle;

/**
 * State of the face check. The Enable* switches are what the licence grants; they stay off until a
 * licence read (EwayTekFace) turns them on.
 */
public class Constants {

    public static boolean EnableFace;
    public static boolean EnableFaceRect;
    public static boolean EnableFaceLiveness;
    public static boolean EnableFaceQuality;
    public static boolean EnableFaceVerify;

    /** Path of the last recorded face video. */
    public static String name;
}
