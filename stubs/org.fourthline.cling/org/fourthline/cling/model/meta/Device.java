// Stand-in for the Cling UPnP library (not served by any registry here): only the members this app calls. No discovery runs, so no device is ever found.
package org.fourthline.cling.model.meta;

public class Device {

    private final DeviceDetails details;

    public Device(DeviceDetails details) {
        this.details = details;
    }

    public DeviceDetails getDetails() {
        return details;
    }
}
