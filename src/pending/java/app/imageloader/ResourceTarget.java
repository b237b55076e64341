package app.imageloader;

import targets.Target;

import resource.Resource;

/**
 * Load target that holds a Resource.
 */
public final class ResourceTarget extends Target {
    public final Resource target;

    public ResourceTarget(Resource resource) {
        this.target = resource;
    }
}
