/*
 * Holds one IServerStub, one IServerClient and one IJsonObjectGenerator for the whole process,
 * reached through static getters, and initialises Fresco when the process starts. Callers anywhere
 * in the app get the same instances, without needing a reference to the Application object.
 */
package com.dalvilix.user;

import android.app.Application;

import com.dalvilix.user.http.service.IJsonObjectGenerator;
import com.dalvilix.user.http.service.IServerClient;
import com.dalvilix.user.http.service.IServerStub;
import com.dalvilix.user.http.service.impl.IJsonObjectGeneratorImpl;
import com.dalvilix.user.http.service.impl.IServerClientImpl;
import com.dalvilix.user.http.service.impl.IServerStubImpl;
import com.facebook.drawee.backends.pipeline.Fresco;

/**
 * The application: holds the single network service instances and initialises Fresco.
 */
public class IApplication extends Application {

    /**
     * Created once when the class loads, so every caller of the getters below shares these three
     * instances.
     */
    private static final IServerStub serverStub = new IServerStubImpl();
    private static final IServerClient serverClient = new IServerClientImpl();
    private static final IJsonObjectGenerator jsonObjectGenerator = new IJsonObjectGeneratorImpl();

    @Override
    public void onCreate() {
        super.onCreate();
        // Fresco must be initialised before any of its views loads an image, so this runs at
        // process start.
        Fresco.initialize(this);
    }

    public static IServerStub getServerStub() {
        return serverStub;
    }

    public static IServerClient getServerClient() {
        return serverClient;
    }

    public static IJsonObjectGenerator getJsonObjectGenerator() {
        return jsonObjectGenerator;
    }
}
