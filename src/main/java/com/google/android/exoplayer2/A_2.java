/*
 * Declares the contract for a component that extends PlayerMessage.Target and is driven through
 * start, stop, reset, getState and getName plus single-letter operations that take formats, a
 * sample stream, position and offset values in microseconds, a configuration and a player id.
 * Several methods may throw ExoPlaybackException, and u may throw IOException. Only p has a body.
 * A nested interface a_2 declares a no-argument a and b taking a position.
 */
package com.google.android.exoplayer2;

import java.io.IOException;

public interface A_2 extends PlayerMessage.Target {

  void A(Format[] formats, com.google.android.exoplayer2.source.SampleStream stream, long positionUs, long offsetUs) throws ExoPlaybackException;

  boolean b();

  boolean e();

  void f();

  boolean g();

  String getName();

  int getState();

  void i();

  void j(RendererConfiguration configuration, Format[] formats, com.google.android.exoplayer2.source.SampleStream stream, long positionUs, boolean joining,
      boolean mayRenderStart, long startPositionUs, long offsetUs) throws ExoPlaybackException;

  void l(int index, com.google.android.exoplayer2.analytics.PlayerId playerId);

  RendererCapabilities m();

  /**
   * The default body does nothing, so implementers need override p only if they react to the two
   * speed values.
   */
  default void p(float currentPlaybackSpeed, float targetPlaybackSpeed)
      throws ExoPlaybackException {}

  void r(long positionUs, long elapsedRealtimeUs) throws ExoPlaybackException;

  void reset();

  void start() throws ExoPlaybackException;

  void stop();

  com.google.android.exoplayer2.source.SampleStream t();

  void u() throws IOException;

  long v();

  void w(long positionUs) throws ExoPlaybackException;

  boolean x();

  com.google.android.exoplayer2.util.MediaClock y();

  int z();

  interface a_2 {

    void a();

    void b(long positionUs);
  }

}
