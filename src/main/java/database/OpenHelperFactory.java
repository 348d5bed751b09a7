/*
 * Builds an open helper from the configuration it is given.
 */
package database;

import config.HelperConfig;

public interface OpenHelperFactory {
    OpenHelper create(HelperConfig config);
}
