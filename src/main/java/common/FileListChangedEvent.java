package common;

/**
 * Posted after history files are deleted, moved or renamed; the history tabs reload.
 * EventBus delivers by class, so every poster and subscriber uses this one class.
 */
public class FileListChangedEvent {
}
