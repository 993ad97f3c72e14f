package remoteconfig;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the remote config server (not reachable here): the flags AppConfig.load() reads,
 * each on unless a test's own call sets it.
 */
public final class RemoteConfig {
    private static final Map<String, Boolean> flags = new HashMap<>();

    public static boolean getBoolean(String key) {
        Boolean value = flags.get(key);
        return value == null || value;
    }

    public static void set(String key, boolean value) {
        flags.put(key, value);
    }

    public static void reset() {
        flags.clear();
    }
}
