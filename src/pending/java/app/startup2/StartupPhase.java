package app.startup2;

import java.util.List;

import subphases.StartupSubphase;

public final class StartupPhase {
    public final String name;
    public final List<StartupSubphase> subphases;

    public StartupPhase(String name2, List<? extends StartupSubphase> subphases2) {
        this.name = name2;
        this.subphases = (List<StartupSubphase>) subphases2;
    }
}
