package melnelin.com.healthassistant;

/**
 * App-wide settings. The back-end address is the system property "healthassistant.server",
 * by default the back-end on this machine.
 */
public class AppConfig {
    /**
     * Ends with a slash, so getServiceIntroUrl can append a page name directly.
     */
    public static final String DEFAULT_SERVER_URL = "http://localhost:18080/";

    protected static AppConfig instance;

    public static AppConfig getInstance() {
        if (instance == null) {
            instance = new AppConfig();
        }
        return instance;
    }

    /**
     * Read on every call, so a changed property applies to the next request.
     */
    public String getServerUrl() {
        return System.getProperty("healthassistant.server", DEFAULT_SERVER_URL);
    }

    public String getServiceIntroUrl() {
        return getServerUrl() + "intro.html";
    }
}
