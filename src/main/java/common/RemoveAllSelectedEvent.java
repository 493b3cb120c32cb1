package common;

/**
 * Posted when the selected-files sheet deselects everything.
 * EventBus delivers by class, so every poster and subscriber uses this one class.
 */
public class RemoveAllSelectedEvent {
}
