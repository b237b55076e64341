package app.splash2;

import deeplink.DeepLink;
import app.viewmodel.ScopedViewModel;

import androidx.lifecycle.MutableLiveData;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

import lifecycle.EventLiveData;
import lifecycle.EventLiveDataFactory;

/**
 * Holds the splash screen state and navigation targets; all three streams are created empty in the
 * constructor.
 */
public final class SplashViewModel extends ScopedViewModel {

    public final CoroutineDispatcher ioDispatcher;

    public final MutableLiveData<SplashState> splashState;
    public final EventLiveData<SplashState> splashStateFlow;

    public final MutableLiveData<DeepLink> navigationEvents;

    public SplashViewModel() {
        super("SplashViewModel");
        this.ioDispatcher = Dispatchers.getIO();

        this.splashState = new MutableLiveData<>();
        // Observers should subscribe to splashStateFlow rather than splashState, since it is
        // built on top of it as an event stream.
        this.splashStateFlow = EventLiveDataFactory.INSTANCE.createEventLiveData(splashState);

        // Starts with no value, so observers get nothing until a DeepLink is posted.
        this.navigationEvents = new MutableLiveData<>();
    }

}
