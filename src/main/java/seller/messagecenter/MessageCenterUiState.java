/*
 * Message center screen states: Content holds products plus a callback taking a String, Empty and
 * Loading are shared singletons, and Hidden is built per use with visible always true.
 */
package seller.messagecenter;

import com.miroro.glass.seller.messagecenter.ui.model.ProductDetails;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public abstract class MessageCenterUiState {

    public static final class Content extends MessageCenterUiState {
        /**
         * As a Kotlin Function1, any Java implementation of this callback must return
         * Unit.INSTANCE.
         */
        public final Function1<String, Unit> onItemClick;
        public final List<ProductDetails> products;

        /**
         * The click callback (the view model's templateSelectedHandler) receives a String for the
         * tapped product. The products list is kept as passed.
         */
        public Content(List<ProductDetails> products, Function1<String, Unit> onItemClick) {
            this.products = products;
            this.onItemClick = onItemClick;
        }
    }

    public static final class Empty extends MessageCenterUiState {
        /**
         * Stateless, so the single instance can be compared by identity.
         */
        public static final Empty instance = new Empty();
    }

    public static final class Hidden extends MessageCenterUiState {
        public final boolean visible;

        public Hidden() {
            this.visible = true;
        }
    }

    public static final class Loading extends MessageCenterUiState {
        public static final Loading instance = new Loading();
    }
}
