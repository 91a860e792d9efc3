// Stand-in for the Vungle SDK's protobuf messages (com.vungle.ads.internal.protos.Sdk): the
// SDKError reason enum (obfuscated SDKError.b_2).
package com.vungle.ads.internal.protos;

public final class Sdk {
    public static final class SDKError {
        public enum b_2 {
        }
    }
}
