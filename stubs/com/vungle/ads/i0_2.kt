// Stand-in for the Vungle SDK's error base class (obfuscated com.vungle.ads.i0_2): an exception
// with an error code and message.
package com.vungle.ads

import com.vungle.ads.internal.protos.Sdk

open class i0_2(
    private val errorCode: Int,
    errorReason: Sdk.SDKError.b_2? = null,
    errorMessage: String? = null,
    exceptionString: String? = null,
    creativeString: String? = null,
    placementString: String? = null,
) : Exception(errorMessage) {
    fun getCode(): Int = errorCode
}
