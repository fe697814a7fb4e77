package com.obraren.vipgift.stub;

/** The stand-in server's calls of one area of the app (see StubServer). */
final class WheelApi implements StubServer.Api {
    @Override
    public void register(StubServer server) {
    }
}
