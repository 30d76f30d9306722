package hand.certification.brireria.com.ewaymoudle;

/**
 * The video face check EwayTekFace.toVideo opens for request 99: the recorded-video check of
 * EwayTek_Face_Activity (result 111 with "resp"). The CAMERA_FACING_TYPE extra is not read; the
 * front camera is used when there is one.
 */
public class VideoActivity2 extends EwayTek_Face_Activity {
}
