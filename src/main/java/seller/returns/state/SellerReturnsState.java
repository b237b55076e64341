/*
 * Two state cases: a shared Empty instance, or Loaded holding a return's info together with its
 * SellerReturnsViewConfig; callers tell them apart by type.
 */
package seller.returns.state;

import com.miroro.glass.seller.returns.ui.returnsdetails.models.FenbeNexInfo;

public abstract class SellerReturnsState {

    public static final class Empty extends SellerReturnsState {
        public static final Empty INSTANCE = new Empty();
    }

    public static final class Loaded extends SellerReturnsState {
        public final FenbeNexInfo returnInfo;
        public final SellerReturnsViewConfig viewConfig;

        public Loaded(FenbeNexInfo fenbeNexInfo, SellerReturnsViewConfig sellerReturnsViewConfig) {
            this.returnInfo = fenbeNexInfo;
            this.viewConfig = sellerReturnsViewConfig;
        }
    }
}
