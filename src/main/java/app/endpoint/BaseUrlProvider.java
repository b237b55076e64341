package app.endpoint;

import app.component.Component;

/**
 * An endpoint binding given by its base URL, which is also its id.
 */
public interface BaseUrlProvider extends Component {
    String getBaseUrl();

    @Override
    default String getId() {
        return getBaseUrl();
    }
}
