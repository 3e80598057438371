package com.bellabex.autopart.stub;

/** The stand-in's endpoints of UserApi ("/api/user/<method>"). */
final class UserEndpoints {
    static void register(StubServer server) {
    }
}
