package com.bellabex.autopart.stub;

/** The stand-in's endpoints of InquiryApi ("/api/inquiry/<method>"). */
final class InquiryEndpoints {
    static void register(StubServer server) {
    }
}
