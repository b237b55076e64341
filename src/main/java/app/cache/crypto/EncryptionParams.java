/*
 * Holds cipher settings for EncryptionApi: an AES/CBC/PKCS7Padding transformation under a fixed
 * key alias, a provider scope, and a factory turning bytes into an AlgorithmParameterSpec. Only
 * the name and the factory differ between instances.
 */
package app.cache.crypto;

import datastore.AppScope;
import app.security.crypto.IvSpecBase;

import java.security.spec.AlgorithmParameterSpec;

import kotlin.jvm.functions.Function1;

import networking.NetworkKeys;

public class EncryptionParams {
  public final String keyAlias;
  public final String name;
  public final String cipherMode;
  public final String padding;
  public final String algorithm;
  public final AppScope provider;
  /**
   * The IvSpecFactory given to the constructor, stored as a plain byte-array-to-spec function.
   */
  public final Function1<byte[], ? extends AlgorithmParameterSpec> specFactory;

  public EncryptionParams(String name, IvSpecBase.IvSpecFactory specFactory) {
    // Read from a static field at construction, so each instance keeps the scope that was current
    // then.
    AppScope provider = NetworkKeys.scope;
    this.keyAlias = "walmart_http_cache_encryption_key";
    this.name = name;
    this.cipherMode = "CBC";
    this.padding = "PKCS7Padding";
    this.algorithm = "AES";
    this.provider = provider;
    this.specFactory = specFactory;
  }
}
