package com.bellabex.autopart.stub;

/** The stand-in's endpoints of CreditApi ("/api/credit/<method>"). */
final class CreditEndpoints {
    static void register(StubServer server) {
    }
}
