package utils;

/**
 * Extensions (lower case, without the dot) of the types the legacy filter sheets offer.
 */
public class FileExtensions {
    public static final String[] AUDIO_EXTENSIONS = {"mp3", "wav", "m4a", "aac"};
    public static final String[] VIDEO_EXTENSIONS = {"mp4", "3gp", "avi", "mov"};
}
