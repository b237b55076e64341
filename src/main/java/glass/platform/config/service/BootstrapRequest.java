package glass.platform.config.service;

import app.config7.DeviceDescriptor;

/**
 * Body of the bootstrap POST: the device that asks and the config id that it holds.
 */
public final class BootstrapRequest {
    public final DeviceDescriptor client;
    public final int ccmCid;

    public BootstrapRequest(DeviceDescriptor client, int ccmCid) {
        this.client = client;
        this.ccmCid = ccmCid;
    }
}
