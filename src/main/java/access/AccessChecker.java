package access;

import app.model.NavigationSection;

/**
 * The signed-in seller's read, write and manage access to a navigation section, as the message
 * actions check it; the seller access handler gives it (SellerAccessMessageHandler).
 */
public interface AccessChecker {
    boolean canRead(NavigationSection section);

    boolean canWrite(NavigationSection section);

    boolean canManage(NavigationSection section);
}
