package com.bellabex.autopart.stub;

/** The stand-in's endpoints of VinApi ("/api/vin/<method>"). */
final class VinEndpoints {
    static void register(StubServer server) {
    }
}
