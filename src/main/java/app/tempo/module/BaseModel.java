package app.tempo.module;

public abstract class BaseModel {
    public String description = null;

    public BaseModel(int i) {}

}
