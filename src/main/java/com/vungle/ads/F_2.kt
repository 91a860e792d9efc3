/*
 * Error raised when an ad is in an invalid state; it only supplies defaults and forwards
 * everything to the base error.
 */
package com.vungle.ads

import com.vungle.ads.internal.protos.Sdk

/**
 * Omitted arguments default to code 10042 and the message "Ad state is invalid".
 */
internal class F_2(
    errorCode: Int = 10042,
    errorReason: Sdk.SDKError.b_2? = null,
    errorMessage: String = "Ad state is invalid",
    exceptionString: String? = null,
    creativeString: String? = null,
    placementString: String? = null,
) : i0_2(
    errorCode,
    errorReason,
    errorMessage,
    exceptionString,
    creativeString,
    placementString,
)
