package hand.certification.yiwei.com.ewaymoudle;

/**
 * Bitmap helpers of the face check: rotaingImageView, the same as the other face module's
 * PicProcessUtils.
 */
public class PicProcessUtils extends hand.certification.brireria.com.ewaymoudle.PicProcessUtils {
}
