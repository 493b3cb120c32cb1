package common;

/**
 * Posted when one file is removed from the selected-files sheet; the list refreshes its selection.
 * EventBus delivers by class, so every poster and subscriber uses this one class.
 */
public class RemoveSelectedItemEvent {
}
