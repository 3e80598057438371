package com.bellabex.autopart.stub;

/** The stand-in's endpoints of ShoppingCarApi ("/api/shoppingcar/<method>"). */
final class ShoppingCarEndpoints {
    static void register(StubServer server) {
    }
}
