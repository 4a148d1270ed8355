package com.galletix.driver;

import app.db.mutation.InitialState;
import app.db.mutation.LocalDatabaseHolder;
import com.galletix.driver.data.local.V2LocalDatabase;
import com.galletix.driver.service.V2CollectionService;
import driver.collection.CollectionRuntimeState;
import java.io.Closeable;
import java.lang.reflect.Field;
import java.util.List;
import org.junit.After;
import org.junit.Before;

/** A test of the app's screens: the stand-in servers run, and each test stands for a new process. */
public abstract class AppScreenTest {
    protected List<Closeable> servers;

    @Before
    public void startApp() throws Exception {
        servers = StartMain.startServers();
        // The app-wide database holder has opened nothing yet, and the collection service has published nothing.
        Field instance = V2LocalDatabase.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        LocalDatabaseHolder.stateFlow.k(null, InitialState.INSTANCE);
        V2CollectionService.Companion.getMutableState().setValue(new CollectionRuntimeState(null, null, null, false, null, false, null, 127));
    }

    @After
    public void stopServers() throws Exception {
        for (Closeable server : servers) server.close();
    }
}
