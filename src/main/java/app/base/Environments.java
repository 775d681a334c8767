package app.base;

import java.util.EnumMap;
import java.util.Map;

/**
 * The backend's base URL per environment. PROD's comes from the setting api.base.url (a system
 * property); unset, it points at the stand-in server (stubs/server) on this machine.
 */
public final class Environments {
    public enum Environment {
        PROD
    }

    public static final Map<Environment, String> urls = new EnumMap<>(Environment.class);
    public static Environment current = Environment.PROD;

    static {
        urls.put(Environment.PROD, System.getProperty("api.base.url", "http://localhost:8765/"));
    }
}
