package botdetection;

import app.module3.PlatformApi;

/**
 * The bot-defence SDK's starter, which the startup task runs once the modules have registered.
 */
public interface BotDetector extends PlatformApi {
    void initialize();
}
