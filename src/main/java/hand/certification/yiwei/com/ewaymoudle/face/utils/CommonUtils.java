package hand.certification.yiwei.com.ewaymoudle.face.utils;

/**
 * Device checks of the face check: hasFrontFacingCamera, the same as the other face module's
 * CommonUtils.
 */
public class CommonUtils extends hand.certification.brireria.com.ewaymoudle.CommonUtils {
}
