/*
 * Read-only view of a customer's contact and address fields, on top of Identifiable.
 */
package auth.customer;

import app.registry.Identifiable;

public interface CustomerDetails2 extends Identifiable {
    String getCity();

    String getCustomerId();

    String getEmail();

    String getFirstName();

    String getLastName();

    String getPhone();

    String getPostalCode();

    String getState();
}
