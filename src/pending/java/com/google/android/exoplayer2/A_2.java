package com.google.android.exoplayer2;

import j3.m0_2;

import java.io.IOException;

import k3.N_2;

public interface A_2 extends y_2.b_2 {

  /**
   * Both this and j can throw ExoPlaybackException, so callers must handle failure when streams
   * are handed over.
   */
  void A(n_2[] formats, y3.l_2 stream, long positionUs, long offsetUs) throws ExoPlaybackException;

  boolean b();

  boolean e();

  void f();

  boolean g();

  String getName();

  int getState();

  void i();

  void j(m0_2 configuration, n_2[] formats, y3.l_2 stream, long positionUs, boolean joining,
      boolean mayRenderStart, long startPositionUs, long offsetUs) throws ExoPlaybackException;

  void l(int messageType, N_2 body);

  e_2 m();

  /**
   * The default does nothing, so implementers need not react to speed changes.
   */
  default void p(float currentPlaybackSpeed, float targetPlaybackSpeed)
      throws ExoPlaybackException {}

  void r(long positionUs, long elapsedRealtimeUs) throws ExoPlaybackException;

  void reset();

  void start() throws ExoPlaybackException;

  void stop();

  y3.l_2 t();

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
