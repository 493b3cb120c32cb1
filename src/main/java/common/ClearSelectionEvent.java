package common;

/**
 * Posted when the history screen clears its selection; its tabs refresh their check marks.
 * EventBus delivers by class, so every poster and subscriber uses this one class.
 */
public class ClearSelectionEvent {
}
