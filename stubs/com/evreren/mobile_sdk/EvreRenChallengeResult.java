// Stand-in for the bot-defence SDK's challenge outcome (the vendor SDK can't be had).
package com.evreren.mobile_sdk;

public enum EvreRenChallengeResult {
    SOLVED,
    CANCELLED
}
