package com.lorrafen.sudoku;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import stubs.server.BackendServer;

/** Runs the backend stand-in on 127.0.0.1:18080, where the app's test hosts point, for one test class. */
public abstract class BackendRunning {
    static BackendServer backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = BackendServer.start(18080);
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }
}
