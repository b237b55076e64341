/*
 * Lists payment card types, each constant holding an integer digit count set at construction, plus
 * a Kotlin entries list built from values().
 */
package cxo.fulfillment;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum CardType2 {
    AFFIRM(3),
    /**
     * AMEX and AMERICANEXPRESS are the only constants given 4; every other constant passes 3.
     */
    AMEX(4),
    AMERICANEXPRESS(4),
    CASHI(3),
    DIRECTBILLING(3),
    DISCOVER(3),
    DISCOVERY(3),
    ECHECK(3),
    MASTERCARD(3),
    SAMS_PLCC(3),
    SAMS_MASTERCARD(3),
    SMGEMASTERCARD(3),
    SMGEMASTERCARDB(3),
    SMGEMASTERCARDP(3),
    SMGESTORECARD(3),
    VISA(3),
    WALMART_PLCC(3),
    WALMART_CAPITAL_ONE_MASTERCARD(3),
    WMUSGESTORECARD(3),
    WMUSGEDISCOVER(3),
    WMMASTERCARD(3),
    WMCAPITALONE(3),
    WMCAPITALMC(3),
    WMCAPITALPLUSMC(3),
    WMTDIR(3),
    WMVCNCAPITALMC(3),
    WMVCNCAPITALONE(3),
    WMVCNCAPITALPLUSMC(3),
    EBT(3),
    FDCGC(3),
    PAYLATER(3),
    PAYPAL(3),
    SOLUTRAN(3),
    INCOMM(3),
    WMTPC(3),
    WMTRC(3),
    SAMSCASH(3),
    ON_DELIVERY_CASH(3),
    ON_DELIVERY_CREDIT(3),
    PAY_AT_STORE(3),
    WMREWARDSMC(3),
    WMREWARDSWORLDMC(3),
    CARNET(3),
    KLARNA(3),
    WIC(3),
    CASH(3),
    CARD(3),
    NATIONS(3),
    WMB2CMC(3),
    WMB2CPLCC(3),
    US_GE_SAMS_DUAL_CARD_BRC(3),
    US_GE_SAMS_DUAL_CARD_CONSUMER_FSA_CARDS(3),
    US_GE_SAMS_PLCC_BRC(3),
    US_GE_SAMS_PLCC_CONSUMER(3),
    US_GE_SAMS_PLCC_DIRECT(3),
    LIDER_BCI(3),
    TREVIPAY(3),
    /**
     * UNKNOWN is declared last, so it has the highest ordinal and ends the entries list.
     */
    UNKNOWN(3);

    /**
     * Built once at class initialisation from values(), so it holds every constant in declaration
     * order.
     */
    private static final EnumEntries<CardType2> $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final int cvvDigits;

    private CardType2(int digits) {
        this.cvvDigits = digits;
    }
}
