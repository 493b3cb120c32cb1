package common;

/**
 * Posted when a history file is selected or deselected; the history tabs refresh their check marks.
 * EventBus delivers by class, so every poster and subscriber uses this one class.
 */
public class FileSelectedEvent {
}
