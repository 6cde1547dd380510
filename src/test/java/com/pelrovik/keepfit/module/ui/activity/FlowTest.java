package com.pelrovik.keepfit.module.ui.activity;

import com.pelrovik.keepfit.Backend;
import com.pelrovik.keepfit.module.helper.PreferenceStore;
import org.junit.After;
import org.junit.Before;

/** An account screens' test: the backend replacement runs, nothing is saved yet, and the screens the flow opened are closed after it. */
public abstract class FlowTest {
    protected Backend backend;

    @Before
    public void startBackendWithNothingSaved() throws Exception {
        backend = Backend.start();
        PreferenceStore.getInstance().clear();
    }

    @After
    public void closeScreensAndBackend() {
        Flow.close();
        backend.stop();
    }
}
