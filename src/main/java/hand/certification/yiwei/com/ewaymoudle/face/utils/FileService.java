package hand.certification.yiwei.com.ewaymoudle.face.utils;

/**
 * Keeps the captured face image as a file for the upload: saveFileToSdcard and filepath, the same
 * as the other face module's FileService.
 */
public class FileService extends hand.certification.brireria.com.ewaymoudle.FileService {
}
