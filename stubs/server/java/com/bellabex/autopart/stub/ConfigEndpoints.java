package com.bellabex.autopart.stub;

/** The stand-in's endpoints of ConfigApi ("/api/config/<method>"). */
final class ConfigEndpoints {
    static void register(StubServer server) {
    }
}
