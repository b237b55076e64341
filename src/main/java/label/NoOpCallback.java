/*
 * Empty TalnoToModel implementation that adds no state or behaviour of its own.
 */
package label;

import talnoto.TalnoToModel;

public final class NoOpCallback implements TalnoToModel {
}
