package com.bellabex.autopart.stub;

/** The stand-in's endpoints of MaintenanceApi ("/api/maintenance/<method>"). */
final class MaintenanceEndpoints {
    static void register(StubServer server) {
    }
}
