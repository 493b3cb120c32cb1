package com.galtano.bqsdk.admob;

/** Marker parameter type for the public {@link RewardedAdManager.EmptyCallback} constructor. */
public abstract class ConstructorMarker {
}
