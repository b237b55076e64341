/*
 * Models the message center screen as one abstract state with nested subclasses, one per case.
 * Empty and Idle carry no data and are each a single shared instance. Error and Failure each carry
 * a message string. Loaded carries the list of templates together with a callback that takes a
 * String.
 */
package app.messagecenter.state;

import com.miroro.glass.seller.messagecenter.ui.model.Template;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public abstract class MessageCenterState {

    public static final class Empty extends MessageCenterState {
        public static final Empty INSTANCE = new Empty();
    }

    public static final class Error extends MessageCenterState {
        public final String message;

        public Error(String message) {
            this.message = message;
        }
    }

    public static final class Failure extends MessageCenterState {

        public final String message;

        public Failure(String message) {
            this.message = message;
        }
    }

    public static final class Idle extends MessageCenterState {
        public static final Idle INSTANCE = new Idle();
    }

    public static final class Loaded extends MessageCenterState {

        public final List<Template> templates;
        public final Function1<String, Unit> onSelect;

        public Loaded(List<Template> templates, Function1<String, Unit> onSelect) {
            this.templates = templates;
            this.onSelect = onSelect;
        }

    }
}
