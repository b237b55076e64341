/*
 * Contract for turning a decimal value plus a unit label into display text.
 */
package app.listeners;

import java.io.Serializable;
import java.math.BigDecimal;

public interface DecimalFormatter extends Serializable {
    String formatWithUnit(BigDecimal bigDecimal, String str);
}
