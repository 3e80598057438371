package com.bellabex.autopart.stub;

/** The stand-in's endpoints of WalletApi ("/api/wallet/<method>"). */
final class WalletEndpoints {
    static void register(StubServer server) {
    }
}
