package app.base3;

import deeplink.DeepLink;

public abstract class BaseModel extends DeepLink {
    /** Initializes a {@code BaseModel} */
    protected BaseModel() {
        super(null);
    }
}
