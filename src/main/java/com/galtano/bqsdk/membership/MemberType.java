package com.galtano.bqsdk.membership;

/**
 * Kind of member a config entry targets ("hybrid", "free_user", anything else paid).
 */
public enum MemberType {
    Hybrid, FREE, PAID
}
