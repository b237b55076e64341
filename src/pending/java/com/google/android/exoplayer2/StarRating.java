package com.google.android.exoplayer2;

import java.util.Arrays;

/** A star rating with a variable number of maximum stars and possible partial stars. */
public final class StarRating extends z_2 {

  public final int maxStars;
  public final float starRating;

  /**
   * Creates an unset star rating with the given number of maximum stars.
   *
   * @param maxStars A positive number of maximum stars.
   */
  public StarRating(int maxStars) {
    com.google.android.exoplayer2.util.Assertions.checkArgument(maxStars > 0, "maxStars must be a positive integer");
    this.maxStars = maxStars;
    // -1 marks an unset rating. The other constructor rejects values below 0, so it can never
    // produce -1.
    this.starRating = -1.0F;
  }

  /**
   * Creates a star rating with the given number of maximum stars and the given star rating.
   *
   * @param maxStars A positive number of maximum stars.
   * @param starRating A rating in the range [0, maxStars].
   */
  public StarRating(int maxStars, float starRating) {
    com.google.android.exoplayer2.util.Assertions.checkArgument(maxStars > 0, "maxStars must be a positive integer");
    // Fractional ratings are allowed. With maxStars 5, the values 3.5 and 5.0 pass, while 5.5 and
    // -0.5 fail. NaN fails both comparisons and is rejected.
    com.google.android.exoplayer2.util.Assertions.checkArgument(starRating >= 0 && starRating <= 1.0f * maxStars, "starRating is out of range [0, maxStars]");
    this.maxStars = maxStars;
    this.starRating = starRating;
  }

  @Override
  public boolean equals(Object obj) {
    if (!(obj instanceof StarRating)) {
      return false;
    }
    StarRating other = (StarRating) obj;
    // Two unset ratings are equal when their maxStars match. Ratings with different maxStars never
    // match, even at the same fraction.
    return maxStars == other.maxStars && starRating == other.starRating;
  }

  @Override
  public int hashCode() {
    // Uses the same two fields as equals, so equal ratings hash alike.
    return Arrays.hashCode(new Object[] {maxStars, starRating});
  }
}
