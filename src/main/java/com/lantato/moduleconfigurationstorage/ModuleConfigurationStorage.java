/*
 * The first lookup loads the properties file from the classpath, and the static field keeps it for
 * all later lookups; an absent key gives null.
 */
package com.lantato.moduleconfigurationstorage;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * The modules' settings, such as the ad networks' ids, read by key from ModuleConfiguration.properties,
 * which ships with the main code.
 */
public class ModuleConfigurationStorage {

    private static Properties values = null;

    public static String getValueForKey(String key) {
        if (values == null) {
            Properties loaded = new Properties();
            try (InputStream in = ModuleConfigurationStorage.class.getResourceAsStream("/ModuleConfiguration.properties")) {
                loaded.load(in);
            } catch (IOException e) {
                throw new RuntimeException("ModuleConfiguration.properties can't be read", e);
            }
            // Assigned only after a full load, so a failed read leaves values null and the next
            // call tries again.
            values = loaded;
        }
        return values.getProperty(key);
    }
}
