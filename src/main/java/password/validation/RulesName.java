package password.validation;

/**
 * Names of the rule sets a password field is checked against; the seller's edit-password screen picks
 * the PASSWORD set (mixed case, digit, symbol and length).
 */
public enum RulesName {
    PASSWORD
}
