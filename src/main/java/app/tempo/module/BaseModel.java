package app.tempo.module;

public abstract class BaseModel {
    public String description = null;

    /**
     * The module's analytics name ("athModule"), read from the configs JSON next to the constructor
     * properties and set after construction.
     */
    public String athModule = null;

    public BaseModel() {}

    public BaseModel(int i) {}

}
