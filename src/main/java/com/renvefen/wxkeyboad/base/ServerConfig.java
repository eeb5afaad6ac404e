/*
 * Supplies the base URL that request paths are joined onto; it is read on every call, so AppHost's
 * property change takes effect at once.
 */
package com.renvefen.wxkeyboad.base;

/**
 * The backend's base URL, without a trailing slash. The "wxkeyboad.server" system property
 * overrides the app's default host.
 */
public class ServerConfig {

    public static String getServerHost() {
        return System.getProperty("wxkeyboad.server", "http://www.app-server.example:8090");
    }
}
