package com.galtano.bqsdk.type;

/**
 * Kind of message Common.toast shows.
 */
public enum ToastType {
    INFO, ERROR
}
