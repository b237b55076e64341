/*
 * Empty final marker class that only implements the Candidate interface and adds no members.
 */
package account.model;

import candidate.Candidate;

public final class DefaultAppConfig implements Candidate {}
