/*
 * Names the data folder; ISMMainTest expects config/ism/data to exist after startup.
 */
package app;

public interface ModConstants {
    String DATA_FOLDER = "data";
}
