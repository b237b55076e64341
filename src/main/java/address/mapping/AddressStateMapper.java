/*
 * Converts a device-reported address into a UserAddress. It joins the street number and street
 * into one trimmed line and swaps a full state name for its two-letter code; city and ZIP code
 * pass through unchanged. Both name-to-code maps are built once per instance, when the field
 * initializers run before the constructor body.
 */
package address.mapping;

import app.ui2.AcceptAllFilter;

import auth.mapper.UserAddress;

import glass.platform.location.api.DeviceAddress;

import java.util.Collection;
import java.util.Map;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;
import kotlin.text.StringsKt;

public final class AddressStateMapper extends AcceptAllFilter {
    /**
     * Keys must match exactly and are case-sensitive: "Texas" maps to "TX", but "texas" or "TX"
     * finds nothing.
     */
    public final Map<String, String> stateAbbreviations = MapsKt.mapOf(TuplesKt.to("Alabama", "AL"), TuplesKt.to("Alaska", "AK"), TuplesKt.to("American Samoa", "AS"), TuplesKt.to("Arizona", "AZ"), TuplesKt.to("Arkansas", "AR"), TuplesKt.to("California", "CA"), TuplesKt.to("Colorado", "CO"), TuplesKt.to("Connecticut", "CT"), TuplesKt.to("Delaware", "DE"), TuplesKt.to("Florida", "FL"), TuplesKt.to("Georgia", "GA"), TuplesKt.to("Guam", "GU"), TuplesKt.to("Hawaii", "HI"), TuplesKt.to("Idaho", "ID"), TuplesKt.to("Illinois", "IL"), TuplesKt.to("Indiana", "IN"), TuplesKt.to("Iowa", "IA"), TuplesKt.to("Kansas", "KS"), TuplesKt.to("Kentucky", "KY"), TuplesKt.to("Louisiana", "LA"), TuplesKt.to("Maine", "ME"), TuplesKt.to("Maryland", "MD"), TuplesKt.to("Massachusetts", "MA"), TuplesKt.to("Michigan", "MI"), TuplesKt.to("Minnesota", "MN"), TuplesKt.to("Mississippi", "MS"), TuplesKt.to("Missouri", "MO"), TuplesKt.to("Montana", "MT"), TuplesKt.to("Nebraska", "NE"), TuplesKt.to("Nevada", "NV"), TuplesKt.to("New Hampshire", "NH"), TuplesKt.to("New Jersey", "NJ"), TuplesKt.to("New Mexico", "NM"), TuplesKt.to("New York", "NY"), TuplesKt.to("North Carolina", "NC"), TuplesKt.to("North Dakota", "ND"), TuplesKt.to("Northern Mariana Islands", "MP"), TuplesKt.to("Ohio", "OH"), TuplesKt.to("Oklahoma", "OK"), TuplesKt.to("Oregon", "OR"), TuplesKt.to("Pennsylvania", "PA"), TuplesKt.to("Puerto Rico", "PR"), TuplesKt.to("Rhode Island", "RI"), TuplesKt.to("South Carolina", "SC"), TuplesKt.to("South Dakota", "SD"), TuplesKt.to("Tennessee", "TN"), TuplesKt.to("Texas", "TX"), TuplesKt.to("Utah", "UT"), TuplesKt.to("Vermont", "VT"), TuplesKt.to("Virgin Islands", "VI"), TuplesKt.to("Virginia", "VA"), TuplesKt.to("Washington", "WA"), TuplesKt.to("West Virginia", "WV"), TuplesKt.to("Wisconsin", "WI"), TuplesKt.to("Wyoming", "WY"));
    /**
     * A live view of the state map's codes, taken in the constructor after the map initializer has
     * run.
     */
    public final Collection<String> stateAbbreviationValues;
    /**
     * Maps armed-forces and territory names to two-letter codes. Some names, such as Guam and
     * Puerto Rico, also appear in the state map.
     */
    public final Map<String, String> territoryAbbreviations = MapsKt.mapOf(TuplesKt.to("Armed Forces Americas", "AA"), TuplesKt.to("Armed Forces Pacific", "AP"), TuplesKt.to("Armed Forces other", "AE"), TuplesKt.to("American Samoa", "AS"), TuplesKt.to("Guam", "GU"), TuplesKt.to("N. Mariana Islands", "MP"), TuplesKt.to("Palau", "PW"), TuplesKt.to("Puerto Rico", "PR"), TuplesKt.to("Virgin Islands", "VI"));

    public AddressStateMapper() {
        this.stateAbbreviations.keySet();
        this.stateAbbreviationValues = this.stateAbbreviations.values();
        this.territoryAbbreviations.keySet();
        this.territoryAbbreviations.keySet();
    }

    @Override // app.ui2.AcceptAllFilter
    public final Object mapAddress(Object obj) {
        String sb;
        DeviceAddress deviceAddress = (DeviceAddress) obj;
        StringBuilder sb2 = new StringBuilder();
        sb2.append(deviceAddress.getStreetNumber());
        sb2.append(' ');
        sb2.append(deviceAddress.getStreet());
        // Trimming removes the joining space when a part is empty. For example, street number "12"
        // and street "Main St" give "12 Main St", and an empty number with "Main St" gives "Main
        // St".
        String trim = StringsKt.trim(sb2.toString()).toString();
        String state = deviceAddress.getState();
        // Full state names are shortened to their code; anything else is kept as given
        String abbreviation = this.stateAbbreviations.get(state);
        // When no entry matches, such as an already abbreviated "NY", the original state text is
        // kept, including a null state.
        if (abbreviation == null) {
            sb = deviceAddress.getState();
        } else {
            sb = abbreviation;
        }
        return new UserAddress(trim, sb, deviceAddress.getCity(), deviceAddress.getZipCode());
    }
}
