package com.pelrovik.keepfit.mine;

import com.pelrovik.keepfit.Backend;
import org.junit.After;
import org.junit.Before;

/** A me-tab test: the backend replacement runs for it, and the screens it opened are closed after it. */
abstract class MeTabTest {
    Backend backend;

    @Before
    public void startBackend() throws Exception {
        backend = Backend.start();
    }

    @After
    public void closeScreensAndBackend() throws Exception {
        MeTab.close();
        backend.stop();
    }
}
