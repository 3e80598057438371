package com.bellabex.autopart.stub;

/** The stand-in's endpoints of OrderApi ("/api/order/<method>"). */
final class OrderEndpoints {
    static void register(StubServer server) {
    }
}
