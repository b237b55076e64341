/*
 * Represents a rating whose s flag is true only when built with the isLiked argument, which is
 * stored in A. Equality and hashCode both use exactly these two fields, so all unset instances
 * compare equal.
 */
package com.google.android.exoplayer2;

import java.util.Arrays;

public final class D_2 extends z_2 {

  public final boolean s;
  public final boolean A;

  /** Creates an unset rating. */
  public D_2() {
    this.s = false;
    this.A = false;
  }

  /** Creates a rating with the given state. */
  public D_2(boolean isLiked) {
    this.s = true;
    this.A = isLiked;
  }

  @Override
  public boolean equals(Object obj) {
    if (!(obj instanceof D_2)) {
      return false;
    }
    D_2 other = (D_2) obj;
    return A == other.A && s == other.s;
  }

  @Override
  public int hashCode() {
    return Arrays.hashCode(new Object[] {s, A});
  }
}
