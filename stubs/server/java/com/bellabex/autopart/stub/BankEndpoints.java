package com.bellabex.autopart.stub;

/** The stand-in's endpoints of BankApi ("/api/bank/<method>"). */
final class BankEndpoints {
    static void register(StubServer server) {
    }
}
