package utils;

/**
 * Extensions (lower case, without the dot) of the types the older scans and filter sheets offer.
 */
public class FileExtensions {
    public static final String[] AUDIO_EXTENSIONS = {"mp3", "wav", "m4a", "aac"};
    public static final String[] VIDEO_EXTENSIONS = {"mp4", "3gp", "avi", "mov"};
    public static final String[] DOCUMENT_EXTENSIONS = {"pdf", "doc", "docx", "txt", "ppt", "xls"};
    public static final String[] ARCHIVE_EXTENSIONS = {"zip", "rar", "7z", "tar", "bz2"};
    public static final String[] IMAGE_EXTENSIONS = {"jpg", "jpeg", "png", "gif", "webp", "bmp", "heic"};
}
